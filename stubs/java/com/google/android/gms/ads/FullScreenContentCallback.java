package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown full-screen ad. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
