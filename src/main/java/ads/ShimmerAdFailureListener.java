/*
 * Handles a failed native load in the shimmer flow with at most one AdX retry. When both config
 * flags are 1 it requests an AdX native ad whose success goes to ShimmerNativeAdLoadedListener and
 * whose failure goes to ShimmerFallbackListener; in every other case, and after that retry fails,
 * AdManager.onNativeAdLoadFailed receives the same activity, container and shimmer.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Failure listener used by the shimmer-based unified native loader. On failure
 * it loads an AdX native ad (when adx_fully_off and admob_native_ads_on_off
 * are both 1), otherwise it hands over to AdManager.onNativeAdLoadFailed.
 */
public final class ShimmerAdFailureListener extends AdListener {

    public final Activity activity;
    public final FrameLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdFailureListener(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        this.activity = activity;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @Deprecated
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (AdConfigHolder.config.getAdx_fully_off() == 1) {
            if (AdConfigHolder.config.getAdmob_native_ads_on_off() == 1) {
                AdLoader.Builder builder = new AdLoader.Builder(activity, AdConfigHolder.config.getAdx_native_id());
                // On success this fills the container and hides the shimmer.
                builder.forNativeAd(new ShimmerNativeAdLoadedListener(activity, layout, shimmerLayout));
                // Video starts unmuted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                // ShimmerFallbackListener ends the chain by calling onNativeAdLoadFailed, so a
                // second failure never starts another AdX load.
                builder.withAdListener(new ShimmerFallbackListener(activity, layout, shimmerLayout))
                        .build().loadAd(new AdRequest.Builder().build());
            } else {
                // Either flag not 1: the failure handler gets the shimmer as it was, since nothing
                // here hides or stops it.
                AdManager.onNativeAdLoadFailed(activity, layout, shimmerLayout);
            }
        } else {
            AdManager.onNativeAdLoadFailed(activity, layout, shimmerLayout);
        }
    }
}
