/*
 * Factory that turns stored providers into a zzw. Each call to zzb asks every stored provider for
 * its current value and passes the results, in constructor order, to a new zzw. Repeated calls
 * therefore build separate zzw instances.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

// Builds a zzw from its dependency providers; the handler and executor come from static providers.
public final class zzx implements zzth {
    public final zztk for_;
    public final zztk new_;
    public final zztk try__2;
    public final zztk case_;
    public final zztk else_;
    public final zztk goto_;
    public final zztk this_;
    public final zztk break_;

    /**
     * Each provider is assigned to a field by position. Swapping two zztk arguments still compiles
     * but feeds the wrong value into zzw.
     */
    public zzx(zztk applicationProvider, zztk settingsProvider, zztk handlerProvider, zztk executorProvider, zztk storeProvider, zztk preferencesProvider, zztk infoProvider, zztk registryProvider, zztk environmentProvider, zztk timerProvider) {
        this.for_ = applicationProvider;
        this.new_ = settingsProvider;
        this.try__2 = storeProvider;
        this.case_ = preferencesProvider;
        this.else_ = infoProvider;
        this.goto_ = registryProvider;
        this.this_ = environmentProvider;
        this.break_ = timerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static zzx new_(zztk applicationProvider, zztk settingsProvider, zztk handlerProvider, zztk executorProvider, zztk storeProvider, zztk preferencesProvider, zztk infoProvider, zztk registryProvider, zztk environmentProvider, zztk timerProvider) {
        return new zzx(applicationProvider, settingsProvider, handlerProvider, executorProvider, storeProvider, preferencesProvider, infoProvider, registryProvider, environmentProvider, timerProvider);
    }

    @Override
    public final zzw zzb() {
        // The info and registry providers are cast to zzq and zzac before their own zzb is called.
        // Any other zztk passed there fails here with ClassCastException, not at construction.
        return new zzw((Application) this.for_.zzb(), (zzad) this.new_.zzb(), zzav.for_(), zzax.for_(), (zzaq) this.try__2.zzb(), (zzbq) this.case_.zzb(), ((zzq) this.else_).zzb(), ((zzac) this.goto_).zzb(), (zze) this.this_.zzb(), (zzcr) this.break_.zzb());
    }
}
