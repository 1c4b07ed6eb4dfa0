/*
 * Attaches the real click listener to the positive button once the not-live dialog is showing.
 * AlertDialog.getButton returns the button only after the dialog is shown, so this cannot be done
 * at build time.
 */
package com.evrirel.paino.Activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class StartDialogShowListener implements DialogInterface.OnShowListener {
   public final StartActivity activity;

   public final AlertDialog dialog;

   public StartDialogShowListener(StartActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialog2) {
      // Replaces the default dismiss-on-click with id 2 of DialogShareClickListener.
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogShareClickListener(activity, 2));
   }
}
