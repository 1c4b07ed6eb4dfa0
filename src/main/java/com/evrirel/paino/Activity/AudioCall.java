package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrirel.paino.R;

/**
 * Audio call screen, opened from the audio call cards and the chat's call icon. End closes it.
 */
public class AudioCall extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);
        findViewById(R.id.btn_end_audio_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
