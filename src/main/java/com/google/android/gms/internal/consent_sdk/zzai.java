package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Builder of the dependency injection component.
 */
final class zzai
{
    public Application for_;

    public zzai(zzal ignored) {
    }

    /**
     * Builds the component.
     *
     * @return the built {@link zza} instance
     */
    public final zza for_() {
        // Every call builds a new zzah from the Application currently set.
        zztj.new_(this.for_, Application.class);
        return new zzah(this.for_);
    }

    /**
     * Sets the given {@link Application} on the component.
     */
    public final zzai new_(Application application) {
        // The cast keeps the same object; a null application throws NullPointerException at
        // getClass().
        this.for_ = application.getClass().cast(application);
        return this;
    }
}
