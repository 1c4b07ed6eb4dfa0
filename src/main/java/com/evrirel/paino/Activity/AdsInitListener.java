/*
 * Shared, stateless listener for the mobile ads SDK initialization callback;
 * onInitializationComplete receives the status and does nothing with it.
 */
package com.evrirel.paino.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
