package menu;

import android.content.DialogInterface;

/**
 * Yes of the reset confirmation: clears the best score and shows it cleared in the menu.
 */
public final class HighScoreResetListener implements DialogInterface.OnClickListener {
    public final MenuFragment menuFragment;

    public HighScoreResetListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menuFragment.resetBest();
    }
}
