/*
 * Robolectric tests of the video screens: the category home, the video list and the player. Each
 * test first parses a config into the static AdConfigHolder.config, which the activities read when
 * built, so config must come before buildActivity. Views are clicked, the paused main looper is
 * run, and the intent each click queued is checked. The online test also starts a local HTTP
 * server and names it in the paino.server property.
 */
package com.evrirel.paino.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import ads.AdConfigHolder;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static void config(int online, String file) {
        // Single quotes keep the literal free of escapes and become double quotes before parsing.
        // For example, config(1, "videodata.json") sets video_online_on_off to 1 and video_link to
        // "videos/videodata.json".
        AdConfigHolder.config = new Gson().fromJson(("{'startbtn_on_off':1,'video_online_on_off':" + online
                + ",'videolink_domain':'https://video-service.example/','video_link':'videos/" + file
                + "','ytplayerurl':'https://yt.example/v=','text_for_claim':'Claim'}").replace('\'', '"'), AppStructureBase.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of 20 ms, about a minute, running the main looper each round so
        // results posted back from background work arrive.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(View parent, int list, int pos) {
        // findViewHolderForAdapterPosition returns null until the rows are laid out, which this
        // idle lets happen.
        idle();
        return ((RecyclerView) parent.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the activity it started. */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        idle();
        // The returned intent leaves the shadow's queue, so each click is matched to its own
        // intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offlineHomeOpensCategoryAndVideos() {
        config(0, "");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        assertEquals(View.VISIBLE, home.scrollView.getVisibility());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        View category = row(root, R.id.categoryrecycler, 1);
        assertEquals("Easy Songs", text(category, R.id.title));
        Intent list = click(home, category);
        assertEquals(VideolistActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("pos"));

        // Each home videolistrecycler row holds a nested videolistrecycler; item 1 of row 2's
        // nested list opens the player.
        View videoRow = row(root, R.id.videolistrecycler, 2);
        assertEquals("Finger Drills", text(videoRow, R.id.titleeeee));
        assertEquals("2", click(home, videoRow).getStringExtra("pos"));
        Intent play = click(home, row(videoRow, R.id.videolistrecycler, 1));
        assertEquals(PlayvideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("pnDrill0002", play.getStringExtra("ytid"));

        // Built from the category click's intent, so the list shows category 1: two videos, the
        // second being pnSongs0002.
        VideolistActivity videos = Robolectric.buildActivity(VideolistActivity.class, list).setup().get();
        View listRoot = videos.getWindow().getDecorView();
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.categoryrecycler)).getAdapter().getItemCount());
        assertEquals("pnSongs0002", click(videos, row(listRoot, R.id.categoryrecycler, 1)).getStringExtra("ytid"));
        videos.findViewById(R.id.backicon).performClick();
        assertTrue(videos.isFinishing());

        // Back starts the other MainActivity, the one in com.evrirel.paino.Activity.
        home.onBackPressed();
        assertEquals(com.evrirel.paino.Activity.MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineHomeReadsServerAndHidesListOnFailure() throws Exception {
        // Port 0 takes a free port, which is read back from the server's address.
        HttpServer server = StubServer.start(0);
        System.setProperty("paino.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            config(1, "videodata.json");
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Loading is asynchronous, so the test waits for the list instead of checking right
            // after setup.
            waitFor(() -> home.scrollView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.progressBar.getVisibility());
            assertEquals("New Lessons", text(row(home.getWindow().getDecorView(), R.id.categoryrecycler, 0), R.id.title));
            // categoryModel is static and filled from the server response; category 1's first
            // video has image svDuets0001.
            assertEquals("svDuets0001", MainActivity.categoryModel.getData().get(1).getCat1().get(0).getImage());

            // With video_link pointing at missing.json the load fails: a retry toast is shown and
            // the list stays hidden.
            config(1, "missing.json");
            MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> "Try After Some Time".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, failed.scrollView.getVisibility());
        } finally {
            // Done in finally so a failed assertion leaves neither the property nor the server
            // behind for later tests.
            System.clearProperty("paino.server");
            server.stop(0);
        }
    }

    @Test
    public void playerLoadsChosenVideoWithControlsShareAndRate() {
        config(0, "");
        PlayvideoActivity player = Robolectric.buildActivity(PlayvideoActivity.class,
                new Intent().putExtra("ytid", "pnSongs0002")).setup().get();
        assertEquals("Claim", text(player.findViewById(android.R.id.content), R.id.copyclaimtext));
        // native_ads_on_play_video is 0: the ad slot shows nothing.
        assertEquals(View.GONE, player.findViewById(R.id.shimmer_view_container).getVisibility());
        TextView playPause = player.youTubePlayerView.findViewById(R.id.video_play_pause);
        TextView fullScreen = player.youTubePlayerView.findViewById(R.id.video_full_screen);

        // The WebView is a shadow: bring the network up, then answer as the player page would.
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The WebView sits two levels inside youTubePlayerView; the player registered its bridge
        // on it under the name YouTubePlayerBridge.
        WebView web = (WebView) ((ViewGroup) player.youTubePlayerView.getChildAt(0)).getChildAt(0);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // API ready, then player ready, as the page would report them, makes the player load the
        // chosen id.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        // The URL is also the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('pnSongs0002'"));

        bridge.sendStateChange("PLAYING");
        idle();
        assertEquals("Pause", playPause.getText().toString());
        // Each click sends the opposite of the current state to the page: pause while playing,
        // then play.
        playPause.performClick();
        idle();
        assertEquals("javascript:pauseVideo()", shadowOf(web).getLastLoadedUrl());
        playPause.performClick();
        idle();
        assertEquals("javascript:playVideo()", shadowOf(web).getLastLoadedUrl());
        // The label changes within the click itself, so no looper run is needed.
        fullScreen.performClick();
        assertEquals("Exit full screen", fullScreen.getText().toString());

        // The chooser wraps the share intent; its text is ytplayerurl followed by the video id.
        Intent share = click(player, player.findViewById(R.id.sharevideo));
        assertEquals("Watch Video https://yt.example/v=pnSongs0002",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=com.evrirel.paino",
                click(player, player.findViewById(R.id.rateapp)).getDataString());
    }
}
