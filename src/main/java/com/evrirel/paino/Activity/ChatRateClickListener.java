/*
 * Dialog button handler keyed by a kind number: kind 0 opens this app's store page from the chat
 * rating dialog, and any other kind dismisses a sticker dialog fragment. startActivitySafely
 * writes a fixed debug log line before starting the intent.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.safedk.android.utils.Logger;

import com.evrirel.paino.sticker.StickerBaseActivity;

public final class ChatRateClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ChatRateClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Context context = (ChatActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market link is built from the running package name, so it follows the
                // installed app id; if no app can handle it, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                startActivitySafely(context, intent);
                return;
            }
            default:
                StickerBaseActivity.StickerDialogFragment stickerDialogFragment = (StickerBaseActivity.StickerDialogFragment) this.target;
                stickerDialogFragment.dismiss();
                return;
        }
    }

    /** Logs the call and starts the activity; a null intent is ignored. */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
