/*
 * Context wrapper around the application that sends system-service lookups and activity starts to
 * the current activity when one is set, and to the application otherwise. zzbe sets the activity
 * in show and clears it in const_.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

public final class zzbz extends ContextWrapper {

    public Activity for_;

    public zzbz(Application context) {
        super(context);
    }

    public final void for_(Activity activity) {
        this.for_ = activity;
    }

    @Override
    public final Object getSystemService(String name) {
        if (this.for_ != null) {
            return this.for_.getSystemService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    public final void startActivity(Intent intent) {
        if (this.for_ != null) {
            this.for_.startActivity(intent);
            return;
        }
        // Starting an activity from a non-activity context needs NEW_TASK; setFlags replaces any
        // flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }
}
