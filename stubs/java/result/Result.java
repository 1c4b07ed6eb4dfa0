package result;

/**
 * Stand-in for kotlin.Result (shortened name used by app.util.AssetPackSyncListener): only its
 * Failure box, which holds the exception of a failed result.
 */
public final class Result {
    private Result() {
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
