package com.evrirel.paino.Activity;

/**
 * The task SplashScreen posts when it finds no network: it asks for the app config again, which
 * posts another such task while the device stays offline.
 */
public final class SplashRetryRunnable implements Runnable {
    public final SplashScreen screen;

    public SplashRetryRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.fetchAppStructure();
    }
}
