/*
 * Runs the app end to end in one Robolectric test and prints each screen it reaches. It starts an
 * HTTP server from StubServer and puts its address in the system property that RetrofitClient
 * reads. It then builds the splash screen and, in turn, each activity that the previous screen
 * starts, built from the intent that started it. awaitNext idles the main looper and polls the
 * shadow activity for the next started intent, printing toasts as their count grows. print walks
 * the visible view tree for texts, and save renders the final screen to a PNG. The finally block
 * clears the property and stops the server even when a screen fails to build.
 */
package com.evrirel.paino;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrirel.paino.Activity.SplashScreen;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;
import server.StubServer;

/**
 * The app's start (see README), not a test: runs the stand-in server of stubs/, points the app at
 * it, launches SplashScreen under Robolectric and follows the screens it opens, printing each one
 * with the texts, dialogs and toasts it shows. The last screen is saved as
 * target/screenshots/NAME.png. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Number of toasts already printed. It is kept across screens so each toast is printed once,
     * since ShadowToast's count keeps growing over the whole run.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0);
        // The URL uses the port the server reports, so it matches whatever port the server bound
        // for the argument 0.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // setup() runs create through resume, so the splash screen's own start logic has run
            // before polling begins.
            Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
            print(screen);
            // The loop ends when a screen starts nothing within awaitNext's wait, and the last
            // screen built is the one saved.
            for (Intent next; (next = awaitNext(screen)) != null; ) {
                // Only explicit intents can be followed, because the class name is read from the
                // intent's component.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Building the activity with the intent keeps its extras available to the new
                // screen, as on a device.
                screen = Robolectric.buildActivity(cls, next).setup().get();
                print(screen);
            }
            save(screen);
        } finally {
            // Clearing the property keeps later code in the same JVM from using this server's
            // address after it stops.
            System.clearProperty(RetrofitClient.SERVER_PROPERTY);
            server.stop(0);
        }
    }

    /** Waits up to 5 s for the screen to start another one, printing the toasts shown meanwhile. */
    private Intent awaitNext(Activity screen) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give the 5 s bound. idle() first runs everything due on
        // the main looper, and the sleep gives other threads time to post more.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The counter catches up with ShadowToast's total, so each toast shown since the last
            // round gets a line.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity removes the intent it returns, so each start is seen once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // Null tells start() that the chain of screens has ended.
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("  shows: " + texts(screen.getWindow().getDecorView(), new ArrayList<>()));
        // The latest dialog may come from an earlier screen, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
    }

    /**
     * Depth-first walk that appends to out and returns it. A view that is INVISIBLE or GONE drops
     * its whole subtree, and empty TextViews are skipped.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons and EditTexts are TextView subclasses, so their texts are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 1920 layout whatever the window's own size. Measure and
        // then layout must both run before draw can render anything.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity's simple class name, so a rerun that ends on the
        // same screen overwrites it.
        File file = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screenshots when it is missing; its result is not checked.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
