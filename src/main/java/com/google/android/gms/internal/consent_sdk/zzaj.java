package com.google.android.gms.internal.consent_sdk;

/**
 * Builder that takes a {@link zzbs} and creates a {@link zzak} for the component.
 */
final class zzaj implements zzay
{
    /**
     * The value bound by {@link #for_(zzbs)}.
     */
    public zzbs new_;

    /**
     * The parent dependency injection component.
     */
    public final zzah for_;

    public zzaj(
            final zzah component, zzal ignored) {
        super();
        this.for_ = component;
    }

    /**
     * Binds the value used to build the form component.
     *
     * @param content The value to be bound.
     * @return This builder instance for chaining.
     */
    @Override
    public final zzay for_(
            final zzbs content) {
        // This overwrites any earlier value; the last one bound before zzb() is the one used.
        this.new_ = content;
        return this;
    }

    /**
     * Builds the form component.
     *
     * @throws IllegalStateException If no value was bound.
     */
    @Override
    public final zzaz zzb() {
        zztj.new_(this.new_, zzbs.class);
        // Each zzb() builds a new zzak from the current value, so one builder can make several.
        return new zzak(this.for_, this.new_);
    }
}
