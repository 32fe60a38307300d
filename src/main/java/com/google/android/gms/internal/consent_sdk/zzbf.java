/*
 * Factory that builds a new zzbe on each zzb call, pulling the application, options, context,
 * event logger, content and consent info from their providers. The web view provider is passed on
 * unresolved, so the form creates its web view later, when it starts loading.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzbf implements zzth {

    public final zztk for_;
    public final zztk new_;
    public final zztk try__2;
    public final zztk case_;
    public final zztk else_;
    public final zztk goto_;
    public final zztk this_;

    public zzbf(zztk applicationProvider, zztk optionsProvider, zztk contextProvider, zztk eventLoggerProvider, zztk contentProvider, zztk webViewProvider, zztk consentInfoProvider) {
        this.for_ = applicationProvider;
        this.new_ = optionsProvider;
        this.try__2 = contextProvider;
        this.case_ = eventLoggerProvider;
        this.else_ = contentProvider;
        this.goto_ = webViewProvider;
        this.this_ = consentInfoProvider;
    }

    /**
     * Static creator with the same argument order as the constructor.
     */
    public static zzbf for_(zztk applicationProvider, zztk optionsProvider, zztk contextProvider, zztk eventLoggerProvider, zztk contentProvider, zztk webViewProvider, zztk consentInfoProvider) {
        return new zzbf(applicationProvider, optionsProvider, contextProvider, eventLoggerProvider, contentProvider, webViewProvider, consentInfoProvider);
    }

    @Override
    public final Object zzb() {
        Application application = (Application) for_.zzb();
        zzad options = (zzad) new_.zzb();
        zzbz context = (zzbz) try__2.zzb();
        zzaq eventLogger = (zzaq) case_.zzb();
        zzbs content = (zzbs) else_.zzb();
        zzcr consentInfo = (zzcr) this_.zzb();
        // Not resolved here; zzbe.goto_ casts it to zzby and calls it for each load, so this
        // provider must be a zzby and each load gets its own web view.
        zztk webViewProvider = this.goto_;
        return new zzbe(application, options, context, eventLogger, content, webViewProvider, consentInfo);
    }
}
