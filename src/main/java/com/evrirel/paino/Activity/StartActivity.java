/*
 * Home screen after the splash. It applies remote config flags to show a not-live notice, hide
 * buttons and show native ads, and asks for privacy-policy acceptance while a stored flag is
 * false. Both dialogs are non-cancelable, so Back and outside taps do not close them. Button
 * clicks go to id 2 of several shared listener classes.
 */
package com.evrirel.paino.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;

import ads.AdConfigHolder;
import ads.AdManager;

public class StartActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout classicButton;
    public RelativeLayout youtubeButton;
    /**
     * Created only while the policy flag is false; stays null otherwise.
     */
    public AlertDialog policyDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        classicButton = findViewById(R.id.btn_classic);
        youtubeButton = findViewById(R.id.youticon);
        // SP_CONDITIONS defaults to false, so on a first launch, or after app data is cleared, the
        // policy dialog below is shown.
        SharedPreferences sp = getSharedPreferences("AppTimeHandler.SHARED_PREFERENCE", MODE_PRIVATE);
        Boolean conditions = sp.getBoolean("AppTimeHandler.SP_CONDITIONS", false);
        // A live status of 0 shows the notice. Its positive button gets a null listener here, and
        // the real one is attached by StartDialogShowListener once the dialog is shown.
        if (AdConfigHolder.config.getLive_status() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(
                    AdConfigHolder.config.getLive_status_btn_text(), null
            );
            builder.setTitle(R.string.app_name);
            builder.setMessage(AdConfigHolder.config.getNotlive_text());
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new StartDialogShowListener(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        }
        // A flag of 0 hides the button; any other value leaves it visible.
        if (AdConfigHolder.config.getYoutbtn_on_off() == 0) {
            youtubeButton.setVisibility(View.GONE);
        }
        if (AdConfigHolder.config.getStartbtn_on_off() == 0) {
            classicButton.setVisibility(View.GONE);
        }

        Animation animation;
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        ImageView ivobj = findViewById(R.id.audiocall);
        ivobj.startAnimation(animation);
        // SwitchClickListener with id 2 opens NextActivity or MainActivity behind an interstitial,
        // depending on the next-screen flag.
        classicButton.setOnClickListener(new SwitchClickListener(this, 2));
        youtubeButton.setOnClickListener(new PauseMenuClickListener(this, 2));
        // Failures while showing the native ad are swallowed, so the rest of onCreate still runs.
        try {
            FrameLayout adview= findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmer=findViewById(R.id.shimmer_view_container);
            AdManager.getInstance();
            AdManager.showNativeAd(this,adview,shimmer);
        }catch (Exception e){};
        // This dialog can open in the same onCreate as the not-live notice when the app is not
        // live and the policy is still pending.
        if (!conditions) {


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.policydlog, null);
            dialogBuilder.setView(dialogView);

            policyDialog = dialogBuilder.create();

            TextView textView = dialogView.findViewById(R.id.polictxt);
            CardView acceptbtn = dialogView.findViewById(R.id.acceptbtn);
            CardView exitbtn = dialogView.findViewById(R.id.exitbtn);
            CardView viewbtn = dialogView.findViewById(R.id.viewbtn);
            textView.setText(Html.fromHtml("By Clicking on Accept Button you will accept Privacy Policy"));

            acceptbtn.setOnClickListener(new ActivityClickListener(this, 2));
            exitbtn.setOnClickListener(new ChatSendClickListener(this, 2));
            viewbtn.setOnClickListener(new OptionClickListener(this, 2));

            policyDialog.setCancelable(false);
            policyDialog.show();

        }
        // The second native ad is shown only when its flag equals 1; exceptions are swallowed as
        // above.
        try {
            if (AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout adview2 = findViewById(R.id.bottom_native);
                AdManager.getInstance();
                AdManager.showBottomNativeAd(this, adview2);
            }
        } catch (Exception e) {
        }

    }


}
