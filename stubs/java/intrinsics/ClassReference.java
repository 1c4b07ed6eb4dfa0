package intrinsics;

import reflect.KClass;

/**
 * Stand-in for kotlin.jvm.internal.ClassReference (shortened name used by
 * app.util.CoroutineUtils): the KClass of a Java class.
 */
public final class ClassReference implements KClass<Object> {
    private final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The Java class this reference stands for (primitive classes such as int.class included). */
    public Class<?> getJClass() {
        return jClass;
    }
}
