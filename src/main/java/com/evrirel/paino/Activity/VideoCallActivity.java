package com.evrirel.paino.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrirel.paino.R;

/**
 * Incoming video call. The ring loops from the moment the screen is created until Decline stops it
 * or the screen is destroyed. Accept asks for the camera permission first; a tap once it is granted
 * opens Calling.
 */
public class VideoCallActivity extends AppCompatActivity {
    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        player = MediaPlayer.create(this, R.raw.ring_msg);
        player.setLooping(true);
        player.start();
        findViewById(R.id.btn_accept).setOnClickListener(new CallQuizClickListener(this, 0));
        findViewById(R.id.btn_decline).setOnClickListener(new SwitchClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Also ends the ring when Accept closes the screen.
        player.release();
    }
}
