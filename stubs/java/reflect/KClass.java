package reflect;

/**
 * Stand-in for kotlin.reflect.KClass (shortened name used by app.util.CoroutineUtils): a class
 * reference. No member of it is called.
 */
public interface KClass<T> {
}
