package com.evrirel.paino.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the dialog given at construction whenever the attached view is clicked.
 * As a dialog button listener, closes the dialog without firing its cancel listener.
 */
public final class DismissDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener() {
        this(null);
    }

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
