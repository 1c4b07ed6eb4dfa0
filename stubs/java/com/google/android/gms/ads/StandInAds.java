package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in only (no such class in Google Mobile Ads): the "network" behind the AdMob / AdX
 * stand-ins of this package. It has no ad to give, so every load fails with "no fill", unless a
 * test calls {@link #setTestFill} with the ad unit ids that should fill. Callbacks reach the app
 * on the main looper, after the call that asked for them, as the real SDK's do.
 */
public final class StandInAds {

    private static final Set<String> filledUnits = new HashSet<>();

    private StandInAds() {
    }

    /** Test hook: from now on, loads of exactly these ad unit ids fill; all others get no fill. */
    public static void setTestFill(String... adUnitIds) {
        filledUnits.clear();
        filledUnits.addAll(Arrays.asList(adUnitIds));
    }

    /** Whether a load of this ad unit fills. */
    public static boolean fills(String adUnitId) {
        return filledUnits.contains(adUnitId);
    }

    /** The error every load gets when it does not fill (code 3 is the SDK's ERROR_CODE_NO_FILL). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Answers a full-screen ad load: the ad when its unit fills, else no fill, on the main looper. */
    public static <AdT> void answerLoad(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        if (fills(adUnitId)) {
            deliver(() -> callback.onAdLoaded(ad));
        } else {
            deliver(() -> callback.onAdFailedToLoad(noFill()));
        }
    }

    /** Runs a callback on the main looper, after the current call returns. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * Shows a filled full-screen ad over the activity: a full-screen dialog that closes on tap or
     * Back, reporting shown + impression, then dismissed when it closes. A finishing activity
     * cannot show it: the show fails instead.
     */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(4, "The app is not in the foreground.", "com.google.android.gms.ads"));
            }
            return;
        }
        showTestAd(activity, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    /**
     * Shows a full-screen test ad (a dialog that closes on tap or Back) over the activity; onClosed
     * runs when it closes. The other networks' stand-ins show their ads the same way.
     */
    public static void showTestAd(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Test ad\n(tap to close)");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
