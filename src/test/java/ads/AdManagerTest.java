/*
 * Checks AdManager's interstitial and native ad flow under Robolectric, where an ad load fills
 * only for a unit id handed to setTestFill. Each test writes a config into AdConfigHolder and
 * loads a network mode. It then drains the main looper so load callbacks land, calls a show or
 * start method, and reads back the started intent, whether the activity finishes and whether an ad
 * dialog is showing. AdManager keeps its ads and counter in static fields, so setUp clears them
 * before every test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Turns every network on and gives the three interstitial unit ids; a test makes a network
     * fill by passing its id to setTestFill. adx_fully_off is 1 here, which keeps AdX in the
     * fallback chain.
     */
    private static final String ALL_ON = "\"admob_on_off\":1,\"adx_fully_off\":1,\"applovin_on_off\":1,\"iron_on_off\":1,"
            + "\"admob_inter_id\":\"adm\",\"adx_inter_id\":\"adx\",\"applovin_intertial_id\":\"max\"";
    private Activity activity;

    @Before
    public void setUp() {
        // With no id named, no load fills until a test names one.
        StandInAds.setTestFill();
        MaxInterstitialAd.setTestFill();
        IronSource.setTestFill(false);
        // A no-fill load, run by the activity's setup, clears an ironSource ad an earlier test left ready.
        IronSource.setInterstitialListener(null);
        IronSource.loadInterstitial();
        // A leftover ad would be shown in place of the one a test loads, and a leftover count
        // would shift which call is due.
        AdManager.interstitialAd = null;
        AdManager.maxInterstitialAd = null;
        AdManager.nativeAd = null;
        AdManager.showAdCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void config(String fields) {
        // Wraps the fields in braces so callers pass bare members, and replaces the whole config,
        // so a field left out is not carried over from the previous one.
        AdConfigHolder.config = new Gson().fromJson("{" + fields + "}", AppStructureBase.class);
    }

    private static void idle() {
        // Load and dismissal callbacks are posted to the main looper, so nothing reaches
        // AdManager's fields or starts an intent until this runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call takes the intent off the queue, so null means nothing was started since the
        // last check.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent target() {
        // The extra n=1 lets an assertion tell this intent from any other.
        return new Intent(activity, Activity.class).putExtra("n", 1);
    }

    /** Dismisses the shown test ad and says whether one was showing. */
    private static boolean closeAd() {
        // Test ads show as dialogs; idling after the dismiss runs the close callback, which is
        // what starts the waiting intent.
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad == null || !ad.isShowing()) {
            return false;
        }
        ad.dismiss();
        idle();
        return true;
    }

    @Test
    public void noFillStartsTheIntentAtOnceAndFinishesWhenAsked() {
        // An inter_ads_count of 1 makes every call due, so only the lack of a loaded ad lets
        // navigation go straight on.
        config(ALL_ON + ",\"inter_ads_count\":1");
        AdManager.loadAdNetwork(activity, 1);
        AdManager.loadAdNetwork(activity, 3);
        AdManager.loadAdNetwork(activity, 4);
        idle();
        // With a null intent and no ad, nothing starts and the activity stays open.
        AdManager.showAd(activity, null, false);
        assertNull(next());
        assertFalse(activity.isFinishing());
        AdManager.startActivityWithAd(activity, target(), false);
        assertEquals(1, next().getIntExtra("n", 0));
        assertFalse(activity.isFinishing());
        // The true flag asks for the activity to finish once the intent starts.
        AdManager.showInterstitialAd(activity, target(), true);
        assertNotNull(next());
        assertTrue(activity.isFinishing());
        assertFalse(closeAd());
    }

    @Test
    public void admobFillShowsTheAdThenItsDismissalStartsTheIntentAndLoadsTheNext() {
        config(ALL_ON + ",\"inter_ads_count\":1");
        // Filling the AdMob id makes the first network in the chain succeed.
        StandInAds.setTestFill("adm");
        AdManager.loadAdNetwork(activity, 1);
        idle();
        assertNotNull(AdManager.interstitialAd);
        // The ad shows and the intent is held back, and the shown ad is taken out of the field at
        // once.
        AdManager.startActivity(activity, target(), true);
        assertNull(next());
        assertFalse(activity.isFinishing());
        assertNull(AdManager.interstitialAd);
        // Closing it releases the intent and the finish, and the reload after the close fills
        // again because the id is still set.
        assertTrue(closeAd());
        assertEquals(1, next().getIntExtra("n", 0));
        assertTrue(activity.isFinishing());
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void failedLoadsFallBackAdMobAdxAppLovinIronSource() {
        config(ALL_ON);
        // Only the AdX id fills, so AdMob fails and the AdX ad lands in the same interstitialAd
        // field while AppLovin is never tried.
        StandInAds.setTestFill("adx");
        AdManager.loadAdNetwork(activity, 1);
        idle();
        assertNotNull(AdManager.interstitialAd);
        assertNull(AdManager.maxInterstitialAd);

        AdManager.interstitialAd = null;
        // With AdMob and AdX both failing, mode 1 falls through to AppLovin.
        StandInAds.setTestFill();
        MaxInterstitialAd.setTestFill("max");
        AdManager.loadAdNetwork(activity, 1);
        idle();
        assertNull(AdManager.interstitialAd);
        assertTrue(AdManager.maxInterstitialAd.isReady());
        assertFalse(IronSource.isInterstitialReady());

        MaxInterstitialAd.setTestFill();
        // When AppLovin fails too, ironSource takes over.
        IronSource.setTestFill(true);
        AdManager.loadAdNetwork(activity, 1);
        idle();
        assertFalse(AdManager.maxInterstitialAd.isReady());
        assertTrue(IronSource.isInterstitialReady());
        // The ironSource ad shows, and its close starts the intent.
        IronSource.setTestFill(false);
        AdManager.showAd(activity, target(), false);
        assertNull(next());
        assertTrue(closeAd());
        assertNotNull(next());
        // The reload after the close fails because fill was switched off before the ad was shown.
        assertFalse(IronSource.isInterstitialReady());

        // With AdX off, a failed AdMob load goes straight to AppLovin; with only AdX on, no mode loads AppLovin.
        config(ALL_ON.replace("\"adx_fully_off\":1", "\"adx_fully_off\":0"));
        StandInAds.setTestFill("adx");
        MaxInterstitialAd.setTestFill("max");
        AdManager.loadAdNetwork(activity, 1);
        idle();
        // AdX would fill, yet with adx_fully_off at 0 it is skipped and AppLovin gets the load.
        assertNull(AdManager.interstitialAd);
        assertTrue(AdManager.maxInterstitialAd.isReady());
        AdManager.maxInterstitialAd = null;
        config("\"adx_fully_off\":1,\"admob_inter_id\":\"adm\",\"adx_inter_id\":\"adx\"");
        AdManager.loadAdNetwork(activity, 1);
        AdManager.loadAdNetwork(activity, 4);
        AdManager.proceedAfterInterstitial(activity, 2);
        idle();
        assertNotNull(AdManager.interstitialAd);
        assertNull(AdManager.maxInterstitialAd);
    }

    @Test
    public void switchedOffNetworksArePassedOverSoEveryNavigationGetsAnAd() {
        // AdX is left unfilled, so each pass runs only on the one network it switches on.
        for (String on : new String[]{"\"applovin_on_off\":1", "\"iron_on_off\":1"}) {
            config(on + ",\"adx_fully_off\":1,\"inter_ads_count\":1,\"adx_inter_id\":\"adx\",\"applovin_intertial_id\":\"max\"");
            MaxInterstitialAd.setTestFill("max");
            IronSource.setTestFill(true);
            AdManager.maxInterstitialAd = null;
            // Mode 4 loads AppLovin and mode 3 loads ironSource, matching the network this pass
            // turns on.
            AdManager.loadAdNetwork(activity, on.contains("applovin") ? 4 : 3);
            idle();
            // Four navigations in a row each wait for an ad, so every close must have reloaded one
            // from that network before the next call.
            for (int navigation = 1; navigation <= 4; navigation++) {
                AdManager.showAd(activity, target(), false);
                assertNull(on + ": navigation " + navigation + " waits for its ad", next());
                assertTrue(closeAd());
                assertNotNull(next());
            }
        }
    }

    @Test
    public void appLovinAdShowsAndItsCloseStartsTheIntent() {
        config(ALL_ON + ",\"inter_ads_count\":1");
        MaxInterstitialAd.setTestFill("max");
        AdManager.loadAdNetwork(activity, 4);
        idle();
        AdManager.showAd(activity, target(), true);
        assertNull(next());
        assertTrue(closeAd());
        assertNotNull(next());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInterstitialIsDueEveryInterAdsCountCalls() {
        // Example: with 3, calls one and two go straight on and the third waits for the ad.
        config(ALL_ON + ",\"inter_ads_count\":3");
        StandInAds.setTestFill("adm");
        AdManager.loadAdNetwork(activity, 1);
        idle();
        for (int call = 1; call <= 2; call++) {
            AdManager.showAd(activity, target(), false);
            assertNotNull("call " + call + " goes straight on", next());
            assertFalse(closeAd());
        }
        AdManager.showAd(activity, target(), false);
        assertNull(next());
        assertTrue(closeAd());
        assertNotNull(next());
        // Zero and negative counts make every call due, and the ad reloaded after each close keeps
        // one ready.
        for (int count : new int[]{0, -2}) {
            config(ALL_ON + ",\"inter_ads_count\":" + count);
            AdManager.showAd(activity, target(), false);
            assertNull("inter_ads_count " + count + ": every call is due", next());
            assertTrue(closeAd());
            assertNotNull(next());
        }
    }

    @Test
    public void nativeAdReplacesTheShimmerOrBothHideWhenNothingLoads() {
        // Native ads are on with AdX kept, and only the AdX native id fills, so the AdX load
        // supplies the ad.
        config("\"admob_native_ads_on_off\":1,\"adx_fully_off\":1,\"admob_native_id\":\"nat\",\"adx_native_id\":\"nx\"");
        FrameLayout container = new FrameLayout(activity);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        // Starting hidden shows that loadNativeAd itself reveals the shimmer before any load
        // completes.
        shimmer.setVisibility(View.GONE);
        StandInAds.setTestFill("nx");
        AdManager.loadNativeAd(activity, container, shimmer);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        idle();
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        // The headline and call to action come from the filled test ad's assets, bound into the
        // inflated NativeAdView.
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        FrameLayout bottom = new FrameLayout(activity);
        AdManager.showBottomNativeAd(activity, bottom);
        idle();
        assertTrue(bottom.getChildAt(0) instanceof NativeAdView);

        // With nothing filling, both the shimmer and the container hide.
        StandInAds.setTestFill();
        AdManager.showNativeAd(activity, container, shimmer);
        idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        // With native ads off, nothing is placed even though the id would fill, and the container
        // hides before any idling.
        config("\"admob_native_ads_on_off\":0,\"admob_native_id\":\"nat\"");
        StandInAds.setTestFill("nat");
        FrameLayout off = new FrameLayout(activity);
        AdManager.showNativeAd(activity, off, shimmer);
        assertEquals(View.GONE, off.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
    }
}
