/*
 * Click handler keyed by a kind number: kind 0 releases the call player and closes the Calling
 * screen, kind 1 backs out of the quiz, kinds 2 and 3 go through AdManager.showAd, kind 4 runs a
 * StickerAction, and any other kind returns from a paused game to the menu. The game branch needs
 * the fragment's engine, listener and pauseDialog to be set, and throws an uninitialized-property
 * error naming the first one that is null.
 */
package com.evrirel.paino.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import ads.AdManager;
import app.screens.CallFragment;
import game.GamePauseFragment;
import game.MenuActionListener;
import engine.GameEngine;
import kotlin.jvm.internal.Intrinsics;
import navigation.MenuAction;
import com.evrirel.paino.sticker.StickerAction;

public final class PauseMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PauseMenuClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Calling calling = (Calling) this.target;
                // Release comes before finish and the ad call; any exception here is swallowed, so
                // a failing release also skips finish and the ad.
                try {
                    calling.player.release();
                    calling.finish();
                    AdManager.showAd(calling, null, false);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 1: {
                QuizActivity quizActivity = (QuizActivity) this.target;
                quizActivity.onBackPressed();
                return;
            }
            case 2: {
                StartActivity startActivity = (StartActivity) this.target;
                AdManager.showAd(startActivity, new Intent(startActivity, com.evrirel.paino.tube.MainActivity.class), true);
                return;
            }
            case 3: {
                CallFragment callFragment = (CallFragment) this.target;


                Intent intent = new Intent(callFragment.getActivity(), QuizoptionActivity.class);
                AdManager.showAd(callFragment.getActivity(), intent, true);

                return;
            }
            case 4: {
                ((StickerAction) this.target).execute();
                return;
            }
            default: {
                GamePauseFragment gamePauseFragment = (GamePauseFragment) this.target;
                // The engine is stopped before the MENU action is delivered and the dialog is
                // dismissed last; if listener is null, the engine has already been stopped when
                // the error is thrown.
                GameEngine gameEngine = gamePauseFragment.engine;
                if (gameEngine != null) {
                    gameEngine.stop();
                    MenuActionListener menuActionListener = gamePauseFragment.listener;
                    if (menuActionListener != null) {
                        menuActionListener.onMenuAction(MenuAction.MENU);
                        Dialog dialog = gamePauseFragment.pauseDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pauseDialog");
                            // The throw is never reached, because the Kotlin runtime call above
                            // always throws.
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("engine");
                    throw null;
                }
            }
        }
    }
}
