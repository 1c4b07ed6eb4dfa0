package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * AppLovin MAX interstitial listener: only its load-failure path is
 * meaningful (it continues the interstitial chain with mode 3 via
 * AdManager.proceedAfterInterstitial); success/display/dismiss callbacks
 * are intentional no-ops.
 */
public final class AppLovinInterstitialListener implements MaxAdListener {

    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is empty, so the loaded MAX ad is not stored by this listener.
     */
    @Override
    public void onAdLoaded(com.applovin.mediation.MaxAd maxAd) {
    }

    /**
     * No follow-up intent or finish happens here; this listener only moves the chain on.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
        AdManager.proceedAfterInterstitial(activity, 3);
    }

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd maxAd, com.applovin.mediation.MaxError error) {
    }

    @Override
    public void onAdDisplayed(com.applovin.mediation.MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(com.applovin.mediation.MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(com.applovin.mediation.MaxAd maxAd) {
    }
}
