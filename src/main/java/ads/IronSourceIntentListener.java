/*
 * Maps IronSource interstitial events onto one end-of-ad sequence. A failed load, a close and a
 * failed show run identical steps in the same order: continue AdManager's chain with mode 1, start
 * the Intent if present, then finish when finishOnClose is set. Ready, opened, show-succeeded and
 * click callbacks are empty, so a successful show does nothing until the close.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.safedk.android.utils.Logger;

/**
 * IronSource interstitial listener: on failure paths or dismiss, continues
 * the interstitial chain with mode 1 and fires the optional follow-up
 * Intent + optional finish.
 */
public final class IronSourceIntentListener implements InterstitialListener {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishOnClose;

    public IronSourceIntentListener(Activity activity, Intent intent, boolean finishOnClose) {
        this.activity = activity;
        this.intent = intent;
        this.finishOnClose = finishOnClose;
    }

    /** Starts the activity through SafeDK logging; ignores a null intent. */
    public static void startActivityWithSafeDk(Activity activity, Intent intent) {
        // Logged before the null check, so it appears even when no activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // A load failure ends the ad flow at once, navigating as if the ad had been closed.
        AdManager.proceedAfterInterstitial(activity, 1);
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        AdManager.proceedAfterInterstitial(activity, 1);
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        // A show failure ends the same way as a close, so the follow-up Intent still runs.
        AdManager.proceedAfterInterstitial(activity, 1);
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
