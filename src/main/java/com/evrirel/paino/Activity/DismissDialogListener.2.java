package com.evrirel.paino.Activity;

import android.content.DialogInterface;

/**
 * Closes the dialog without firing its cancel listener.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
