/*
 * Lets the user pick between a question-and-answer quiz and a word quiz. Each tile's listener is
 * built with this activity. A top native ad and an optional bottom native ad are loaded in
 * separate try blocks. Pressing back finishes this screen and starts MainActivity through
 * startActivityLogged.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import ads.AdManager;
import ads.AdConfigHolder;
import com.safedk.android.utils.Logger;

public class QuizoptionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout wordQuizButton, qaQuizButton;

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizoption);


        qaQuizButton = findViewById(R.id.qaquiz);
        wordQuizButton = findViewById(R.id.wordquiz);

        // Each tile's listener receives this activity; the action it takes depends on that
        // listener's own code.
        qaQuizButton.setOnClickListener(new ShareClickListener(this, 0));

        wordQuizButton.setOnClickListener(new MenuClickListener(this, 0));

        try {
            FrameLayout frameLayout = findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
            AdManager.initAds();
            AdManager.showNativeAd(this, frameLayout, shimmerFrameLayout);
        } catch (Exception ignored) {

        }
        // Kept apart from the block above so that a failing top ad does not stop the bottom ad,
        // which also needs the flag to be exactly 1.
        try {
            if ( AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bottomAdContainer = findViewById(R.id.bottom_native);
                AdManager.initAds();
                AdManager.showBottomNativeAd(this, bottomAdContainer);
            }
        } catch (Exception ignored) {

        }

    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // super finishes the activity by default. MainActivity is then started explicitly, so back
        // always lands on the main screen.
        super.onBackPressed();
        startActivityLogged(this, new Intent(QuizoptionActivity.this, MainActivity.class));
        finish();
    }


}
