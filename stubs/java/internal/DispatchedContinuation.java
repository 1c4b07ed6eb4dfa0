package internal;

import core.Continuation;
import coroutines.CancellableContinuation;

/**
 * Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (shortened name used by
 * app.util.CoroutineUtils): a continuation that may hold a reusable CancellableContinuation.
 */
public class DispatchedContinuation<T> implements Continuation<T> {
    /** The reusable continuation kept from an earlier suspension, or null. */
    public CancellableContinuation<?> reusableCancellableContinuation;

    /** Takes the reusable continuation out, leaving none behind; null when there is none. */
    public CancellableContinuation<?> claimContinuation() {
        CancellableContinuation<?> claimed = reusableCancellableContinuation;
        reusableCancellableContinuation = null;
        return claimed;
    }
}
