package game;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrirel.paino.Activity.PauseMenuClickListener;
import com.evrirel.paino.Activity.SwitchClickListener;
import com.evrirel.paino.R;

import engine.GameEngine;

/**
 * The pause dialog of the game. The screen pauses engine, sets engine and listener, and shows it.
 * Resume resumes the engine and closes the dialog; Menu stops the engine and sends MENU to the
 * listener. Only these two buttons close it.
 */
public class GamePauseFragment extends DialogFragment {
    public GameEngine engine;
    public MenuActionListener listener;
    public Dialog pauseDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        pauseDialog = new Dialog(requireContext());
        pauseDialog.setContentView(R.layout.dialog_game_pause);
        pauseDialog.findViewById(R.id.btn_game_resume).setOnClickListener(new SwitchClickListener(this, 4));
        pauseDialog.findViewById(R.id.btn_game_menu).setOnClickListener(new PauseMenuClickListener(this, 5));
        return pauseDialog;
    }
}
