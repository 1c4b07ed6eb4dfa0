package com.evrirel.paino.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrirel.paino.R;

/**
 * The video call in progress. Its sound loops while the screen exists; End releases the player and
 * closes the screen.
 */
public class Calling extends AppCompatActivity {
    public MediaPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        player = MediaPlayer.create(this, R.raw.ring_msg);
        player.setLooping(true);
        player.start();
        findViewById(R.id.btn_end_call).setOnClickListener(new PauseMenuClickListener(this, 0));
        findViewById(R.id.btn_call_speaker).setOnClickListener(new ActivityClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the sound when the screen closes by back; after End this second release does nothing.
        player.release();
    }
}
