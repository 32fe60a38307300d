/*
 * Holds the current form content and one preloaded form, and serves two requests. new_ builds a
 * fresh form from the content, starts loading it and reports the result to the caller. else_ shows
 * the privacy options form: it checks consent information, takes the preloaded form from case_,
 * shows it, and then on the executor runs try__2 to preload a replacement. try__2 loads a super_
 * form on the handler and parks it in case_ on success. case_ must supply content before either
 * path can build a form.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class zzbq {

    public final zztm for_;
    public final Executor new_;
    /**
     * Latest form content; null until case_ runs.
     */
    public final AtomicReference try__2 = new AtomicReference<>();
    /**
     * Preloaded form ready to show; getAndSet empties it, so each form is shown once.
     */
    public final AtomicReference case_ = new AtomicReference<>();

    public zzbq(zztm formBuilderProvider, Executor executor) {
        this.for_ = formBuilderProvider;
        this.new_ = executor;
    }

    public final void case_(zzbs content) {
        try__2.set(content);
    }

    public final void else_(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        zzcz.for_();
        zzj consentInformation = zza.for_(activity).new_();
        // Without consent information the request fails with code 1.
        if (consentInformation == null) {
            zzcz.for_.post(new zzbj(listener));
            return;
        }
        boolean isLoaded = consentInformation.isConsentFormAvailable();
        // Goes on if a form is available or options are NOT_REQUIRED; NOT_REQUIRED takes priority,
        // so even with a form available the caller gets zzbl's error.
        if (isLoaded || consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
            if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                zzcz.for_.post(new zzbl(listener));
                return;
            }
            // An empty slot means the replacement is still loading, so the caller gets zzbm's
            // try-later error.
            ConsentForm form = (ConsentForm) case_.getAndSet(null);
            if (form == null) {
                zzcz.for_.post(new zzbm(listener));
                return;
            }
            form.show(activity, listener);
            // Preloads the next form only after this one has been shown.
            new_.execute(this::try__2);
            return;
        }
        zzcz.for_.post(new zzbk(listener));
        consentInformation.for_(activity);
    }

    /**
     * True once case_ has supplied content.
     */
    public final boolean goto_() {
        return try__2.get() != null;
    }

    public final void new_(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener, UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener, boolean legacyMode) {
        zzcz.for_();
        zzbs content = (zzbs) try__2.get();
        if (content == null) {
            zzg error = new zzg(3, "No available form can be built.");
            failureListener.onConsentFormLoadFailure(error.for_());
            return;
        }

        // Each call takes a fresh builder from the provider, so forms never share a builder.
        zzbe form = ((zzay) for_.zzb())
                .for_(content)
                .zzb()
                .zza();
        // Set before goto_, since outcome reporting during the load depends on throw_.
        form.throw_ = legacyMode;
        form.goto_(successListener, failureListener);
    }

    public final void try__2() {
        zzbs content = (zzbs) try__2.get();
        if (content == null) return;

        zzbe form = ((zzay) for_.zzb())
                .for_(content)
                .zzb()
                .zza();
        // super_ is set before loading, so the form skips outcome reporting and follows activity
        // recreation.
        form.super_ = true;

        zzcz.for_.post(() -> {
            // On success the form is parked in case_ for the next else_ call; failures go to zzbi.
            UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener = this.case_::set;
            form.goto_(successListener, new zzbi());
        });
    }
}
