/*
 * Checks the start, next, third and privacy screens against configs parsed from a lenient JSON
 * string into AdConfigHolder. Each test builds the activity through its full lifecycle, clicks
 * views, drains the main looper and reads the next started intent. The config in place at creation
 * decides what each button opens and which buttons hide. The policy-acceptance flag lives in
 * SharedPreferences, and once it is set the policy dialog no longer shows.
 */
package com.evrirel.paino.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Left without its closing brace: config appends the extra fields, each starting with a comma,
     * and then the brace. Every flag starts on, and a key repeated in the extra fields replaces
     * the earlier value.
     */
    private static final String ALL_ON = "{live_status:1,startbtn_on_off:1,youtbtn_on_off:1,nextscreen_on_off:1,"
            + "thirdscreen_on_off:1,piano_btn_on_off:1,quiz_button_on_off:1,call_btn_on_off:1,sticker_btn_on_off:1,"
            + "privacy_link:'https://appconfig.example/privacy.html',notlive_app_link:'https://store.example/app'";

    private static void config(String extra) {
        AdConfigHolder.config = new Gson().fromJson(ALL_ON + extra + "}", AppStructureBase.class);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Clicks the view and returns the class name of the screen it started. */
    private static String click(Activity activity, View view) {
        // performClick runs the listener even on a view that is GONE, which the tests with screens
        // switched off rely on.
        view.performClick();
        // Draining the looper lets any posted navigation run before the intent is read.
        shadowOf(activity.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void policyAcceptIsStoredAndTheDialogStaysAway() {
        config("");
        StartActivity first = start(StartActivity.class);
        // No acceptance is stored yet, so the first launch shows the policy dialog.
        assertTrue(first.policyDialog.isShowing());
        first.policyDialog.findViewById(R.id.acceptbtn).performClick();
        assertFalse(first.policyDialog.isShowing());
        assertFalse(first.isFinishing());
        assertTrue(first.getSharedPreferences("AppTimeHandler.SHARED_PREFERENCE", 0)
                .getBoolean("AppTimeHandler.SP_CONDITIONS", false));
        // The stored flag stops the next launch from creating the dialog at all.
        assertNull(start(StartActivity.class).policyDialog);
    }

    @Test
    public void policyViewOpensPrivacyAndExitCloses() {
        config("");
        StartActivity activity = start(StartActivity.class);
        // The view button opens the Privacy screen, and the exit button then finishes the
        // activity.
        assertEquals(Privacy.class.getName(), click(activity, activity.policyDialog.findViewById(R.id.viewbtn)));
        activity.policyDialog.findViewById(R.id.exitbtn).performClick();
        assertTrue(activity.isFinishing());

        Privacy privacy = start(Privacy.class);
        // Privacy's WebView is the first child of the content frame and loads privacy_link.
        WebView webView = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://appconfig.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void startButtonsFollowTheConfig() {
        config("");
        StartActivity activity = start(StartActivity.class);
        assertEquals(NextActivity.class.getName(), click(activity, activity.classicButton));
        // The classic button also finishes StartActivity, so a fresh one is built for the YouTube
        // button.
        assertTrue(activity.isFinishing());
        activity = start(StartActivity.class);
        assertEquals(com.evrirel.paino.tube.MainActivity.class.getName(), click(activity, activity.youtubeButton));

        config(",nextscreen_on_off:0,youtbtn_on_off:0,startbtn_on_off:0");
        activity = start(StartActivity.class);
        // With nextscreen off, the classic button skips NextActivity and opens MainActivity, even
        // though both buttons are hidden.
        assertEquals(MainActivity.class.getName(), click(activity, activity.classicButton));
        assertEquals(View.GONE, activity.classicButton.getVisibility());
        assertEquals(View.GONE, activity.youtubeButton.getVisibility());
    }

    @Test
    public void notLiveNoticeOpensTheNewAppLink() {
        config(",live_status:0");
        // Built without its lifecycle so the acceptance flag is stored before onCreate; the policy
        // dialog then stays away and the latest dialog is the not-live notice.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).get();
        activity.getSharedPreferences("AppTimeHandler.SHARED_PREFERENCE", 0).edit()
                .putBoolean("AppTimeHandler.SP_CONDITIONS", true).apply();
        activity = start(StartActivity.class);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens notlive_app_link with ACTION_VIEW.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://store.example/app", intent.getDataString());
    }

    @Test
    public void nextEntriesOpenTheirScreensOrHide() {
        config("");
        NextActivity next = start(NextActivity.class);
        // Each entry opens its own screen, and the classic entry goes to ThirdActivity while
        // thirdscreen is on.
        assertEquals(ThirdActivity.class.getName(), click(next, next.classicButtonLayout));
        assertEquals(QuizoptionActivity.class.getName(), click(next, next.quizButtonLayout));
        assertEquals(com.evrirel.paino.fragment.CallActivity.class.getName(), click(next, next.videoCallButtonLayout));
        assertEquals(com.evrirel.paino.fragment.StickerActivity.class.getName(), click(next, next.stickerButtonLayout));

        config(",thirdscreen_on_off:0,quiz_button_on_off:0,call_btn_on_off:0,sticker_btn_on_off:0,piano_btn_on_off:0");
        next = start(NextActivity.class);
        // With thirdscreen off, the classic entry falls through to MainActivity, and every entry
        // hides.
        assertEquals(MainActivity.class.getName(), click(next, next.classicButtonLayout));
        for (View entry : new View[]{next.classicButtonLayout, next.quizButtonLayout, next.videoCallButtonLayout,
                next.stickerButtonLayout}) {
            assertEquals(View.GONE, entry.getVisibility());
        }
    }

    @Test
    public void thirdButtonsOpenHome() {
        config("");
        // A fresh ThirdActivity per button, since each click finishes the activity it runs in.
        for (int id : new int[]{R.id.btn_classic, R.id.btn_arcade, R.id.btn_raining, R.id.btn_tilt}) {
            ThirdActivity third = start(ThirdActivity.class);
            assertEquals(MainActivity.class.getName(), click(third, third.findViewById(id)));
            assertTrue(third.isFinishing());
        }
    }
}
