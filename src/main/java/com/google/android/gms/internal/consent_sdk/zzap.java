/*
 * Factory that makes a new zzao on each zzb call from an application, a zzaq store and a zzl
 * loader taken from providers. new_ passes its four arguments to the constructor.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import java.util.concurrent.Executor;

/**
 * Creates instances of {@link zzao}.
 */
public final class zzap implements zzth {

    public final zztk for_;
    public final zztk new_;
    public final zztk try__2;

    public zzap(
            final zztk applicationProvider,
            final zztk storeProvider,
            final zztk loaderProvider,
            final zztk ignored) {
        super();
        this.for_ = applicationProvider;
        this.new_ = storeProvider;
        this.try__2 = loaderProvider;
    }

    public static zzap new_(
            final zztk application,
            final zztk store,
            final zztk loader,
            final zztk executor) {
        return new zzap(application, store, loader, executor);
    }

    @Override
    public final zzao zzb() {
        Application application = (Application)this.for_.zzb();
        zzaq store = (zzaq)this.new_.zzb();
        zzl loader = (zzl)this.try__2.zzb();
        // The executor is read directly through zzax.for_(), which returns the one held by zzcz
        // after a null check.
        Executor executor = zzax.for_();
        return new zzao(application, store, loader, executor);
    }
}
