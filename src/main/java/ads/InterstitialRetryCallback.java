package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback: on success store the loaded ad; on failure
 * clear the cached ad and, for a type 2 request, continue the interstitial
 * chain with mode 4.
 */
public final class InterstitialRetryCallback extends InterstitialAdLoadCallback {

    public final int adRequestType;
    public final Activity activity;

    public InterstitialRetryCallback(int adRequestType, Activity activity) {
        this.adRequestType = adRequestType;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // This runs on every failure, whatever the request type, so no earlier ad stays cached
        // after a failed load.
        AdManager.interstitialAd = null;
        // Other request types stop here with no ad cached.
        if (adRequestType == 2) {
            AdManager.proceedAfterInterstitial(activity, 4);
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }
}
