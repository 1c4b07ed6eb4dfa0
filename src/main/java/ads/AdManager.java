package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.IronSource;

/**
 * Every screen's ads: the interstitial shown before navigation (AdMob or AdX, else AppLovin MAX,
 * else ironSource, whichever has one loaded), the chain that loads the next one, the native ad with
 * its shimmer placeholder, the bottom small native ad and the banner. All switches and ad unit ids
 * come from AdConfigHolder.config.
 */
public final class AdManager {

    /** The loaded AdMob or AdX interstitial, set by InterstitialLoadCallback / InterstitialRetryCallback. */
    public static InterstitialAd interstitialAd;
    /** The native ad on screen; the native listeners destroy it before they keep a new one. */
    public static NativeAd nativeAd;
    /** The AppLovin MAX interstitial of the last mode 4 load. */
    static MaxInterstitialAd maxInterstitialAd;
    /** showAd calls since the last one an interstitial was due on. */
    static int showAdCount;

    private static AdManager instance;

    /** The one AdManager, made on first use. */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Same as getInstance. */
    public static AdManager initialize() {
        return getInstance();
    }

    /** Same as getInstance. */
    public static AdManager prepareNativeAd() {
        return getInstance();
    }

    /** Same as getInstance. */
    public static AdManager initAds() {
        return getInstance();
    }

    /**
     * Decodes nothing: the app's hidden strings stay hidden, so this hands the encrypted value back
     * unchanged (the key is not used). The config request carries it as it stands.
     */
    public String decrypt(String encryptedKeyB64, String encryptedDataB64) {
        return encryptedDataB64;
    }

