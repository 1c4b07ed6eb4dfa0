/*
 * Used by AdxNativeFallbackListener's AdX retry to display the ad in the same container, replacing
 * the ad held in AdManager.nativeAd.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evrirel.paino.R;

/**
 * Shows a loaded small native ad: destroys the previous one and inflates the
 * "flagmax2" layout when second_native_layout_on_off is 1, otherwise the
 * "flagmax" layout.
 */
public final class SmallNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout layout;

    public SmallNativeAdLoadedListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Releases the old shared ad before overwriting the field; there is nothing to destroy on
        // the first load.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
        AdManager.nativeAd = ad;

        // Both flagmax layouts need a NativeAdView root or the cast fails; the view is inflated
        // without a parent and gets its params from addView.
        NativeAdView adView = (NativeAdView) (AdConfigHolder.config.getSecond_native_layout_on_off() == 1
                ? activity.getLayoutInflater().inflate(R.layout.ad_small_native_flagmax2, null)
                : activity.getLayoutInflater().inflate(R.layout.ad_small_native_flagmax, null));
        AdManager.populateSmallNativeAdView(ad, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
