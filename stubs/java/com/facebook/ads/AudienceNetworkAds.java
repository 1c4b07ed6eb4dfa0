package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta Audience Network's AudienceNetworkAds. The app only initialises it (no
 * Audience Network ad is ever requested), and the stand-in has nothing to start, so
 * initialisation is complete on return.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
