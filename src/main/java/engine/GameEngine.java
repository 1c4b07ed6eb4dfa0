package engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Piano-tiles rules on a board of four columns. Rows are numbered from 0 upwards, each with one
 * black tile in a column drawn from the random source. The board scrolls down by scroll rows
 * (row r shows from r - scroll to r - scroll + 1 rows above the bottom edge), and only once the
 * first black tile has been tapped. Tapping the black tile of the lowest row not yet cleared scores
 * a point and clears it; tapping a white tile, or that black tile leaving the board at the bottom,
 * ends the game. The speed in rows per second rises with the score. Time is given by the caller
 * through step, so the same random source and the same steps give the same game.
 */
public class GameEngine {
    public static final int COLUMNS = 4;
    /** Rows the board shows at once. */
    public static final int ROWS = 4;
    public static final float START_SPEED = 2f;
    public static final float SPEED_PER_POINT = 0.1f;

    private final Random random;
    private final List<Integer> blackColumns = new ArrayList<>();
    private float scroll;
    private int score;
    private boolean paused;
    private boolean over;
    private boolean stopped;

    public GameEngine(Random random) {
        this.random = random;
    }

    /**
     * Starts a new game: score 0, fresh rows, the board still until the first tap.
     */
    public void start() {
        blackColumns.clear();
        scroll = 0;
        score = 0;
        paused = false;
        over = false;
        stopped = false;
    }

    /** Holds the board and ignores taps until resume. */
    public void pause() {
        paused = true;
    }

    /** Continues a paused game; a game that is over or stopped stays so. */
    public void resume() {
        paused = false;
    }

    /** Ends the game for good without it counting as lost (the player left it). */
    public void stop() {
        stopped = true;
    }

    /** True while the game takes taps and time: not paused, over or stopped. */
    public boolean isRunning() {
        return !paused && !over && !stopped;
    }

    /** True once a wrong tap or a missed tile has lost the game. */
    public boolean isOver() {
        return over;
    }

    public int getScore() {
        return score;
    }

    /** Rows per second the board moves at the current score. */
    public float getSpeed() {
        return START_SPEED + SPEED_PER_POINT * score;
    }

    public float getScroll() {
        return scroll;
    }

    /** The lowest row whose black tile is not cleared yet; rows below it are cleared. */
    public int getLowestRow() {
        return score;
    }

    /** Column of the black tile of a row (rows are made as they are first asked for). */
    public int blackColumn(int row) {
        while (blackColumns.size() <= row) {
            blackColumns.add(random.nextInt(COLUMNS));
        }
        return blackColumns.get(row);
    }

    /**
     * Moves the board by seconds of play once the first tile has been tapped. Ends the game when
     * the lowest black tile has passed the bottom edge.
     */
    public void step(float seconds) {
        if (!isRunning() || score == 0) {
            return;
        }
        scroll += getSpeed() * seconds;
        if (getLowestRow() + 1 <= scroll) {
            over = true;
        }
    }

    /**
     * A tap on the tile at column and row. The black tile of the lowest row scores and clears it,
     * a white tile of any row ends the game, other black tiles do nothing.
     */
    public void tap(int column, int row) {
        if (!isRunning()) {
            return;
        }
        if (blackColumn(row) != column) {
            over = true;
        } else if (row == getLowestRow()) {
            score++;
        }
    }
}
