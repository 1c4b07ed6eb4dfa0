/*
 * Click listener whose action code selects the target type and the action: ad-gated navigation
 * from the quiz option, third and call screens, a plain-text share of the current video link, or
 * passing a menu action to the fragment's listener. The menu path keeps the Kotlin lateinit check,
 * so a click before the fragment's listener is set throws.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.tube.PlayvideoActivity;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;
import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import game.MenuActionListener;
import menu.MenuFragment;
import navigation.MenuAction;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast on click by action: 0 needs QuizoptionActivity, 1 ThirdActivity, 2 CallActivity, 3
     * PlayvideoActivity, and any other value MenuFragment.
     */
    public final Object target;

    public ShareClickListener(Object component, int action) {
        this.action = action;
        this.target = component;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuizoptionActivity quizoptionActivity = (QuizoptionActivity) this.target;
                AdManager.showAd(quizoptionActivity, new Intent(quizoptionActivity, QuizActivity.class), false);
                return;
            case 1:
                ThirdActivity thirdActivity = (ThirdActivity) this.target;
                AdManager.showAd(thirdActivity, new Intent(thirdActivity, MainActivity.class), true);
                return;
            case 2:
                CallActivity callActivity = (CallActivity) this.target;
                AdManager.showAd(callActivity, new Intent(callActivity, VideoCallActivity.class), false);
                return;
            case 3:
                PlayvideoActivity playvideoActivity = (PlayvideoActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The video id is appended directly to the configured player URL with no
                // separator. For example, a base ending in "watch?v=" and id "abc" give "Watch
                // Video …watch?v=abc".
                intent.putExtra(Intent.EXTRA_TEXT, "Watch Video " + AdConfigHolder.config.getYtplayerurl() + playvideoActivity.videoId);
                // Wrapping the intent in a chooser lets the user pick the share target.
                startActivityLogged(playvideoActivity, Intent.createChooser(intent, "Share Using"));
                return;
            default:
                MenuFragment menuFragment = (MenuFragment) this.target;
                MenuActionListener menuActionListener = menuFragment.listener;
                // An unset listener makes Intrinsics throw UninitializedPropertyAccessException
                // naming "listener".
                if (menuActionListener != null) {
                    menuActionListener.onMenuAction(MenuAction.MENU);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    // Never reached, because the preceding call always throws; it only ends the
                    // branch for the compiler.
                    throw null;
                }
        }
    }

    // Logs the call and ignores a null intent before starting the activity
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
