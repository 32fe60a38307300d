/*
 * Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served here): the
 * outcome of MobileAds.initialize. The stand-in has no mediation adapters to report on, and the
 * callers read nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
