package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: ad events, empty unless overridden. */
public abstract class AdListener {

    /** Called when an ad request fails (with the stand-in: every request that does not fill). */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
