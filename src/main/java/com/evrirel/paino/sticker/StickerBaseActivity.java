/*
 * Connects the home screen's side drawer to its bottom navigation and supplies a one-button
 * message dialog. The drawer handler passes the item's id straight to the bottom bar, so both
 * menus must use the same item ids.
 */
package com.evrirel.paino.sticker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.evrirel.paino.Activity.ChatRateClickListener;
import com.evrirel.paino.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base of the home screen. A drawer item selects the bottom navigation tab of the same id and
 * closes the drawer; StickerDialogFragment shows a message, such as WhatsApp's answer when it
 * does not add a pack.
 */
public class StickerBaseActivity extends AppCompatActivity {

    /**
     * Returning true marks the item as handled; setSelectedItemId makes the bottom bar run its own
     * selection listener, so the tab switch itself happens there.
     */
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setSelectedItemId(item.getItemId());
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public static final class StickerDialogFragment extends DialogFragment {
        private static final String ARG_MESSAGE = "message";

        /**
         * Use this factory rather than a constructor argument: the framework recreates fragments
         * with the no-argument constructor and restores only the arguments bundle, so the message
         * survives.
         */
        public static StickerDialogFragment newInstance(String message) {
            StickerDialogFragment fragment = new StickerDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(requireArguments().getString(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, new ChatRateClickListener(this, 1))
                    .create();
        }
    }
}
