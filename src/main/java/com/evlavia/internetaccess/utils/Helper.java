/*
 * Supplies flag drawables for country codes and a check for whether the device has usable
 * connectivity. getFlagDrawable maps two special codes to bundled drawables, asks FlagKit for all
 * other codes, and falls back to the launcher icon when FlagKit has no flag. isNetworkAvailable
 * returns true only for an active network that uses Wi-Fi, cellular or Ethernet transport.
 */
package com.evlavia.internetaccess.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.core.content.res.ResourcesCompat;

import com.murgupluoglu.flagkit.FlagKit;
import com.evlavia.internetaccess.R;

import java.util.Locale;

public class Helper {
    private final Context context;

    public Helper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Drawable getFlagDrawable(String countryCode, Context context){
        // Any code that contains this marker, in any case, maps to a bundled drawable; Locale.US
        // makes the lowercasing independent of the device language. If loading the drawable
        // throws, the code falls through to the later steps.
        if (countryCode != null && countryCode.toLowerCase(Locale.US).contains("bgmi")) {
            try {
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.bgmi, null);
            } catch (Exception ignored) {
            }
        }

        // The code "aq" also gets a bundled drawable before FlagKit is consulted.
        if (countryCode != null && countryCode.equalsIgnoreCase("aq")) {
            try {
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.aq, null);
            } catch (Exception ignored) {
            }
        }

        Drawable flagDrupable = FlagKit.INSTANCE.getDrawable(context, countryCode);
        if (flagDrupable == null) {
            // The launcher icon stands in when FlagKit returns no drawable, so the caller still
            // gets an image.
            flagDrupable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null);
        }
        return flagDrupable;
    }

    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            Network nw = cm.getActiveNetwork();
            if (nw == null) return false;

            NetworkCapabilities nc = cm.getNetworkCapabilities(nw);
            // A network with none of these three transports counts as unavailable, and any
            // exception also yields false.
            return nc != null && (
                    nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                            nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
            );
        } catch (Exception e) {
            return false;
        }
    }
}
