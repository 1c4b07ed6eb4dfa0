package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Failure listener for the AdX native load in the shimmer flow: if the
 * AdLoader fails to deliver the native ad, hands over to
 * AdManager.onNativeAdLoadFailed.
 */
public final class ShimmerFallbackListener extends AdListener {

    public final Activity activity;
    public final FrameLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerFallbackListener(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        this.activity = activity;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @Deprecated
    public void onAdFailedToLoad(LoadAdError error) {
        // There is no further retry here. The AdX load has failed too, so control passes to
        // AdManager.onNativeAdLoadFailed with the same container and shimmer.
        super.onAdFailedToLoad(error);
        AdManager.onNativeAdLoadFailed(activity, layout, shimmerLayout);
    }
}
