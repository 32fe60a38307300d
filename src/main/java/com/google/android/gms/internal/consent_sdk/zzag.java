package com.google.android.gms.internal.consent_sdk;

import java.util.Objects;

/**
 * Provides a new {@link zzaj} builder bound to the component each time it is asked.
 */
final class zzag implements zztk
{
    /**
     * The component that owns this provider.
     */
    public final zzah for_;

    /**
     * @param component The owning component.
     * @throws NullPointerException if the component is null.
     */
    public zzag(zzah component) {
        Objects.requireNonNull(component);
        this.for_ = component;
    }

    @Override
    public final Object zzb() {
        zzah component = this.for_;
        // Each call gives a fresh zzaj, so a value bound on one builder never reaches another.
        return new zzaj(zzah.else_(component), null);
    }
}