    /**
     * Counts the call; every inter_ads_count calls (every call when it is 0 or less) an
     * interstitial is due. A due, loaded one is shown with its network's listener, which starts the
     * intent and finishes after the ad. Otherwise the intent starts at once (a null intent starts
     * nothing) and the activity finishes when asked.
     */
    public static void showAd(Activity activity, Intent intent, boolean finish) {
        showAdCount++;
        if (showAdCount >= AdConfigHolder.config.getInter_ads_count()) {
            showAdCount = 0;
            if (interstitialAd != null) {
                // An interstitial shows once; the listener's dismissal loads the next one.
                InterstitialAd ad = interstitialAd;
                interstitialAd = null;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(intent, activity, finish));
                ad.show(activity);
                return;
            }
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                maxInterstitialAd.setListener(new AppLovinIntentListener(intent, activity, finish));
                maxInterstitialAd.showAd(activity);
                return;
            }
            if (IronSource.isInterstitialReady()) {
                IronSource.setInterstitialListener(new IronSourceIntentListener(activity, intent, finish));
                IronSource.showInterstitial(activity);
                return;
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finish) {
            activity.finish();
        }
    }

    /** Same as showAd. */
    public static void showInterstitialAd(Activity activity, Intent intent, boolean finish) {
        showAd(activity, intent, finish);
    }

    /** Same as showAd. */
    public static void startActivityWithAd(Activity activity, Intent intent, boolean finish) {
        showAd(activity, intent, finish);
    }

    /** Same as showAd. */
    public static void startActivity(Activity activity, Intent intent, boolean finish) {
        showAd(activity, intent, finish);
    }

    /**
     * Loads the next interstitial, each only when its network's switch is 1: mode 1 AdMob
     * (admob_on_off), 2 AdX (adx_fully_off), 3 ironSource (iron_on_off), 4 AppLovin MAX
     * (applovin_on_off). The load listeners carry a failure on: 1 to 2 (or 4 when AdX is off), 2 to
     * 4, 4 to 3; a network that is switched off is passed over the same way.
     */
    public static void proceedAfterInterstitial(Activity activity, int mode) {
        AppStructureBase config = AdConfigHolder.config;
        if (mode == 1 && config.getAdmob_on_off() != 1) {
            mode = config.getAdx_fully_off() == 1 ? 2 : 4;
        }
        if (mode == 4 && config.getApplovin_on_off() != 1) {
            mode = 3;
        }
        if (mode == 1 && config.getAdmob_on_off() == 1) {
            InterstitialAd.load(activity, config.getAdmob_inter_id(), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(1, activity));
        } else if (mode == 2 && config.getAdx_fully_off() == 1) {
            InterstitialAd.load(activity, config.getAdx_inter_id(), new AdRequest.Builder().build(),
                    new InterstitialRetryCallback(2, activity));
        } else if (mode == 3 && config.getIron_on_off() == 1) {
            // The load reports to no listener: a screen's IronSourceIntentListener, left from the
            // last shown ad, would start that screen's intent again on a failed load.
            IronSource.setInterstitialListener(null);
            IronSource.loadInterstitial();
        } else if (mode == 4 && config.getApplovin_on_off() == 1) {
            maxInterstitialAd = new MaxInterstitialAd(config.getApplovin_intertial_id());
            maxInterstitialAd.setListener(new AppLovinInterstitialListener(activity));
            maxInterstitialAd.loadAd();
        }
    }

    /**
     * Starts a network's first interstitial load (1 AdMob, 3 ironSource, 4 AppLovin); the codes are
     * proceedAfterInterstitial's modes.
     */
    public static void loadAdNetwork(Activity activity, int code) {
        proceedAfterInterstitial(activity, code);
    }

    /**
     * Starts the shimmer and, when admob_native_ads_on_off is 1, loads an AdMob native ad into the
     * container (ShimmerNativeAdListener; a failure goes to ShimmerAdFailureListener's AdX retry).
     * With the switch off nothing loads, so shimmer and container are hidden at once.
     */
    public static void showNativeAd(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        if (AdConfigHolder.config.getAdmob_native_ads_on_off() == 1) {
            new AdLoader.Builder(activity, AdConfigHolder.config.getAdmob_native_id())
                    .forNativeAd(new ShimmerNativeAdListener(activity, layout, shimmerLayout))
                    .withAdListener(new ShimmerAdFailureListener(activity, layout, shimmerLayout))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            onNativeAdLoadFailed(activity, layout, shimmerLayout);
        }
    }

    /** Same as showNativeAd. */
    public static void loadNativeAd(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        showNativeAd(activity, layout, shimmerLayout);
    }

    /** No native ad came: stops and hides the shimmer and hides the container. */
    public static void onNativeAdLoadFailed(Activity activity, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }

    /**
     * When admob_native_ads_on_off is 1, loads the small AdMob native ad into the container
     * (SmallNativeAdListener; a failure goes to AdxNativeFallbackListener's AdX retry).
     */
    public static void showBottomNativeAd(Activity activity, FrameLayout layout) {
        if (AdConfigHolder.config.getAdmob_native_ads_on_off() == 1) {
            new AdLoader.Builder(activity, AdConfigHolder.config.getAdmob_native_id())
                    .forNativeAd(new SmallNativeAdListener(activity, layout))
                    .withAdListener(new AdxNativeFallbackListener(activity, layout))
                    .build().loadAd(new AdRequest.Builder().build());
        }
    }

    /** Same as showBottomNativeAd. */
    public static void loadBottomNativeAd(Activity activity, FrameLayout layout) {
        showBottomNativeAd(activity, layout);
    }

    /** When admob_banner_ads_on_off is 1, puts an AdMob banner (admob_banner_id) in the container and loads it. */
    public static void loadBannerAd(Activity activity, FrameLayout layout) {
        if (AdConfigHolder.config.getAdmob_banner_ads_on_off() == 1) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdConfigHolder.config.getAdmob_banner_id());
            layout.removeAllViews();
            layout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fills the layout's headline, body, call-to-action and icon views from the ad (an asset the ad
     * lacks hides its view), registers them with the NativeAdView and hands it the ad.
     */
    public static void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        headline.setText(ad.getHeadline());
        body.setVisibility(ad.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        body.setText(ad.getBody());
        callToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        callToAction.setText(ad.getCallToAction());
        if (ad.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(ad.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    /** The small layouts hold the same four views, so they are filled the same way. */
    public static void populateSmallNativeAdView(NativeAd ad, NativeAdView adView) {
        populateNativeAdView(ad, adView);
    }
}
