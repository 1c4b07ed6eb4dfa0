package menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrirel.paino.Activity.QuizClickListener;
import com.evrirel.paino.Activity.ShareClickListener;
import com.evrirel.paino.R;

import game.MenuActionListener;

/**
 * The menu shown when a game ends: the score of that game and the best score, which is kept in
 * SharedPreferences across games. Reset asks before clearing the best score; Menu sends MENU to
 * the listener.
 */
public class MenuFragment extends Fragment {
    private static final String PREFS = "piano_game";
    private static final String KEY_BEST = "best_score";
    private static final String ARG_SCORE = "score";
    public MenuActionListener listener;
    public TextView bestText;

    /** The menu for a game that ended with score. */
    public static MenuFragment newInstance(int score) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SCORE, score);
        fragment.setArguments(args);
        return fragment;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int bestScore(Context context) {
        return prefs(context).getInt(KEY_BEST, 0);
    }

    /** Keeps score as the best score when it beats the one kept. */
    public static void recordScore(Context context, int score) {
        if (score > bestScore(context)) {
            prefs(context).edit().putInt(KEY_BEST, score).apply();
        }
    }

    /** Clears the best score and shows it cleared. */
    public void resetBest() {
        prefs(requireContext()).edit().remove(KEY_BEST).apply();
        showBest();
    }

    public void showBest() {
        bestText.setText(getString(R.string.game_best, bestScore(requireContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_menu, container, false);
        ((TextView) view.findViewById(R.id.game_menu_score)).setText(getString(R.string.game_score, requireArguments().getInt(ARG_SCORE)));
        bestText = view.findViewById(R.id.game_menu_best);
        showBest();
        view.findViewById(R.id.btn_game_reset).setOnClickListener(new QuizClickListener(this, 4));
        view.findViewById(R.id.btn_game_back).setOnClickListener(new ShareClickListener(this, 4));
        return view;
    }
}
