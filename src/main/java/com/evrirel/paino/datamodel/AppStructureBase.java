/*
 * Holds the remote app configuration that Gson builds from JSON. Each field is bound by
 * @SerializedName to a key of the same spelling, so Java names may change but the annotation
 * strings must match the server keys exactly. @Keep tells the Android shrinker to keep the class
 * and its members, which reflection-based Gson needs. A key missing from the JSON leaves the Java
 * default: 0 for ints and null for strings. There are no setters; the shown caller reads the
 * object through AdConfigHolder.config and compares its flags with 1.
 */
package com.evrirel.paino.datamodel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AppStructureBase {

    /**
     * Screen switches read by the splash failure path in the order start, next, third. Only a
     * value of exactly 1 selects a screen.
     */
    @SerializedName("startscreen_on_off")
    private int startscreen_on_off;
    @SerializedName("nextscreen_on_off")
    private int nextscreen_on_off;
    @SerializedName("thirdscreen_on_off")
    private int thirdscreen_on_off;
    /**
     * Per-button int switches. Nothing here limits them to 0 or 1, so each caller's comparison
     * decides how other numbers behave.
     */
    @SerializedName("startbtn_on_off")
    private int startbtn_on_off;
    @SerializedName("quiz_button_on_off")
    private int quiz_button_on_off;
    @SerializedName("sticker_btn_on_off")
    private int sticker_btn_on_off;
    @SerializedName("piano_btn_on_off")
    private int piano_btn_on_off;
    @SerializedName("youtbtn_on_off")
    private int youtbtn_on_off;
    @SerializedName("call_btn_on_off")
    private int call_btn_on_off;
    @SerializedName("second_native_layout_on_off")
    private int second_native_layout_on_off;
    @SerializedName("second_bottom_native_on_off")
    private int second_bottom_native_on_off;
    /**
     * The OneSignal id and its switch are separate keys, so the switch can arrive enabled while
     * the id is null.
     */
    @SerializedName("onesignal_id")
    private String onesignal_id;
    @SerializedName("onesignal_on_off")
    private int onesignal_on_off;
    /**
     * A plain count taken from the config. It is 0 when the key is absent, and no bound or sign
     * check is applied here.
     */
    @SerializedName("inter_ads_count")
    private int inter_ads_count;
    /**
     * Link strings are stored as received, without validation, and are null when the key is
     * missing.
     */
    @SerializedName("privacy_link")
    private String privacy_link;
    @SerializedName("quiz_link")
    private String quiz_link;

    @SerializedName("youtube_api")
    private String youtube_api;

    /**
     * Video and player settings: one int switch plus several URL and domain strings, all passed
     * through unchanged.
     */
    @SerializedName("video_online_on_off")
    private int video_online_on_off;
    @SerializedName("ytthumburl")
    private String ytthumburl;
    @SerializedName("ytthumburl2")
    private String ytthumburl2;
    @SerializedName("ytplayerurl")
    private String ytplayerurl;
    @SerializedName("video_link")
    private String video_link;
    @SerializedName("videolink_domain")
    private String videolink_domain;
    /**
     * Live-status group: live_status is an int state, and the other fields are the texts, image
     * and links shown with it.
     */
    @SerializedName("live_status")
    private  int live_status;
    @SerializedName("custom_link")
    private  String custom_link;
    @SerializedName("text_for_claim")
    private  String text_for_claim;
    @SerializedName("live_status_btn_text")
    private  String live_status_btn_text;
    @SerializedName("live_status_dialog_image")
    private  String live_status_dialog_image;
    @SerializedName("notlive_app_link")
    private  String notlive_app_link;
    @SerializedName("notlive_text")
    private String notlive_text;



    //Add Controll

    @SerializedName("adx_fully_off")
    private int adx_fully_off;
    /**
     * Unit ids for the adx network; adx_fully_off above is its int switch. Each id is returned
     * as-is, so a missing value reaches callers as null.
     */
    @SerializedName("adx_open_id")
    private String adx_open_id;
    @SerializedName("adx_native_id")
    private String adx_native_id;
    @SerializedName("adx_banner_id")
    private String adx_banner_id;
    @SerializedName("adx_inter_id")
    private String adx_inter_id;

    /**
     * AppLovin group: a master switch, per-format switches, unit ids and per-screen placement
     * ints. Key spellings such as applovin_intertial_id and intertitial must stay exactly as
     * written to match the JSON.
     */
    @SerializedName("applovin_on_off")
    private int applovin_on_off;
    @SerializedName("applovin_banner_ads_on_off")
    private int applovin_banner_ads_on_off;
    @SerializedName("applovin_native_ads_on_off")
    private int applovin_native_ads_on_off;
    @SerializedName("applovin_banner_id")
    private String applovin_banner_id;
    @SerializedName("applovin_native_id")
    private String applovin_native_id;
    @SerializedName("applovin_intertial_id")
    private String applovin_intertial_id;
    @SerializedName("applovin_banner_next")
    private int applovin_banner_next;
    @SerializedName("applovin_intertitial_next")
    private int applovin_intertitial_next;
    @SerializedName("applovin_intertitial_start")
    private int applovin_intertitial_start;
    @SerializedName("applovin_intertitial_option1")
    private int applovin_intertitial_option1;
    @SerializedName("applovin_intertitial_option2")
    private int applovin_intertitial_option2;
    @SerializedName("applovin_intertitial_quiz1")
    private int applovin_intertitial_quiz1;
    @SerializedName("applovin_intertitial_quiz2")
    private int applovin_intertitial_quiz2;

    /**
     * AdMob group, laid out like the AppLovin one: master and per-format switches, followed by
     * unit id strings.
     */
    @SerializedName("admob_on_off")
    private int admob_on_off;
    @SerializedName("admob_banner_ads_on_off")
    private int admob_banner_ads_on_off;
    @SerializedName("admob_native_ads_on_off")
    private int admob_native_ads_on_off;
    @SerializedName("admob_open_ads_on_off")
    private int admob_open_ads_on_off;
    @SerializedName("admob_banner_id")
    private String admob_banner_id;
    @SerializedName("admob_open_id")
    private String admob_open_id;
    @SerializedName("admob_native_id")
    private String admob_native_id;
    /**
     * A separate switch for native ads during video play, independent of admob_native_ads_on_off.
     */
    @SerializedName("native_ads_on_play_video")
    private int native_ads_on_play_video;

    @SerializedName("admob_inter_id")
    private String admob_inter_id;
    @SerializedName("admob_banner_next")
    private int admob_banner_next;


    /**
     * The iron_ group has one app id string instead of per-format unit ids, plus master, banner
     * and per-screen interstitial ints.
     */
    @SerializedName("iron_on_off")
    private int iron_on_off;
    @SerializedName("iron_banner_ads_on_off")
    private int iron_banner_ads_on_off;
    @SerializedName("iron_app_id")
    private String iron_app_id;

    @SerializedName("iron_intertitial_start")
    private int iron_intertitial_start;
    @SerializedName("iron_intertitial_next")
    private int iron_intertitial_next;
    @SerializedName("iron_intertitial_option1")
    private int iron_intertitial_option1;
    @SerializedName("iron_intertitial_option2")
    private int iron_intertitial_option2;
    @SerializedName("iron_intertitial_quiz1")
    private int iron_intertitial_quiz1;
    @SerializedName("iron_intertitial_quiz2")
    private int iron_intertitial_quiz2;


    @SerializedName("iron_banner_next")
    private int iron_banner_next;
    @SerializedName("iron_banner_start")
    private int iron_banner_start;
    /**
     * An AdMob interstitial switch for the splash, kept apart from admob_open_ads_on_off.
     */
    @SerializedName("admob_intertitial_splash")
    private int admob_intertitial_splash;
    /**
     * Banner placement matrix: one int per network (admob, applovin, iron) and per screen (quiz1,
     * quiz2, option1, option2), twelve keys in all.
     */
    @SerializedName("banner_admob_on_quiz1")
    private int banner_admob_on_quiz1;
    @SerializedName("banner_admob_on_quiz2")
    private int banner_admob_on_quiz2;
    @SerializedName("banner_admob_on_option1")
    private int banner_admob_on_option1;
    @SerializedName("banner_admob_on_option2")
    private int banner_admob_on_option2;
    @SerializedName("banner_applovin_on_quiz1")
    private int banner_applovin_on_quiz1;
    @SerializedName("banner_applovin_on_quiz2")
    private int banner_applovin_on_quiz2;
    @SerializedName("banner_applovin_on_option1")
    private int banner_applovin_on_option1;
    @SerializedName("banner_applovin_on_option2")
    private int banner_applovin_on_option2;
    @SerializedName("banner_iron_on_quiz1")
    private int banner_iron_on_quiz1;
    @SerializedName("banner_iron_on_quiz2")
    private int banner_iron_on_quiz2;
    @SerializedName("banner_iron_on_option1")
    private int banner_iron_on_option1;
    @SerializedName("banner_iron_on_option2")
    private int banner_iron_on_option2;
    /**
     * Native placement ints for admob and applovin, each on quiz1, quiz2 and home. There are no
     * iron native keys.
     */
    @SerializedName("native_admob_on_quiz1")
    private int native_admob_on_quiz1;
    @SerializedName("native_admob_on_quiz2")
    private int native_admob_on_quiz2;
    @SerializedName("native_admob_on_home")
    private int native_admob_on_home;
    @SerializedName("native_applovin_on_quiz1")
    private int native_applovin_on_quiz1;
    @SerializedName("native_applovin_on_quiz2")
    private int native_applovin_on_quiz2;
    @SerializedName("native_applovin_on_home")
    private int native_applovin_on_home;
    @SerializedName("vadharani_native_on_off")
    private int vadharani_native_on_off;

    /**
     * Getters return the raw parsed values with no defaulting, so callers must handle null strings
     * and unexpected int values themselves.
     */
    public int getVadharani_native_on_off() {
        return vadharani_native_on_off;
    }

    public int getSecond_bottom_native_on_off() {
        return second_bottom_native_on_off;
    }

    public int getStartbtn_on_off() {
        return startbtn_on_off;
    }

    public int getSticker_btn_on_off() {
        return sticker_btn_on_off;
    }

    public int getPiano_btn_on_off() {
        return piano_btn_on_off;
    }

    public int getCall_btn_on_off() {
        return call_btn_on_off;
    }

    public int getSecond_native_layout_on_off() {
        return second_native_layout_on_off;
    }

    public int getYoutbtn_on_off() {
        return youtbtn_on_off;
    }

    public String getYtthumburl() {
        return ytthumburl;
    }

    public String getYtthumburl2() {
        return ytthumburl2;
    }

    public int getVideo_online_on_off() {
        return video_online_on_off;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideolink_domain() {
        return videolink_domain;
    }

    public String getYtplayerurl() {
        return ytplayerurl;
    }

    public int getNextscreen_on_off() {
        return nextscreen_on_off;
    }

    public int getThirdscreen_on_off() {
        return thirdscreen_on_off;
    }

    public  int getQuiz_button_on_off(){return quiz_button_on_off;}

    public  String getQuiz_link(){return quiz_link;}

    /**
     * Returns null when onesignal_id was missing, even if getOnesignal_on_off() returns 1.
     */
    public String getOnesignal_id() {
            return onesignal_id;
    }


    public int getOnesignal_on_off() {
        return onesignal_on_off;
    }


    public int getStartscreen_on_off() {
        return startscreen_on_off;
    }

   /**
    * Returns 0 when the key is absent, which any caller using it as a divisor or loop bound has to
    * handle.
    */
   public int getInter_ads_count() {
        return inter_ads_count;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getText_for_claim() {
        return text_for_claim;
    }

    public String getLive_status_btn_text() {
        return live_status_btn_text;
    }

    public String getNotlive_text() {
        return notlive_text;
    }

    public String getNotlive_app_link() {
        return notlive_app_link;
    }

    public int getNative_ads_on_play_video() {
        return native_ads_on_play_video;
    }

    /**
     * Returns the id as parsed, or null if the key was missing, with no check that it is
     * non-empty.
     */
    public String getAdmob_inter_id() {
        return admob_inter_id;
    }

    public int getAdx_fully_off() {
        return adx_fully_off;
    }

    public String getAdx_inter_id() {
        return adx_inter_id;
    }

    public String getAdx_open_id() {
        return adx_open_id;
    }

    public String getAdx_native_id() {
        return adx_native_id;
    }

    public String getAdx_banner_id() {
        return adx_banner_id;
    }

    /**
     * Master switches per network. The per-format switches are separate keys, so both must be read
     * to know whether a format is on.
     */
    public int getApplovin_on_off() {
        return applovin_on_off;
    }

    public int getAdmob_on_off() {
        return admob_on_off;
    }

    public int getIron_on_off() {
        return iron_on_off;
    }

    public int getApplovin_banner_ads_on_off() {
        return applovin_banner_ads_on_off;
    }

    public int getApplovin_native_ads_on_off() {
        return applovin_native_ads_on_off;
    }

    public int getAdmob_banner_ads_on_off() {
        return admob_banner_ads_on_off;
    }

    public int getAdmob_native_ads_on_off() {
        return admob_native_ads_on_off;
    }

    public int getIron_banner_ads_on_off() {
        return iron_banner_ads_on_off;
    }

    public int getAdmob_open_ads_on_off() {
        return admob_open_ads_on_off;
    }

    public String getAdmob_open_id() {
        return admob_open_id;
    }

    public String getApplovin_banner_id() {
        return applovin_banner_id;
    }

    public String getApplovin_native_id() {
        return applovin_native_id;
    }

    public String getAdmob_banner_id() {
        return admob_banner_id;
    }

    public String getAdmob_native_id() {
        return admob_native_id;
    }

    public String getIron_app_id() {
        return iron_app_id;
    }

    /**
     * Returns the value of the key spelled applovin_intertial_id, the only AppLovin interstitial
     * unit id this class exposes.
     */
    public String getApplovin_intertial_id() {
        return applovin_intertial_id;
    }
}
