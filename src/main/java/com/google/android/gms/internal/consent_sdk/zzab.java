package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

/**
 * Holds a code, a privacy options requirement status and a {@link zzbs}.
 */
final class zzab
{
    public final int for_;

    public final ConsentInformation.PrivacyOptionsRequirementStatus new_;

    public final zzbs try__2;

    /**
     * The last argument is never read and may be null. The others are stored as given.
     */
    public zzab(
            int code, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus, zzbs content, zzaa ignored) {
        this.for_ = code;
        this.new_ = privacyOptionsStatus;
        this.try__2 = content;
    }
}
