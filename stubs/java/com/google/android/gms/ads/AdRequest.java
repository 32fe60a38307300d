/*
 * Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here): a request for an
 * ad, with nothing in it, and the code of the error every load ends with here (no fill).
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The ad request was fine, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
