package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback: when a type 1 request fails, continues the
 * interstitial chain with mode 2 if adx_fully_off is 1, otherwise clears the
 * cached ad and continues with mode 4; on success stores the loaded ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int adRequestType;
    public final Activity activity;

    public InterstitialLoadCallback(int adRequestType, Activity activity) {
        this.adRequestType = adRequestType;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // Only type 1 requests continue the chain on failure; any other type leaves interstitialAd
        // as it is.
        if (adRequestType == 1) {
            if (AdConfigHolder.config.getAdx_fully_off() == 1) {
                AdManager.proceedAfterInterstitial(activity, 2);
            } else {
                // The cached ad is cleared only on the mode 4 path; the mode 2 path leaves it
                // untouched.
                AdManager.interstitialAd = null;
                AdManager.proceedAfterInterstitial(activity, 4);
            }
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }
}
