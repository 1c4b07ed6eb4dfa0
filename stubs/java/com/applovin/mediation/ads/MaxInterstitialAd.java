package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.StandInAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd. loadAd() reports no fill (onAdLoadFailed) unless
 * a test has named its ad unit in {@link #setTestFill}; a loaded ad is ready once and shows as a
 * full-screen test ad (onAdDisplayed, then onAdHidden when it is closed). Events reach the
 * listener set at the time, on the main looper.
 */
public final class MaxInterstitialAd {

    private static final Set<String> filledUnits = new HashSet<>();

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Stand-in only, a test hook: from now on, loads of exactly these ad unit ids fill. */
    public static void setTestFill(String... adUnitIds) {
        filledUnits.clear();
        filledUnits.addAll(Arrays.asList(adUnitIds));
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAd ad = new MaxAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filledUnits.contains(adUnitId)) {
                ready = true;
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        MaxAd ad = new MaxAd() {
        };
        if (!ready || activity.isFinishing()) {
            listener.onAdDisplayFailed(ad, new MaxError() {
            });
            return;
        }
        ready = false;
        MaxAdListener shownTo = listener;
        StandInAds.showTestAd(activity, () -> shownTo.onAdHidden(ad));
        shownTo.onAdDisplayed(ad);
    }
}
