/*
 * Wraps a throwable as a failed coroutine result.
 */
package unnamed;

public final class Failures {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object create(Throwable exception) {
        return new Failure(exception);
    }
}
