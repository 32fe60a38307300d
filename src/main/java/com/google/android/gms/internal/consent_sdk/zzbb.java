/*
 * Activity lifecycle callback that ties a shown form to the activity hosting its dialog. When a
 * new activity is created, a form with super_ set moves its dialog, context and callbacks to that
 * activity and shows the dialog again. When the host activity is destroyed for good, the form ends
 * with a code 3 error. The form's final_ reference holds the registered instance, and each
 * handover swaps it, so only the newest instance stays registered.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

final class zzbb implements Application.ActivityLifecycleCallbacks {

    public final zzbe default_;
    public final Activity final_;

    public zzbb(zzbe form, Activity activity) {
        Objects.requireNonNull(form);
        this.default_ = form;
        this.final_ = activity;
    }

    public static void for_(zzbb callbacks) {
        callbacks.new_();
    }

    /**
     * Unregisters from the application held by the form; zzbe.const_ and handovers to a new
     * activity call this.
     */
    public final void new_() {
        zzbe.for_(default_).unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        zzbe form = this.default_;
        // Only a super_ form with a live dialog follows a newly created activity; other forms
        // ignore creation events.
        if (zzbe.new_(form) != null && form.super_) {
            zzbe.new_(form).setOwnerActivity(activity);
            if (zzbe.case_(form) != null) {
                zzbz context = zzbe.case_(form);
                context.for_(activity);
            }
            // The getAndSet(null) lets one handler swap itself out, and the replacement is
            // registered for the new activity so that activity's destruction is tracked.
            zzbb callbacks = (zzbb) zzbe.else_(form).getAndSet(null);
            if (callbacks != null) {
                callbacks.new_();
                zzbb callbacks1 = new zzbb(form, activity);
                zzbe.for_(form).registerActivityLifecycleCallbacks(callbacks1);
                zzbe.else_(form).set(callbacks1);
            }
            if (zzbe.new_(form) != null) {
                zzbe.new_(form).show();
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity != this.final_) {
            return;
        }
        // For a super_ form, a configuration change only dismisses the dialog and keeps the form
        // alive, so onActivityCreated can show it again in the recreated activity.
        if (activity.isChangingConfigurations()) {
            zzbe form = this.default_;
            if (form.super_ && zzbe.new_(form) != null) {
                zzbe.new_(form).dismiss();
                return;
            }
        }
        // Any other destruction of the host ends the form with a code 3 error through break_.
        default_.break_(new zzg(3, "Activity is destroyed."));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
