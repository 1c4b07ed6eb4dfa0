package androidx.appcompat.widget;

/**
 * Stand-in for a shortened string helper (used by app.util.CoroutineUtils); not part of AppCompat.
 */
public final class a_2 {
    private a_2() {
    }

    /** Starts a StringBuilder holding a, then i, then b. */
    public static StringBuilder e(String a, int i, String b) {
        return new StringBuilder().append(a).append(i).append(b);
    }
}
