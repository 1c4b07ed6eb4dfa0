/*
 * Handles the remote app configuration request made from the splash screen. A response body is
 * HTML-unescaped and parsed with Gson into the shared AdConfigHolder.config. IronSource is then
 * initialised with the configured app id, each ad network whose switch is 1 is loaded, and finally
 * the AdMob app open ad load starts. Any failure shows the same app-bug toast and starts nothing
 * more, so the splash stays on screen.
 */
package com.evrirel.paino.Activity;

import android.text.Html;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ads.AdConfigHolder;
import ads.AdManager;

public final class SplashConfigCallback implements Callback<ResponseBody> {
    public final SplashScreen screen;

    public SplashConfigCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        Toast.makeText(this.screen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                String json = Html.fromHtml(response.body().string()).toString();
                // Later screen choices in the ad callbacks read this shared config, so it is set
                // before the open-ad flow starts below.
                AdConfigHolder.config = new Gson().fromJson(json, AppStructureBase.class);
                // IronSource is initialised three times: once for interstitials, once for banners,
                // and once with no unit given.
                IronSource.init(this.screen, AdConfigHolder.config.getIron_app_id(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.init(this.screen, AdConfigHolder.config.getIron_app_id(), IronSource.AD_UNIT.BANNER);
                IronSource.init(this.screen, AdConfigHolder.config.getIron_app_id());
                // loadAdNetwork gets code 1 for the AdMob switch, 3 for the IronSource switch and
                // 4 for the AppLovin switch, each only when that switch is exactly 1.
                if (AdConfigHolder.config.getAdmob_on_off() == 1) {
                    AdManager.loadAdNetwork(this.screen, 1);
                }
                if (AdConfigHolder.config.getIron_on_off() == 1) {
                    AdManager.loadAdNetwork(this.screen, 3);
                }
                if (AdConfigHolder.config.getApplovin_on_off() == 1) {
                    AdManager.loadAdNetwork(this.screen, 4);
                }
                // Runs whatever the AdMob switch holds.
                SplashScreen.loadAdmobOpenAd(this.screen);
                return;
            }
            // A response with no body, such as a non-success status in Retrofit, ends with the
            // app-bug toast.
            Toast.makeText(this.screen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // An answer that is no config (an empty body parses to null) ends here too.
            Toast.makeText(this.screen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
        }
    }
}
