package com.evlavia.internetaccess.models;

import android.graphics.Bitmap;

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
}
