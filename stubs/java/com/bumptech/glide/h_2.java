package com.bumptech.glide;

/**
 * Stand-in for a shortened Glide name (used by app.util.CoroutineUtils as a lock object and by
 * SplashScreen as a lazily made shared instance); not part of Glide. It holds no state.
 */
public final class h_2 {
    /** The shared instance, made on first use by SplashScreen. */
    public static h_2 h;
}
