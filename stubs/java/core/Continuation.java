package core;

/**
 * Stand-in for kotlin.coroutines.Continuation (shortened name used by app.util.CoroutineUtils):
 * a suspended computation that is resumed later. No member of it is called.
 */
public interface Continuation<T> {
}
