package reactive.core.internal.util;

/**
 * Turns any throwable into something that can be thrown without a throws clause.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * Errors are thrown here, runtime exceptions are returned as they are and checked exceptions
     * are returned wrapped in a RuntimeException.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
