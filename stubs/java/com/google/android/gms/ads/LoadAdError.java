/*
 * Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served here): why an ad could
 * not be loaded. Every load of the stand-in ends with one, "no fill", with no cause and no
 * response info, since no ad server was asked.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
