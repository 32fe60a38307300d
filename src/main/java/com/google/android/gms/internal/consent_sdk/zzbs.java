/*
 * Immutable pair of a base URL and HTML that zzbe loads into its web view through
 * loadDataWithBaseURL.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzbs {

    public final String for_;
    public final String new_;

    public zzbs(String baseUrl, String html) {
        this.for_ = baseUrl;
        this.new_ = html;
    }

    public final String for_() {
        return for_;
    }

    public final String new_() {
        return new_;
    }
}
