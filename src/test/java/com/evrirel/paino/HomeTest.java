/*
 * Robolectric tests of the home screen, its call cards and the video call screens. start() writes
 * the ad config just before building each activity, with every feature switch on unless a test
 * appends overrides. Because the config is one static field, each screen sees the config written
 * for it. shown() and click() idle the main looper so fragment transactions and click handlers
 * finish before the fragment manager or shadow activity is queried. Before each test, every media
 * source gets a default MediaInfo, so ring sounds can play and their player states can be checked.
 */
package com.evrirel.paino;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evrirel.paino.Activity.*;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.sticker.StickerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.AdConfigHolder;

/** Home screen (tabs, drawer, exit dialog), the call cards and the video call screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static <T extends Activity> T start(Class<T> cls, String flags) {
        // flags is placed inside the braces, so it must start with a comma. A repeated key there
        // replaces the earlier value; for example, piano_btn_on_off:0 turns the piano tab off.
        AdConfigHolder.config = new Gson().fromJson("{call_btn_on_off:1,sticker_btn_on_off:1,piano_btn_on_off:1,"
                + "quiz_button_on_off:1,youtbtn_on_off:1,onesignal_on_off:1,onesignal_id:'id'" + flags + "}", AppStructureBase.class);
        // setup() runs create through resume, so the screen reads AdConfigHolder.config while it
        // is being built.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static Fragment shown(MainActivity home) {
        // Idling first lets a pending fragment transaction commit before the container is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    /** Clicks the view and returns the class name (or else the action) of what it started, or null. */
    private static String click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns the component's class name for an explicit intent and the action for an implicit
        // one, such as a permission request.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void tabsAndDrawerShowTheirFragments() throws InterruptedException {
        MainActivity home = start(MainActivity.class, "");
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        // With its switch on, the piano fragment is the first one shown.
        assertSame(home.pianoFragment, shown(home));
        // Clicking the item's view goes through the bottom navigation's listener, as a tap would.
        tabs.findViewById(R.id.game).performClick();
        assertSame(home.callFragment, shown(home));
        tabs.findViewById(R.id.home).performClick();
        assertSame(home.stickerFragment, shown(home));
        // Its pack load ends here, not in a later test whose environment it would meet.
        StickerTest.loaded(home.stickerFragment.getView());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer is opened first so the test can check that choosing an item closes it.
        drawer.openDrawer(GravityCompat.START);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.piano, 0);
        // Choosing piano in the drawer must also select the piano tab.
        assertEquals(R.id.piano, tabs.getSelectedItemId());
        assertSame(home.pianoFragment, shown(home));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity home = start(MainActivity.class, "");
        // Back does not finish at once; it opens a dialog with yes and no buttons.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        // No dismisses the dialog and keeps the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A fresh dialog is fetched because the previous one was dismissed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void callCardsOpenTheirScreens() {
        // With the piano switch off, the call fragment is shown first and the piano item is gone
        // from the menu.
        MainActivity home = start(MainActivity.class, ",piano_btn_on_off:0");
        assertSame(home.callFragment, shown(home));
        assertNull(((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getMenu().findItem(R.id.piano));
        // CallActivity is built as an activity of its own and must offer the same cards as the
        // home screen's call fragment.
        CallActivity calls = start(CallActivity.class, "");
        // Parallel arrays: the card at each index must start the screen at the same index, both
        // from home and from the standalone screen.
        int[] cards = {R.id.audiocallcard, R.id.chatcard, R.id.videocallcard, R.id.quizcard, R.id.ytcard};
        Class<?>[] screens = {AudioCall.class, ChatActivity.class, VideoCallActivity.class, QuizoptionActivity.class,
                com.evrirel.paino.tube.MainActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Intents started from the fragment are recorded on its host activity's shadow, so
            // click gets home here.
            assertEquals(screens[i].getName(), click(home, home.callFragment.getView().findViewById(cards[i])));
            assertEquals(screens[i].getName(), click(calls, calls.findViewById(cards[i])));
        }
        // Back on the standalone call screen starts MainActivity.
        calls.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(calls).getNextStartedActivity().getComponent().getClassName());
        // quiz_button_on_off and youtbtn_on_off at 0 hide quizcard and ytcard as GONE.
        calls = start(CallActivity.class, ",quiz_button_on_off:0,youtbtn_on_off:0");
        assertEquals(View.GONE, calls.findViewById(R.id.quizcard).getVisibility());
        assertEquals(View.GONE, calls.findViewById(R.id.ytcard).getVisibility());
    }

    @Test
    public void videoCallIsTakenAfterTheCameraIsGrantedAndEnded() {
        VideoCallActivity ringing = start(VideoCallActivity.class, "");
        // The ring is already playing after setup.
        assertTrue(ringing.player.isPlaying());
        View accept = ringing.findViewById(R.id.btn_accept);
        // Without the camera permission, accept requests it, and that request shows up as an
        // intent with the REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(ringing, accept));
        assertEquals(Manifest.permission.CAMERA, shadowOf(ringing).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(ringing.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same button starts Calling.
        assertEquals(Calling.class.getName(), click(ringing, accept));
        Calling call = start(Calling.class, "");
        assertTrue(call.player.isPlaying());
        call.findViewById(R.id.btn_end_call).performClick();
        // Ending the call releases its player, shown by State.END, and finishes the activity.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.player).getState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineStopsTheRingAndCloses() {
        VideoCallActivity ringing = start(VideoCallActivity.class, "");
        ringing.findViewById(R.id.btn_decline).performClick();
        // Decline stops the ring without releasing it (STOPPED, not END) and finishes the screen.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ringing.player).getState());
        assertTrue(ringing.isFinishing());
    }
}
