package core;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext (shortened name used by app.util.CoroutineUtils):
 * a set of elements, each found by its key.
 */
public interface CoroutineContext {
    /** Returns the element stored under key, or null when the context has none. */
    <E> E get(Key<E> key);

    /** Key of an element of type E. */
    interface Key<E> {
    }
}
