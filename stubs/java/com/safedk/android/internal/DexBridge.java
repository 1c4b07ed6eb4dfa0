package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for SafeDK's DexBridge. The real one starts SafeDK's ad monitoring before the
 * application's onCreate; the stand-in monitors nothing, so it only logs the start.
 */
public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context application) {
        Log.d("SafeDK", "app start: " + application.getClass().getName());
    }
}
