package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for Google Mobile Ads' AdLoader (native ads). A load hands a native ad to the
 * OnNativeAdLoadedListener when {@link StandInAds} fills the ad unit, otherwise reports no fill
 * to the AdListener; either on the main looper.
 */
public final class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        if (StandInAds.fills(adUnitId)) {
            NativeAd ad = new NativeAd("Test ad", "A native ad from the stand-in network.", "Open",
                    new NativeAd.Image(new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5))));
            StandInAds.deliver(() -> nativeListener.onNativeAdLoaded(ad));
        } else if (adListener != null) {
            StandInAds.deliver(() -> adListener.onAdFailedToLoad(StandInAds.noFill()));
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Video options only matter to video ads, which the stand-in never gives. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
