package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for SafeDK's BrandSafetyUtils. The real one matches an activity launch against the ad
 * the named SDK showed last, to report ad clicks to SafeDK's servers; the stand-in has no servers
 * and no shown real ads, so it only logs the launch it was told of.
 */
public final class BrandSafetyUtils {

    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "launch after " + sdkPackage + " ad: " + intent);
    }
}
