package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the OneSignal SDK's main class: logCatLevel and visualLogLevel are its two log
 * levels, initWithContext starts it with the app's context and setAppId gives it the OneSignal app
 * id. There is no push service here, so the stand-in keeps the levels and only logs the start and
 * the app id.
 */
public final class OneSignal {

    /** Logcat log level. */
    public static int logCatLevel;
    /** On-screen (visual) log level. */
    public static int visualLogLevel;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        Log.d("OneSignal", "started for " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.d("OneSignal", "app id " + appId);
    }
}
