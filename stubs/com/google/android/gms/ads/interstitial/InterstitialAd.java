// Stand-in for Google Mobile Ads' full-screen ad: only the type, which Global holds as a field.
package com.google.android.gms.ads.interstitial;

/**
 * Unlike the real class, it has no load or show methods.
 */
public abstract class InterstitialAd {
}
