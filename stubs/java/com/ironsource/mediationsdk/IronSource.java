package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.StandInAds;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for ironSource's IronSource (interstitials). init() completes at once (the stand-in has
 * no server to reach). loadInterstitial() reports no fill (onInterstitialAdLoadFailed) unless a
 * test has called {@link #setTestFill}(true); a loaded interstitial is ready once and shows as a
 * full-screen test ad (opened, show succeeded, then closed when it is closed). Events go to the
 * listener set at the time, on the main looper.
 */
public final class IronSource {

    private static boolean fill;
    private static boolean ready;
    private static InterstitialListener listener;

    private IronSource() {
    }

    /** Stand-in only, a test hook: whether interstitial loads fill from now on. */
    public static void setTestFill(boolean fills) {
        fill = fills;
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial(Activity activity) {
        InterstitialListener shownTo = listener;
        if (!ready || activity.isFinishing()) {
            if (shownTo != null) {
                shownTo.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
            }
            return;
        }
        ready = false;
        StandInAds.showTestAd(activity, () -> {
            if (shownTo != null) {
                shownTo.onInterstitialAdClosed();
            }
        });
        if (shownTo != null) {
            shownTo.onInterstitialAdOpened();
            shownTo.onInterstitialAdShowSucceeded();
        }
    }

    /** Stand-in for IronSource.AD_UNIT: the ad formats init() sets up. */
    public enum AD_UNIT {
        INTERSTITIAL, BANNER
    }
}
