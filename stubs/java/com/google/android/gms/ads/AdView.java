package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView (banner). With no fill it stays empty, as a real banner
 * with no ad does; when {@link StandInAds} fills its ad unit it shows a plain "Test ad" banner of
 * its size, on the main looper.
 */
public final class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (StandInAds.fills(adUnitId)) {
            StandInAds.deliver(() -> {
                TextView banner = new TextView(getContext());
                banner.setText("Test ad");
                banner.setTextColor(Color.BLACK);
                banner.setBackgroundColor(Color.LTGRAY);
                banner.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
            });
        }
    }
}
