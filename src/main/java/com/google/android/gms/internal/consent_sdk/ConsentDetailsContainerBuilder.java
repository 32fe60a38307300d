/*
 * Builder whose zzqj base is seeded with ConsentDetailsContainer's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentDetailsContainerBuilder extends zzqj implements zzrr {
    public ConsentDetailsContainerBuilder(DetailsOwner builder) {
        super(ConsentDetailsContainer.getDefaultInstance());
    }

}
