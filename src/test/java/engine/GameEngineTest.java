/*
 * Plain JUnit tests of GameEngine without Android: each builds an engine on a seeded Random,
 * starts it, and drives it with tap, step, pause, resume and stop. The tests read each black
 * column from blackColumn, so they hold for any seed.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class GameEngineTest {
    private static GameEngine started(long seed) {
        GameEngine engine = new GameEngine(new Random(seed));
        engine.start();
        return engine;
    }

    /** Taps the black tile of the lowest row not yet cleared. */
    private static void hit(GameEngine engine) {
        engine.tap(engine.blackColumn(engine.getLowestRow()), engine.getLowestRow());
    }

    @Test
    public void rightTapScoresAndClearsTheLowestRow() {
        GameEngine engine = started(1);
        // Before the first hit the board does not scroll, however long the step.
        engine.step(10);
        assertEquals(0, engine.getScroll(), 0);
        assertFalse(engine.isOver());
        hit(engine);
        assertEquals(1, engine.getScore());
        assertEquals(1, engine.getLowestRow());
        // A black tile above the lowest uncleared row neither scores nor ends the game.
        engine.tap(engine.blackColumn(3), 3);
        assertEquals(1, engine.getScore());
        hit(engine);
        assertEquals(2, engine.getScore());
        assertTrue(engine.isRunning());
    }

    @Test
    public void wrongTapEndsTheGameForGood() {
        GameEngine engine = started(2);
        hit(engine);
        engine.tap((engine.blackColumn(0) + 1) % GameEngine.COLUMNS, 0);
        assertTrue(engine.isOver());
        // After a loss, resume does not restart the game and later taps score nothing.
        engine.resume();
        hit(engine);
        assertEquals(1, engine.getScore());
        assertFalse(engine.isRunning());
    }

    @Test
    public void missedTileEndsTheGame() {
        GameEngine engine = started(3);
        hit(engine);
        // After one hit, 0.9 of scrolling keeps the game going; 0.1 more misses the lowest tile.
        engine.step(0.9f);
        assertFalse(engine.isOver());
        engine.step(0.1f);
        assertTrue(engine.isOver());
    }

    @Test
    public void speedRisesWithTheScore() {
        GameEngine engine = started(4);
        assertEquals(GameEngine.START_SPEED, engine.getSpeed(), 0);
        for (int i = 0; i < 10; i++) {
            hit(engine);
        }
        assertEquals(3f, engine.getSpeed(), 1e-4);
        // step scrolls by time × speed: 0.5 × 3 = 1.5.
        engine.step(0.5f);
        assertEquals(1.5f, engine.getScroll(), 1e-4);
    }

    @Test
    public void pauseHoldsResumeContinuesStopEnds() {
        GameEngine engine = started(5);
        hit(engine);
        engine.pause();
        // While the game is paused, neither time nor taps count.
        engine.step(5);
        hit(engine);
        assertEquals(0, engine.getScroll(), 0);
        assertEquals(1, engine.getScore());
        engine.resume();
        engine.step(0.5f);
        hit(engine);
        // At score 1, 0.5 of time scrolled 1.05, so the speed was 2.1.
        assertEquals(1.05f, engine.getScroll(), 1e-4);
        assertEquals(2, engine.getScore());
        // stop ends the run without a loss: resume does not restart it, and isOver stays false.
        engine.stop();
        engine.resume();
        engine.step(5);
        assertFalse(engine.isRunning());
        assertFalse(engine.isOver());
    }
}
