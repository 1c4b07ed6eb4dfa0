package com.evrirel.paino.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog given at construction whenever the attached view is clicked.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
