/*
 * Routes AdMob full-screen interstitial events to app navigation. Dismissal continues AdManager's
 * chain with mode 1 before starting the Intent and finishing, while a show failure only navigates
 * and finishes, leaving the chain untouched. The click, impression and shown overrides just defer
 * to the base class.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

/**
 * AdMob FullScreenContentCallback that continues the interstitial chain with
 * mode 1 on dismiss, then fires the optional follow-up Intent and optional
 * Activity.finish().
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final Intent intent;
    public final Activity activity;
    public final boolean finishOnClose;

    public FullScreenAdCallback(Intent intent, Activity activity, boolean finishOnClose) {
        this.intent = intent;
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    /** Starts the activity through SafeDK logging and ad-click detection; ignores a null intent. */
    public static void startActivityWithSafeDk(Activity activity, Intent intent) {
        // Logs before the null check, so a log entry appears even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is handed to SafeDK's click detection, tagged "com.google.ads", before it is
        // launched.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Chain continuation runs first, while the Activity is not yet finishing.
        AdManager.proceedAfterInterstitial(activity, 1);
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // No proceedAfterInterstitial call here, so a show failure leaves the interstitial chain
        // where it was.
        if (intent != null) {
            startActivityWithSafeDk(activity, intent);
        }
        if (finishOnClose) {
            activity.finish();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
