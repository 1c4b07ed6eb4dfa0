/*
 * Receives the result of an app open ad load started for the splash screen. On success it stores
 * the ad on the splash activity, attaches an AppOpenFullScreenCallback that carries this object,
 * and shows the ad at once, so navigation then happens in that callback. On failure it either
 * loads the Adx open ad when that switch is 1, or opens the first enabled screen in start, next,
 * third, main order and finishes the splash.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Splash activity that owns the appOpenAd field; it is the launch context and the activity
     * finished after navigation.
     */
    public final SplashScreen screen;

    public AppOpenLoadCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.screen.appOpenAd = appOpenAd;
        // The full-screen callback is set before show so that dismissal and show failures reach
        // it.
        this.screen.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        this.screen.appOpenAd.show(this.screen);
    }

    // Logs the call, ignores a null intent and reports the launch to brand safety before starting it
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Reports the intent to SafeDK brand-safety click detection under the Google ads tag.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // With the Adx switch at 1 no screen starts here; the splash stays open while the Adx open
        // ad loads.
        if (AdConfigHolder.config.getAdx_fully_off() == 1) {
            SplashScreen.loadAdxOpenAd(this.screen);
        } else if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
            Intent intent = new Intent(this.screen, StartActivity.class);
            startActivityLogged(this.screen, intent);
            this.screen.finish();
        } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
            Intent intent = new Intent(this.screen, NextActivity.class);
            startActivityLogged(this.screen, intent);
            this.screen.finish();
        } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
            Intent intent = new Intent(this.screen, ThirdActivity.class);
            startActivityLogged(this.screen, intent);
            this.screen.finish();
        } else {
            Intent intent = new Intent(this.screen, MainActivity.class);
            startActivityLogged(this.screen, intent);
            this.screen.finish();
        }
    }
}
