/*
 * Robolectric tests of the piano game: the buttons on two menu screens that open it, and the game
 * activity driven by touches on its board. Touch points are computed from the engine's state, so
 * hit taps the black tile of the lowest uncleared row. idle(5) lets five seconds of game time
 * pass, enough for an untouched tile to be missed.
 */
package com.evrirel.paino.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evrirel.paino.Activity.StartGameActivity;
import com.evrirel.paino.R;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.evrirel.paino.fragment.CallActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdConfigHolder;

/** The Piano tab and game menu buttons, and the game with its pause dialog and menu. */
@RunWith(RobolectricTestRunner.class)
public class PianoGameTest {
    @Before
    public void config() {
        // Gson's lenient parsing accepts the unquoted keys; the flags are set before each test
        // builds an activity.
        AdConfigHolder.config = new Gson().fromJson("{call_btn_on_off:1,sticker_btn_on_off:1,piano_btn_on_off:1}", AppStructureBase.class);
    }

    private static void idle(int seconds) {
        // idleFor advances the clock by the duration and runs each task due by then; idle(0) only
        // runs what is pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the middle of the tile at column and row. */
    private static void tap(MainActivity game, int column, int row) {
        // Column centres are a quarter of the width apart: column 2 on a 400-wide board gives x =
        // 2.5 × 100 = 250.
        float x = (column + 0.5f) * game.board.getWidth() / 4;
        // Four rows fill the height with row 0 at the bottom, shifted down by the scroll. Row 0 at
        // scroll 0 gives y = 0.875 × height; row 1 gives 0.625.
        float y = game.board.getHeight() * (1 - (row - game.engine.getScroll() + 0.5f) / 4);
        game.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(0);
    }

    private static void hit(MainActivity game) {
        int row = game.engine.getLowestRow();
        tap(game, game.engine.blackColumn(row), row);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pianoTabAndGameMenuOpenTheGame() {
        Activity home = Robolectric.buildActivity(com.evrirel.paino.Activity.MainActivity.class).setup().get();
        idle(0);
        // Both screens carry the same six buttons; each one except VideoCall starts the game.
        for (Activity screen : new Activity[]{home, Robolectric.buildActivity(StartGameActivity.class).setup().get()}) {
            for (int id : new int[]{R.id.PlayGame, R.id.btn_classic, R.id.btn_arcade, R.id.btn_raining, R.id.btn_tilt, R.id.VideoCall}) {
                screen.findViewById(id).performClick();
                assertEquals(id == R.id.VideoCall ? CallActivity.class.getName() : MainActivity.class.getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void pauseResumesTheSameGameAndMenuLeaves() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        hit(game);
        hit(game);
        assertEquals("2", text(game, R.id.game_score));
        game.findViewById(R.id.btn_game_pause).performClick();
        // Five seconds pass while the pause dialog shows, yet the game is not over, so no tile was
        // missed while paused.
        idle(5);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertFalse(game.engine.isOver());
        pause.findViewById(R.id.btn_game_resume).performClick();
        assertFalse(pause.isShowing());
        hit(game);
        assertEquals("3", text(game, R.id.game_score));
        // Back shows the pause dialog again, and its menu button leaves the game.
        game.onBackPressed();
        idle(0);
        pause = ShadowDialog.getLatestDialog();
        pause.findViewById(R.id.btn_game_menu).performClick();
        assertTrue(game.isFinishing());
        assertFalse(pause.isShowing());
    }

    @Test
    public void gameOverMenuKeepsTheBestUntilReset() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        hit(game);
        hit(game);
        hit(game);
        // Five seconds without a tap miss the next tile, which ends the game and fills the
        // game-over menu.
        idle(5);
        assertEquals("Score: 3", text(game, R.id.game_menu_score));
        assertEquals("Best: 3", text(game, R.id.game_menu_best));

        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // (black + 1) % 4 is a different column in row 0, so the first tap loses.
        tap(game, (game.engine.blackColumn(0) + 1) % 4, 0);
        assertEquals("Score: 0", text(game, R.id.game_menu_score));
        // The best score from the previous game carries over to this new activity.
        assertEquals("Best: 3", text(game, R.id.game_menu_best));
        game.findViewById(R.id.btn_game_reset).performClick();
        // Reset only asks; the best is cleared once the dialog's positive button is pressed.
        assertEquals("Best: 3", text(game, R.id.game_menu_best));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Best: 0", text(game, R.id.game_menu_best));
        game.findViewById(R.id.btn_game_back).performClick();
        assertTrue(game.isFinishing());
    }
}
