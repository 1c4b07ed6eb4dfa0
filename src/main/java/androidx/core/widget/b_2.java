package androidx.core.widget;

import com.evrirel.paino.Activity.SplashScreen;

/**
 * The task SplashScreen posts when it finds no network: it asks for the app config again, which
 * posts another such task while the device stays offline.
 */
public final class b_2 implements Runnable {
    public final SplashScreen screen;
    public final int kind;

    public b_2(SplashScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.screen.fetchAppStructure();
    }
}
