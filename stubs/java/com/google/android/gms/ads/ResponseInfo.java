/*
 * Stand-in for Google Mobile Ads' ResponseInfo (the ads SDK is not served here): what the ad
 * server said about a load. No ad server answers here, so a LoadAdError carries none (null).
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
