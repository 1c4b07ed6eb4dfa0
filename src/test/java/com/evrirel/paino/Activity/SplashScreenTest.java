/*
 * Runs SplashScreen against a MockWebServer that the paino.server property routes every Retrofit
 * request to. The tests check which screen a config answer opens, what an empty or failed answer
 * shows, and how an offline start retries. The request runs off the main thread and its callback
 * is posted back to the main looper, so tests poll with await rather than idling once.
 */
package com.evrirel.paino.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evrirel.paino.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.RetrofitClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests reach the normal hosts.
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 6000 rounds of idling plus a 10 ms sleep, about a minute; on timeout it returns
        // quietly and the caller's assertion fails.
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Launches the splash against one server answer and returns the screen it opened, or null. */
    private String launch(MockResponse answer) throws InterruptedException {
        server.enqueue(answer);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        // Stops on either outcome: a started screen or a toast.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > 0);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void configOpensTheFirstEnabledScreen() throws Exception {
        // The keys are unquoted, which Gson's lenient parsing accepts. Start opens when it is on,
        // otherwise next, then third, and with none on MainActivity opens.
        String[] flags = {"startscreen_on_off:1,nextscreen_on_off:1", "nextscreen_on_off:1,thirdscreen_on_off:1",
                "thirdscreen_on_off:1", "startscreen_on_off:0"};
        Class<?>[] screens = {StartActivity.class, NextActivity.class, ThirdActivity.class, MainActivity.class};
        for (int i = 0; i < flags.length; i++) {
            assertEquals(screens[i].getName(), launch(new MockResponse().setBody("{" + flags[i] + "}")));
        }
        // takeRequest returns the first recorded request, and its path shows that the rewrite kept
        // the path and query.
        String path = server.takeRequest().getPath();
        assertTrue(path, path.startsWith("/studio/tilegame/adddata2.php?"));
        assertTrue(path, path.endsWith("&pckg=com.evrirel.paino"));
    }

    @Test
    public void emptyOrFailedAnswerShowsTheBugNotice() throws Exception {
        String bug = RuntimeEnvironment.getApplication().getString(R.string.app_bug_txt);
        assertNull(launch(new MockResponse().setBody("")));
        assertEquals(bug, ShadowToast.getTextOfLatestToast());
        // Resetting the toast count keeps the second launch's wait from ending on the first toast.
        ShadowToast.reset();
        assertNull(launch(new MockResponse().setResponseCode(500)));
        assertEquals(bug, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheNoticeAndFetchesAgainAfterTwoSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, the splash shows the notice instead of sending a request.
        shadowOf(manager).setActiveNetworkInfo(null);
        server.enqueue(new MockResponse().setBody("{startscreen_on_off:1}"));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(context.getString(R.string.confirm_network_status), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        shadowOf(manager).setActiveNetworkInfo(online);
        // The retry waits the full 2000 ms, so nothing is sent at 1999 and the fetch starts after
        // one more millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, server.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent[] next = new Intent[1];
        // The answer enqueued before the launch is still waiting, and it opens StartActivity.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
