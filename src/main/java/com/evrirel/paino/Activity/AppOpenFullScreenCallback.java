/*
 * Handles the end of an app open ad shown from the splash screen, whether the ad fails to show or
 * is dismissed. The callback reaches the splash activity only through the load callback that
 * created it, by reading that callback's screen field. It chooses the next screen from the shared
 * remote config. Each branch that opens an activity launches it through startActivityLogged and
 * then finishes the splash screen. If the ad fails to show and the Adx switch is 1, it hands over
 * to the splash screen's Adx open-ad loader instead of navigating.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * Load callback that created this object; its screen field is the splash activity that every
     * handler launches from and finishes.
     */
    public final AppOpenLoadCallback loader;

    /**
     * Left empty: nothing happens when the ad appears, and navigation waits for dismissal or
     * failure.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public AppOpenFullScreenCallback(AppOpenLoadCallback appOpenLoadCallback) {
        this.loader = appOpenLoadCallback;
    }

    // Logs the call, ignores a null intent and reports the launch to brand safety before starting it
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent ends the call here, so nothing is reported to brand safety and no activity
        // starts.
        if (intent == null) {
            return;
        }
        // Passes the intent to SafeDK brand-safety click detection, tagged with the Google ads
        // package, before the launch.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The Adx switch is checked first: at 1 the failure leads to a second open-ad attempt and
        // the splash stays open.
        if (AdConfigHolder.config.getAdx_fully_off() == 1) {
            SplashScreen.loadAdxOpenAd(this.loader.screen);
        } else if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, StartActivity.class);
            startActivityLogged(this.loader.screen, intent);
            // Finishing after the launch takes the splash screen off the back stack.
            this.loader.screen.finish();
        } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, NextActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, ThirdActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        } else {
            Intent intent = new Intent(this.loader.screen, MainActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Drops the splash screen's reference to the ad that has just been shown and closed.
        this.loader.screen.appOpenAd = null;
        // Unlike the show-failure path, dismissal never tries Adx and goes straight to the start,
        // next, third, main chain.
        if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, StartActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, NextActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
            Intent intent = new Intent(this.loader.screen, ThirdActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        } else {
            Intent intent = new Intent(this.loader.screen, MainActivity.class);
            startActivityLogged(this.loader.screen, intent);
            this.loader.screen.finish();
        }
    }
}
