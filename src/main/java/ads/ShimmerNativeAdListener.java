/*
 * Displays a freshly loaded native ad in place of a shimmer placeholder, replacing the single
 * native ad held in AdManager.nativeAd and destroying the previous one.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evrirel.paino.R;

/**
 * Loads a native ad into the shimmer-placeholder container (the "ad_unified"
 * / "ad_unified2" unified native layout), swapping the layout by the
 * second_native_layout_on_off flag and hiding the shimmer on success.
 */
public final class ShimmerNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerNativeAdListener(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        this.activity = activity;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Destroying the old ad before overwriting the shared field releases it; on the first load
        // the field is null and this is skipped.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
        AdManager.nativeAd = ad;

        // Both layouts need a NativeAdView root or the cast throws; inflating with a null parent
        // ignores the root's XML layout attributes, so the FrameLayout's defaults apply on
        // addView.
        NativeAdView adView = (NativeAdView) (AdConfigHolder.config.getSecond_native_layout_on_off() == 1
                ? activity.getLayoutInflater().inflate(R.layout.ad_unified2, null)
                : activity.getLayoutInflater().inflate(R.layout.ad_unified, null));
        AdManager.populateNativeAdView(ad, adView);
        layout.removeAllViews();
        layout.addView(adView);
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
    }
}
