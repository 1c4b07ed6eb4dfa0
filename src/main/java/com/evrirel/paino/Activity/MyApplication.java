/*
 * Sets up process-wide state: MultiDex is installed as the base context attaches, before any other
 * app code runs. onCreate then initialises Fresco and the Mobile Ads SDK, and only afterwards
 * publishes this object through the static instance field.
 */
package com.evrirel.paino.Activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends Application {

    public static MyApplication instance;



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext because it must happen before onCreate and before classes
        // from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/evrirel/paino/Activity/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        Fresco.initialize(this);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);


        // The field is assigned last, so it stays null until both library initialisations above
        // have been called.
        instance = this;


    }


}
