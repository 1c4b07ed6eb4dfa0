/*
 * Handles the end of a full-screen ad shown from the splash screen after it was loaded through a
 * SplashAdLoadCallback. Whether the ad fails to show or is dismissed, the handler opens the first
 * enabled screen from the shared config, in start, next, third, main order. It reaches the splash
 * activity through the owner's splashScreen field and finishes it afterwards. Unlike
 * AppOpenFullScreenCallback, there is no Adx retry here, so a show failure always leads to
 * navigation.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;

public final class SplashAdCallback extends FullScreenContentCallback {
    /**
     * Load callback this object was created for; only its splashScreen field is used.
     */
    public final SplashAdLoadCallback owner;

    /**
     * Left empty: showing the ad triggers nothing, and navigation waits for dismissal or failure.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public SplashAdCallback(SplashAdLoadCallback splashAdLoadCallback) {
        this.owner = splashAdLoadCallback;
    }

    // Logs the call, ignores a null intent and reports the launch to brand safety before starting it
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent ends the call, so nothing is reported or started.
        if (intent == null) {
            return;
        }
        // Reports the intent to SafeDK brand-safety click detection under the Google ads tag
        // before the launch.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The first switch equal to 1 wins. For example, start 0, next 0 and third 1 opens
        // ThirdActivity, and all three at 0 fall through to MainActivity.
        if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, StartActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            // Finishing after the launch takes the splash screen off the back stack.
            this.owner.splashScreen.finish();
        } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, NextActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, ThirdActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        } else {
            Intent intent = new Intent(this.owner.splashScreen, MainActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only dismissal clears the splash screen's ad reference; the show-failure path leaves it
        // set.
        this.owner.splashScreen.appOpenAd = null;
        // Same start, next, third, main chain as the failure path.
        if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, StartActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, NextActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
            Intent intent = new Intent(this.owner.splashScreen, ThirdActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        } else {
            Intent intent = new Intent(this.owner.splashScreen, MainActivity.class);
            startActivityLogged(this.owner.splashScreen, intent);
            this.owner.splashScreen.finish();
        }
    }
}
