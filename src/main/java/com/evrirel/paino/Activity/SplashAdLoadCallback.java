/*
 * Handles the result of an app-open ad load for SplashScreen. On success the ad is stored on the
 * screen, given a SplashAdCallback for its full-screen events and shown over the splash. On
 * failure the splash goes straight to an activity picked from the remote config and then closes.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashScreen splashScreen;

    public SplashAdLoadCallback(SplashScreen screen) {
        splashScreen = screen;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        splashScreen.appOpenAd = ad;
        splashScreen.appOpenAd.setFullScreenContentCallback(new SplashAdCallback(this));
        splashScreen.appOpenAd.show(splashScreen);
    }

    // Logs the call and reports the intent to SafeDK before starting it; a null intent is ignored.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intent intent ;
        // The flags are checked in order (start, next, third), and the first one equal to 1 wins.
        // For example, start 0, next 1 and third 1 opens NextActivity. Any other value, including
        // the default 0, counts as off, so MainActivity is the fallback.
        if (AdConfigHolder.config.getStartscreen_on_off() == 1){
            intent = new Intent(splashScreen, StartActivity.class);
        }else if (AdConfigHolder.config.getNextscreen_on_off() == 1){
            intent = new Intent(splashScreen, NextActivity.class);
        }else if (AdConfigHolder.config.getThirdscreen_on_off() == 1){
            intent = new Intent(splashScreen, ThirdActivity.class);
        }else {
            intent = new Intent(splashScreen, MainActivity.class);
        }
        safedkStartActivity(splashScreen, intent);
        // The splash is finished after the launch so that Back does not return to it.
        splashScreen.finish();
    }


}
