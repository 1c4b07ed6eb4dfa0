/*
 * Starts the app: makes the window full-screen, initializes the AppLovin, Google Mobile Ads and
 * Audience Network SDKs, resets the shared AdConfigHolder.config, then requests the remote app
 * configuration through Retrofit. Without a network it shows a toast and posts SplashRetryRunnable
 * two seconds later instead. The static loaders loadAdmobOpenAd and loadAdxOpenAd take the
 * activity as an argument. When the open-ad flag is 1, each starts an app-open ad load with a
 * callback stored on the activity. Otherwise each starts the first enabled screen and finishes the
 * splash.
 */
package com.evrirel.paino.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.evrirel.paino.retrofit.ApiiInterface;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;
import ads.AdManager;
import network.RetrofitClient;

public class SplashScreen extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public AppOpenAd appOpenAd = null;
    /**
     * Assigned just before each AppOpenAd.load in the two static loaders, replacing any earlier
     * callback.
     */
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if it is called
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        // Sets AppLovin MAX as the mediation provider before initialization; the completion
        // callback is empty, so nothing waits for the SDK to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });
        // The config is replaced on every splash start, before the configuration request is
        // queued.
        AdConfigHolder.config = new AppStructureBase();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        fetchAppStructure();
    }

    @SuppressLint("WrongConstant")
    public final void fetchAppStructure() {
        // MyApplication.instance must already be set when this runs, since its context is
        // dereferenced directly.
        ConnectivityManager mgr = (ConnectivityManager) MyApplication.instance.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mgr != null ? mgr.getActiveNetworkInfo() : null;
        // A null manager and a null active network both count as offline and lead to the retry
        // branch.
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (connected) {
            try {
                ApiiInterface apiService = RetrofitClient.getClient("https://appconfig.example").create(ApiiInterface.class);

                AdConfigHolder.getInstance();
                if (com.bumptech.glide.h_2.h == null) {
                    com.bumptech.glide.h_2.h = new com.bumptech.glide.h_2();
                }
                // Fixed parameter names, two values from AdManager.decrypt, and a trailing empty
                // pckg value that the enqueue call completes with the package name.
                String query = "https://appconfig.example/studio/tilegame/adddata2.php" + "?" +
                        "heop" + "=" +
                        AdManager.getInstance().decrypt("RiXj8UfVaJ6DXrHVlZ99QQ==", "rSyyWWpETJSjOaEGbJ+1CA==") + "&" +
                        "pihrmx" + "=" +
                        AdManager.getInstance().decrypt("rR60+MW/fpJ5NSeCLcqnUQ==", "ZUrCLVDd4UReWl10MKBHXQ==") + "&" +
                        "pckg" + "=";
                if (com.bumptech.glide.h_2.h == null) {
                    com.bumptech.glide.h_2.h = new com.bumptech.glide.h_2();
                }
                // enqueue is asynchronous, so the response and network failures go to
                // SplashConfigCallback; the catch below only sees errors raised while building the
                // request.
                apiService.getAppStructure(query + MyApplication.instance.getPackageName())
                        .enqueue(new SplashConfigCallback(this));

            } catch (Exception ignored) {
                // No retry is scheduled on this path, unlike the offline branch.
                Toast.makeText(this, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
            }
        } else {
            // new Handler() binds to the calling thread's looper. The retry is posted before the
            // toast, so a toast failure caught below cannot cancel it.
            new Handler().postDelayed(new SplashRetryRunnable(this), 2000);
            try {
                Toast
                        .makeText(this, getString(R.string.confirm_network_status), Toast.LENGTH_LONG)
                        .show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the AdMob open-ad flag is 1, this only starts the load and leaves the activity open.
     * Otherwise it picks the next screen in the order Start, Next, Third, Main. For example, start
     * flag 0, next flag 1 and third flag 1 gives NextActivity.
     */
    public static void loadAdmobOpenAd(SplashScreen activity) {
        if (AdConfigHolder.config.getAdmob_open_ads_on_off() == 1) {
            activity.adLoadCallback = new AppOpenLoadCallback(activity);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(activity, AdConfigHolder.config.getAdmob_open_id(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, activity.adLoadCallback);

        } else {
            Intent intent;
            if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
                intent = new Intent(activity, StartActivity.class);
            } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
                intent = new Intent(activity, NextActivity.class);
            } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
                intent = new Intent(activity, ThirdActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            safeStartActivity(activity, intent);
            // Finishing takes the splash off the back stack, so Back from the chosen screen does
            // not return here.
            activity.finish();
        }
    }

    /**
     * Follows loadAdmobOpenAd and is gated by the same getAdmob_open_ads_on_off flag, but loads
     * the unit from getAdx_open_id with SplashAdLoadCallback.
     */
    public static void loadAdxOpenAd(SplashScreen activity) {
        if (AdConfigHolder.config.getAdmob_open_ads_on_off() == 1) {
            activity.adLoadCallback = new SplashAdLoadCallback(activity);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(activity, AdConfigHolder.config.getAdx_open_id(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, activity.adLoadCallback);
        } else {
            Intent intent;
            if (AdConfigHolder.config.getStartscreen_on_off() == 1) {
                intent = new Intent(activity, StartActivity.class);
            } else if (AdConfigHolder.config.getNextscreen_on_off() == 1) {
                intent = new Intent(activity, NextActivity.class);
            } else if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
                intent = new Intent(activity, ThirdActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            safeStartActivity(activity, intent);
            activity.finish();
        }
    }

    /**
     * The log call runs before the null check. A null intent is then ignored, and every caller in
     * this class passes a non-null one.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
