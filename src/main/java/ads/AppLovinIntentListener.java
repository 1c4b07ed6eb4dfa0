/*
 * Only the three end-of-ad callbacks act; loaded, displayed and clicked are empty. The two failure
 * callbacks continue AdManager's chain before navigating, while onAdHidden starts the Intent and
 * finishes first and continues the chain last.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAdListener;
import com.safedk.android.utils.Logger;

/**
 * AppLovin MAX interstitial listener: on every end-of-life signal (failed
 * load / display failure / hidden), continues the interstitial chain with
 * mode 1 and fires the optional follow-up Intent + finish.
 */
public final class AppLovinIntentListener implements MaxAdListener {

    public final Intent intent;
    public final Activity activity;
    public final boolean finishOnClose;

    public AppLovinIntentListener(Intent intent, Activity activity, boolean finishOnClose) {
        this.intent = intent;
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    /** Starts the activity through SafeDK logging; ignores a null intent. */
    public static void startActivityWithSafeDk(Activity activity, Intent intent) {
        // The SafeDK log line is written even when the intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded(com.applovin.mediation.MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
        // The chain continues before navigation here, so proceedAfterInterstitial runs while the
        // Activity is not yet finishing.
        AdManager.proceedAfterInterstitial(activity, 1);
        startActivityWithSafeDk(activity, intent);
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd maxAd, com.applovin.mediation.MaxError error) {
        // Same sequence as a failed load.
        AdManager.proceedAfterInterstitial(activity, 1);
        startActivityWithSafeDk(activity, intent);
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onAdDisplayed(com.applovin.mediation.MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(com.applovin.mediation.MaxAd maxAd) {
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
        // Runs after finish() may already have been requested, so with finishOnClose set the
        // Activity is already marked finishing when mode 1 continues.
        AdManager.proceedAfterInterstitial(activity, 1);
    }

    @Override
    public void onAdClicked(com.applovin.mediation.MaxAd maxAd) {
    }
}
