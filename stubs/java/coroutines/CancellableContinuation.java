package coroutines;

import core.Continuation;

/**
 * Stand-in for kotlinx.coroutines.CancellableContinuationImpl (shortened name used by
 * app.util.CoroutineUtils): wraps the continuation to resume, with its resume mode (1 cancellable,
 * 2 cancellable and reusable).
 */
public class CancellableContinuation<T> implements Continuation<T> {
    public final Continuation<T> delegate;
    public final int resumeMode;

    public CancellableContinuation(Continuation<T> delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    /**
     * Readies a claimed continuation for another suspension. This stand-in is never resumed or
     * cancelled, so it holds no state to clear and can always be reused.
     */
    public boolean resetForReuse() {
        return true;
    }
}
