/*
 * Click listener whose action code picks the activity type and the action: ad-gated navigation
 * from the next, third and call screens, or adding the shown sticker pack to WhatsApp. The sticker
 * path checks which of the two WhatsApp packages are installed and which of them already hold the
 * pack. It then either calls the details activity's addStickerPack for one app or opens a chooser
 * for the add intent. Failures end in the same update-WhatsApp toast.
 */
package com.evrirel.paino.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.evrirel.paino.R;
import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.sticker.StickerPack;
import com.evrirel.paino.sticker.StickerPackDetailsActivity;
import com.evrirel.paino.sticker.StickerPackValidator;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;
import ads.AdManager;

public final class ScreenActionClickListener implements View.OnClickListener {
    /**
     * Cast on click by action: 0 needs NextActivity, 1 ThirdActivity, 2 CallActivity, and any
     * other value StickerPackDetailsActivity.
     */
    public final AppCompatActivity activity;
    public final int action;

    public ScreenActionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NextActivity nextActivity = (NextActivity) this.activity;
                // The third-screen switch picks the target: 1 goes to ThirdActivity, and any other
                // value skips straight to MainActivity.
                if (AdConfigHolder.config.getThirdscreen_on_off() == 1) {
                    AdManager.showAd(nextActivity, new Intent(nextActivity, ThirdActivity.class), true);
                    return;
                } else {
                    AdManager.showAd(nextActivity, new Intent(nextActivity, MainActivity.class), true);
                    return;
                }
            case 1:
                ThirdActivity thirdActivity = (ThirdActivity) this.activity;
                AdManager.showAd(thirdActivity, new Intent(thirdActivity, MainActivity.class), true);
                return;
            case 2:
                CallActivity callActivity = (CallActivity) this.activity;
                // Targets the MainActivity class in the tube package, not the one in this package.
                AdManager.showAd(callActivity, new Intent(callActivity, com.evrirel.paino.tube.MainActivity.class), true);
                return;
            default:
                StickerPackDetailsActivity stickerPackDetailsActivity = (StickerPackDetailsActivity) this.activity;
                StickerPack stickerPack = stickerPackDetailsActivity.stickerPack;
                String identifier = stickerPack.identifier;
                String name = stickerPack.name;
                try {
                    // If neither the consumer nor the business WhatsApp package is installed,
                    // nothing is added and the user is told to update WhatsApp.
                    if (!StickerPackValidator.isPackageInstalled("com.whatsapp", stickerPackDetailsActivity.getPackageManager()) && !StickerPackValidator.isPackageInstalled("com.whatsapp.w4b", stickerPackDetailsActivity.getPackageManager())) {
                        Toast.makeText(stickerPackDetailsActivity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Checks each app separately for a pack with this identifier.
                    boolean inWhatsApp = StickerPackValidator.isStickerPackInstalled(stickerPackDetailsActivity, identifier, "com.whatsapp");
                    boolean inWhatsAppBusiness = StickerPackValidator.isStickerPackInstalled(stickerPackDetailsActivity, identifier, "com.whatsapp.w4b");
                    // Pack in business only: add to consumer. Pack in consumer only: add to
                    // business. Pack in both: show the toast. Pack in neither: open the chooser.
                    if (inWhatsApp || inWhatsAppBusiness) {
                        if (!inWhatsApp) {
                            stickerPackDetailsActivity.addStickerPack(identifier, name, "com.whatsapp");
                            return;
                        } else if (!inWhatsAppBusiness) {
                            stickerPackDetailsActivity.addStickerPack(identifier, name, "com.whatsapp.w4b");
                            return;
                        } else {
                            // This branch is reached only when both apps already report the pack.
                            Toast.makeText(stickerPackDetailsActivity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        // When neither app has the pack, the user chooses which app receives the
                        // add intent.
                        Intent stickerPackIntent = stickerPackDetailsActivity.createStickerPackIntent(identifier, name);
                        try {
                            // 200 is the request code the result of this launch comes back with.
                            startActivityForResultLogged(stickerPackDetailsActivity, Intent.createChooser(stickerPackIntent, stickerPackDetailsActivity.getString(R.string.add_to_whatsapp)), 200);
                            return;
                        } catch (ActivityNotFoundException e) {
                            // Thrown when no activity can handle the chooser intent.
                            Toast.makeText(stickerPackDetailsActivity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any other failure during the checks is logged with its stack trace before
                    // the same toast is shown.
                    Log.e("AddStickerPackActivity", "error adding sticker pack to WhatsApp", e);
                    Toast.makeText(stickerPackDetailsActivity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    // Logs the call and ignores a null intent before starting the activity
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
