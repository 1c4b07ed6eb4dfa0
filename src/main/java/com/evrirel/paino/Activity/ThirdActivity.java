/*
 * Third menu screen: wires four buttons to four shared listener classes, each built with id 1. It
 * shows a native ad and, when its flag allows, a bottom native ad, ignoring any failure from
 * either.
 */
package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;

import ads.AdConfigHolder;
import ads.AdManager;

public class ThirdActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout classicButton;
    public FrameLayout arcadeButton;
    public FrameLayout rainingButton;
    public FrameLayout tiltButton;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        classicButton=findViewById(R.id.btn_classic);
        arcadeButton=findViewById(R.id.btn_arcade);
        rainingButton=findViewById(R.id.btn_raining);
        tiltButton=findViewById(R.id.btn_tilt);

        classicButton.setOnClickListener(new QuizClickListener(this,1));
        arcadeButton.setOnClickListener(new ShareClickListener(this,1));
        rainingButton.setOnClickListener(new MenuClickListener(this,1));
        tiltButton.setOnClickListener(new ScreenActionClickListener(this,1));

        // Ad display errors are swallowed, so the buttons wired above stay usable.
        try {
            FrameLayout adview= findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmer=findViewById(R.id.shimmer_view_container);
            AdManager.getInstance();
            AdManager.showNativeAd(this,adview,shimmer);
        }catch (Exception e){};
        try {
            // The bottom native ad is shown only when its flag equals 1; other values skip it.
            if (AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout adview2 = findViewById(R.id.bottom_native);
                AdManager.getInstance();
                AdManager.showBottomNativeAd(this, adview2);
            }
        } catch (Exception e) {
        }
    }
}
