/*
 * Shared dialog button handler that cancels its dialog; the chat rating dialog uses it for Cancel.
 */
package com.evrirel.paino.Activity;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
