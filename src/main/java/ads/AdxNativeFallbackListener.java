/*
 * Reacts to a failed native load by retrying once from the AdX native unit when both config flags
 * allow it, showing the result through SmallNativeAdLoadedListener in the same container;
 * otherwise the failure ends here with nothing shown.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * When a small native request fails, loads an AdX native ad instead if
 * adx_fully_off is 1 and admob_native_ads_on_off is 1.
 */
public final class AdxNativeFallbackListener extends AdListener {

    public final Activity activity;
    public final FrameLayout layout;

    public AdxNativeFallbackListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    @Deprecated
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (AdConfigHolder.config.getAdx_fully_off() == 1) {
            if (AdConfigHolder.config.getAdmob_native_ads_on_off() == 1) {
                // The retry uses the AdX unit id from config, and its own failures go to
                // EmptyAdListener, so a second failure shows nothing and starts no further retry.
                AdLoader.Builder builder = new AdLoader.Builder(activity, AdConfigHolder.config.getAdx_native_id());
                builder.forNativeAd(new SmallNativeAdLoadedListener(activity, layout));
                // Video in the fallback ad starts with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                builder.withAdListener(new EmptyAdListener()).build().loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
