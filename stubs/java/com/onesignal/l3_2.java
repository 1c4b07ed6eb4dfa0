package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneSignal SDK's main class under the shortened name the app calls it by
 * (l3_2): g and f are its two log levels (logcat and on-screen), A(Context) starts it with the
 * app's context and R(String) gives it the OneSignal app id. There is no push service here, so
 * the stand-in keeps the levels and only logs the start and the app id.
 */
public final class l3_2 {

    /** Logcat log level. */
    public static int g;
    /** On-screen (visual) log level. */
    public static int f;

    private l3_2() {
    }

    public static void A(Context context) {
        Log.d("OneSignal", "started for " + context.getPackageName());
    }

    public static void R(String appId) {
        Log.d("OneSignal", "app id " + appId);
    }
}
