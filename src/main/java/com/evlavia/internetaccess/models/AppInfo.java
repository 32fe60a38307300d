package com.evlavia.internetaccess.models;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An installed app as the app pickers list it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppInfo
{
    public String name;
    public String packageName;
    public Bitmap icon;
    // The S line's split tunneling: the icon as the package manager gives it, whether it is a
    // system app, and whether it is left out of the tunnel (selected, shown as blocked).
    public Drawable drawable;
    public boolean systemApp;
    public boolean selected;

    public AppInfo(String name, String packageName, Bitmap icon) {
        this(name, packageName, icon, null, false, false);
    }

    public AppInfo(String name, String packageName, Drawable drawable, boolean systemApp) {
        this(name, packageName, null, drawable, systemApp, false);
    }

    public boolean isBlocked() { return selected; }

    public void setBlocked(boolean blocked) { selected = blocked; }
}
