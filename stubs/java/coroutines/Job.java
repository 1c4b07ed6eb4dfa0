package coroutines;

import java.util.concurrent.CancellationException;

import core.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.Job (shortened name used by app.util.CoroutineUtils): the
 * cancellable life cycle of a coroutine, stored in a CoroutineContext under Job.Key.INSTANCE.
 */
public interface Job {
    /** True until the job completes or is cancelled. */
    boolean isActive();

    /**
     * The exception a cancelled job ends with. CancellationException is unchecked (it extends
     * IllegalStateException), so callers may throw it without declaring it.
     */
    CancellationException getCancellationException();

    /** Cancels the job; cause may be null for a plain cancellation. */
    void cancel(CancellationException cause);

    /** The context key under which a Job is stored. */
    final class Key implements CoroutineContext.Key<Job> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
