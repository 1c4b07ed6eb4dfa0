package ranges;

/**
 * Stand-in for kotlin.ranges.IntRange (shortened name used by app.util.CoroutineUtils): the
 * closed range first..last.
 */
public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** Written as Kotlin writes ranges, for example "2..36". */
    @Override
    public String toString() {
        return first + ".." + last;
    }
}
