/*
 * Reads tuning values from JVM system properties and provides small coroutine helpers. Every
 * property reader goes through getSystemProperty, so an absent property or a SecurityException
 * yields the caller's default. getLongProperty parses with readLongOrNull and enforces an
 * inclusive range, throwing IllegalStateException for bad text or an out-of-range number. The
 * remaining helpers check or cancel a context's Job, choose a cancellable continuation, and map
 * primitive classes to wrapper classes.
 */
package app.util;

import com.bumptech.glide.h_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.ClassReference;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;

public final class CoroutineUtils {
    public static final Symbol stateNone = new Symbol("NONE");

    public static final Symbol statePending = new Symbol("PENDING");

    public static final h_2 lock = new h_2();

    /**
     * Bit 4 of defaultsMask discards minValue in favour of 1, and bit 8 discards maxValue in
     * favour of Integer.MAX_VALUE. With mask 12 the range is 1..Integer.MAX_VALUE whatever bounds
     * were passed. Because the range is int-bounded, the cast back to int cannot truncate.
     */
    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static long getPositiveLongProperty(String name, long defaultValue) {
        // A value of 0 or below throws, so "0" fails the 1..Long.MAX_VALUE check.
        return getLongProperty(name, defaultValue, 1L, Long.MAX_VALUE);
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String systemProp = getSystemProperty(name);
        if (systemProp == null) {
            return defaultValue;
        }
        // Radix 10 always lies within 2..36
        if (!(10 <= new IntRange(2, 36).getLast())) {
            throw new IllegalArgumentException("radix " + 10 + " was not in valid range " + new IntRange(2, 36));
        }
        Long readLongOrNull = readLongOrNull(systemProp);
        if (readLongOrNull == null) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + systemProp + '\'');
        }
        long longValue = readLongOrNull.longValue();
        // Both ends are inclusive: with range 1..10, "10" is returned and "11" throws.
        if (minValue <= longValue && longValue <= maxValue) {
            return longValue;
        }
        throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + '\'');
    }

    // Parses a decimal long, accumulating negatively; null on malformed input or overflow.
    private static Long readLongOrNull(String value) {
        int length = value.length();
        if (length == 0) {
            return null;
        }
        char first = value.charAt(0);
        // Accumulating negatively lets the unsigned or '+' path stop at -Long.MAX_VALUE and the
        // '-' path at Long.MIN_VALUE, whose magnitude has no positive long.
        long limit = -9223372036854775807L;
        int index;
        boolean negative;
        // A leading character below '0' must be a sign followed by at least one digit, so a lone
        // "-" or "+" returns null.
        if (first < '0') {
            if (length == 1) {
                return null;
            }
            if (first == '-') {
                limit = Long.MIN_VALUE;
                negative = true;
            } else if (first == '+') {
                negative = false;
            } else {
                return null;
            }
            index = 1;
        } else {
            index = 0;
            negative = false;
        }
        long result = 0L;
        long initialLimitBeforeMul = -256204778801521550L;
        long limitBeforeMul = initialLimitBeforeMul;
        for (; index < length; index++) {
            int digit = Character.digit(value.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The threshold starts coarse. The first time result drops below it, it is recomputed
            // once as limit / 10, and dropping below that means the next multiply by 10 would
            // overflow.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != initialLimitBeforeMul) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            result *= 10;
            // Tests result - digit >= limit without computing it, so the subtraction cannot wrap.
            // Tracing "-12": result goes 0, -1, -10, -12 and is returned as is because negative;
            // "12" yields -12, negated to 12.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        return negative ? result : -result;
    }

    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String systemProp = getSystemProperty(name);
        // Boolean.parseBoolean gives true only for "true" ignoring case, so any other present
        // value, such as "yes", yields false even when defaultValue is true.
        return systemProp != null ? Boolean.parseBoolean(systemProp) : defaultValue;
    }

    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // A context with no Job is treated as active.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static void cancel(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    public static final CancellableContinuationImpl intercept(Continuation continuation) {
        // A dispatched continuation may hand back a reusable instance, used only if its state
        // resets; otherwise a new one is made in mode 2, while any other continuation gets mode 1.
        if (continuation instanceof DispatchedContinuation) {
            CancellableContinuationImpl<?> claimed = ((DispatchedContinuation<?>) continuation).claimReusableCancellableContinuation();
            if (claimed != null) {
                if (!claimed.resetStateReusable()) {
                    claimed = null;
                }
                return claimed != null ? claimed : new CancellableContinuationImpl<>(continuation, 2);
            }
            return new CancellableContinuationImpl<>(continuation, 2);
        }
        return new CancellableContinuationImpl<>(continuation, 1);
    }

    public static final Class<?> toWrapperClass(KClass<?> kClass) {
        // Requires a ClassReference. A primitive's Java class name selects its boxed type;
        // non-primitive classes return unchanged.
        Class<?> cls = ((ClassReference) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "double":
                return Double.class;
            case "int":
                return Integer.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "long":
                return Long.class;
            case "void":
                return Void.class;
            case "boolean":
                return Boolean.class;
            case "float":
                return Float.class;
            case "short":
                return Short.class;
            default:
                return cls;
        }
    }
}
