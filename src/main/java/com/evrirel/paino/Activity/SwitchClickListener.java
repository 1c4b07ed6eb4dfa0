/*
 * One click listener shared by several screens. The id given at construction decides the type the
 * target is cast to and what a click does. Callers must pair each id with the matching target
 * type, because a mismatch fails with ClassCastException on click.
 */
package com.evrirel.paino.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evrirel.paino.fragment.StickerActivity;

import ads.AdConfigHolder;
import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import engine.GameEngine;
import game.GamePauseFragment;
import app.screens.CallFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SwitchClickListener(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 stops the player and closes the video call. Id 1 and 2 show an interstitial before
        // a new screen. Id 3 does the same from a CallFragment's host activity. Any other id
        // resumes a paused game.
        switch (this.id) {
            case 0:
                VideoCallActivity videocall = (VideoCallActivity) this.target;
                videocall.player.stop();
                videocall.finish();
                return;
            case 1:
                NextActivity nextActivity = (NextActivity) this.target;
                AdManager.showInterstitialAd(nextActivity, new Intent(nextActivity, StickerActivity.class), true);
                return;
            case 2:
                StartActivity startActivity = (StartActivity) this.target;
                // StartActivity passes id 2. A next-screen flag of 1 targets NextActivity; any
                // other value targets MainActivity.
                AdManager.showInterstitialAd(startActivity,
                        AdConfigHolder.config.getNextscreen_on_off() == 1 ? new Intent(startActivity, NextActivity.class)
                        : new Intent(startActivity, MainActivity.class), true);
                return;
            case 3:
                CallFragment callFragment = (CallFragment) this.target;
                Intent intent = new Intent(callFragment.getActivity(), VideoCallActivity.class);
                AdManager.showInterstitialAd(callFragment.getActivity(), intent, false);
                return;
            default:
                GamePauseFragment gamePauseFragment = (GamePauseFragment) this.target;
                GameEngine gameEngine = gamePauseFragment.engine;
                if (gameEngine != null) {
                    gameEngine.resume();
                    Dialog dialog = gamePauseFragment.pauseDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    } else {
                        // The engine is resumed before the dialog check, so a null pauseDialog
                        // throws UninitializedPropertyAccessException after the game has already
                        // resumed. The throw null after each intrinsic is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("pauseDialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("engine");
                    throw null;
                }
        }
    }
}
