package com.evrirel.paino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrirel.paino.R;

import java.util.Random;

import engine.GameEngine;
import game.GamePauseFragment;
import game.MenuActionListener;
import menu.MenuFragment;
import navigation.MenuAction;

/**
 * The piano game. A new game starts on open; the board is drawn from the engine and moves on
 * every frame. The pause button and Back pause into GamePauseFragment; a lost game records the
 * score and shows MenuFragment with the score and the best score. Both send MENU here, which
 * leaves the game for the screen that opened it.
 */
public class MainActivity extends AppCompatActivity implements MenuActionListener {
    public GameEngine engine;
    public BoardView board;
    public TextView scoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs and menus restored with the screen belong to a game that is gone: a new game
        // starts without them.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction removal = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            removal.remove(fragment);
        }
        removal.commitNow();
        setContentView(R.layout.activity_piano_game);
        scoreText = findViewById(R.id.game_score);
        board = new BoardView(this);
        ((FrameLayout) findViewById(R.id.game_board)).addView(board);
        findViewById(R.id.btn_game_pause).setOnClickListener(v -> pauseGame());
        engine = new GameEngine(new Random());
        engine.start();
        scoreText.setText(String.valueOf(engine.getScore()));
    }

    /** Pauses a running game and shows the pause dialog. */
    public void pauseGame() {
        if (!engine.isRunning()) {
            return;
        }
        engine.pause();
        GamePauseFragment pauseFragment = new GamePauseFragment();
        pauseFragment.engine = engine;
        pauseFragment.listener = this;
        pauseFragment.show(getSupportFragmentManager(), "pause");
    }

    @Override
    public void onBackPressed() {
        // Back pauses a running game; once the game is lost it leaves.
        if (engine.isRunning()) {
            pauseGame();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The game does not go on while the screen is away.
        pauseGame();
    }

    @Override
    public void onMenuAction(MenuAction action) {
        // MENU, the only action, leaves the game.
        finish();
    }

    /** A tap on a tile while the game runs. */
    void onTileTap(int column, int row) {
        engine.tap(column, row);
        scoreText.setText(String.valueOf(engine.getScore()));
        checkGameOver();
    }

    /** A frame while the game runs: seconds since the last one. */
    void onFrame(float seconds) {
        engine.step(seconds);
        checkGameOver();
    }

    private void checkGameOver() {
        if (engine.isOver()) {
            MenuFragment.recordScore(this, engine.getScore());
            MenuFragment menuFragment = MenuFragment.newInstance(engine.getScore());
            menuFragment.listener = this;
            getSupportFragmentManager().beginTransaction().replace(R.id.game_menu_container, menuFragment).commit();
        }
    }

    /**
     * The board: GameEngine.ROWS rows of four tiles, black for the tile to tap, grey once cleared,
     * white otherwise. A frame every FRAME_MS moves the engine by the time since the last frame
     * until the game is lost.
     */
    public class BoardView extends View {
        private static final long FRAME_MS = 16;
        private final Paint paint = new Paint();
        private long lastFrame;
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                if (engine.isRunning()) {
                    onFrame((now - lastFrame) / 1000f);
                }
                lastFrame = now;
                invalidate();
                if (!engine.isOver()) {
                    postDelayed(this, FRAME_MS);
                }
            }
        };

        public BoardView(Context context) {
            super(context);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            lastFrame = SystemClock.uptimeMillis();
            postDelayed(frame, FRAME_MS);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(frame);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float tileWidth = getWidth() / (float) GameEngine.COLUMNS;
            float rowHeight = getHeight() / (float) GameEngine.ROWS;
            float scroll = engine.getScroll();
            for (int row = (int) scroll; row <= scroll + GameEngine.ROWS; row++) {
                float bottom = getHeight() - (row - scroll) * rowHeight;
                for (int column = 0; column < GameEngine.COLUMNS; column++) {
                    paint.setColor(column != engine.blackColumn(row) ? Color.WHITE
                            : row < engine.getLowestRow() ? Color.LTGRAY : Color.BLACK);
                    canvas.drawRect(column * tileWidth + 1, bottom - rowHeight + 1,
                            (column + 1) * tileWidth - 1, bottom - 1, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && engine.isRunning()) {
                int index = event.getActionIndex();
                int column = (int) (event.getX(index) * GameEngine.COLUMNS / getWidth());
                int row = (int) (engine.getScroll() + (getHeight() - event.getY(index)) * GameEngine.ROWS / getHeight());
                onTileTap(column, row);
            }
            return true;
        }
    }
}
