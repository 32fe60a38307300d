/*
 * Provider that assembles a new zzcd on each zzb call. It pulls the application, form context,
 * environment, consent cache, form and store from injected zztk providers, and takes the Handler
 * and Executor from the static zzav and zzax factories. Nothing is cached, so every call asks each
 * provider again.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class zzce implements zzth {
    public final zztk for_;
    public final zztk new_;
    public final zztk try__2;
    public final zztk case_;
    public final zztk else_;
    public final zztk goto_;

    /**
     * Providers are stored by role, not by position: the fifth argument goes into try__2 and the
     * last three into case_, else_ and goto_.
     */
    public zzce(zztk applicationProvider, zztk formContextProvider, zztk executorProvider, zztk loggerProvider, zztk environmentProvider, zztk consentEngineProvider, zztk consentFormProvider, zztk consentStoreProvider) {
        this.for_ = applicationProvider;
        this.new_ = formContextProvider;
        this.try__2 = environmentProvider;
        this.case_ = consentEngineProvider;
        this.else_ = consentFormProvider;
        this.goto_ = consentStoreProvider;
    }

    public static zzce new_(zztk applicationProvider, zztk formContextProvider, zztk executorProvider, zztk loggerProvider, zztk environmentProvider, zztk consentEngineProvider, zztk consentFormProvider, zztk consentStoreProvider) {
        return new zzce(applicationProvider, formContextProvider, executorProvider, loggerProvider, environmentProvider, consentEngineProvider, consentFormProvider, consentStoreProvider);
    }

    @Override
    public final zzcd zzb() {
        Application application = (Application) this.for_.zzb();
        zzbz formContext = (zzbz) this.new_.zzb();
        Handler handler = zzav.for_();
        Executor executor = zzax.for_();
        zze environment = (zze) this.try__2.zzb();
        // case_ must be a zzap, because it is cast and called directly rather than through zztk.
        zzao consentCache = ((zzap) this.case_).zzb();
        zzbe consentForm = (zzbe) this.else_.zzb();
        zzaq consentStore = (zzaq) this.goto_.zzb();
        return new zzcd(application, formContext, handler, executor, environment, consentCache, consentForm, consentStore);
    }
}
