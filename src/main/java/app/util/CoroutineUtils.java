package app.util;

import com.bumptech.glide.h_2;

import core.Continuation;
import core.CoroutineContext;

import coroutines.CancellableContinuation;
import coroutines.Job;

import internal.DispatchedContinuation;
import internal.Symbol;

import intrinsics.ClassReference;

import ranges.IntRange;

import reflect.KClass;

public final class CoroutineUtils {
    public static final Symbol stateNone = new Symbol("NONE");

    public static final Symbol statePending = new Symbol("PENDING");

    public static final h_2 lock = new h_2();

    /**
     * Bit 4 of defaultsMask forces minValue to 1 and bit 8 forces maxValue to Integer.MAX_VALUE,
     * whatever was passed.
     */
    public static int getIntProperty(String str, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        long j;
        if ((defaultsMask & 4) != 0) {
            minValue = 1;
        }
        if ((defaultsMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        j = getLongProperty(str, (long) defaultValue, (long) minValue, (long) maxValue);
        // The cast cannot truncate, because the result is either the int default or a value
        // checked against int bounds.
        return (int) j;
    }

    public static long getPositiveLongProperty(String str, long defaultValue) {
        return getLongProperty(str, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * An absent property returns the default with no range check. A present one must parse and lie
     * in minValue..maxValue, or an IllegalStateException is thrown. For example, range 1..10 with
     * the value "0" throws.
     */
    public static final long getLongProperty(String str, long defaultValue, long minValue, long maxValue) {
        String systemProp = getSystemProperty(str);
        if (systemProp == null) {
            return defaultValue;
        }
        // Radix 10 always lies within 2..36
        if (!(10 <= new IntRange(2, 36).last)) {
            throw new IllegalArgumentException(androidx.appcompat.widget.a_2.e("radix ", 10, " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        Long readLongOrNull = readLongOrNull(systemProp);
        if (readLongOrNull == null) {
            throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProp + '\'').toString());
        }
        long longValue = readLongOrNull.longValue();
        boolean z = true;
        boolean z2 = minValue <= longValue && longValue <= maxValue;
        if (!z2) {
            z = false;
        }
        if (z) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + str + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + '\'').toString());
    }

    // Parses a decimal long, accumulating negatively; null on malformed input or overflow.
    private static Long readLongOrNull(String value) {
        int length = value.length();
        if (length == 0) {
            return null;
        }
        char first = value.charAt(0);
        // Starts at -Long.MAX_VALUE. Only a leading '-' widens it to Long.MIN_VALUE, whose
        // magnitude no positive long can hold.
        long limit = -9223372036854775807L;
        int index;
        boolean negative;
        // '+' and '-' sort below '0', so this branch handles a sign. A lone sign is rejected.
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
            int digit = Character.digit((int) value.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The first drop below the coarse threshold swaps in the exact limit / 10. A second
            // drop, or one still past the exact bound, means the next multiply would overflow.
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
            // Checked before subtracting so the digit cannot push past limit. Example: "12" goes
            // 0, -1, -10, -12 and returns 12.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        return negative ? result : -result;
    }

    public static final String getSystemProperty(String str) {
        String property;
        try {
            property = System.getProperty(str);
        } catch (SecurityException unused) {
            property = null;
        }
        return property;
    }

    public static final boolean getBooleanProperty(String str, boolean defaultValue) {
        String systemProp = getSystemProperty(str);
        // Boolean.parseBoolean is true only for "true" in any case, so any other present value
        // gives false even when defaultValue is true.
        return systemProp != null ? Boolean.parseBoolean(systemProp) : defaultValue;
    }

    public static final void ensureActive(CoroutineContext context) {
        // A context with no Job never throws here.
        Job job = context.get(Job.Key.INSTANCE);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static void cancel(CoroutineContext context) {
        Job job = context.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(null);
        }
    }

    public static final CancellableContinuation intercept(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            CancellableContinuation<?> h = ((DispatchedContinuation) continuation).claimContinuation();
            if (h != null) {
                // A claimed continuation is reused only if it can be reset. Otherwise a fresh one
                // is built with the same argument 2 as the unclaimed case.
                if (!h.resetForReuse()) {
                    h = null;
                }
                return h != null ? h : new CancellableContinuation<>(continuation, 2);
            }
            return new CancellableContinuation<>(continuation, 2);
        }
        // Continuations that are not DispatchedContinuation get 1 instead of 2.
        return new CancellableContinuation<>(continuation, 1);
    }

    public static final Class<?> toWrapperClass(KClass<?> kClass) {
        Class<?> cls = ((ClassReference) kClass).getJClass();
        // Non-primitive classes come back unchanged. Primitives map to their boxed class, and void
        // maps to Void.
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
