package reactive.core.exceptions;

/**
 * Carries several errors at once; each one is attached as a suppressed exception, so the stack
 * trace shows them all.
 */
public final class CompositeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CompositeException(Throwable... exceptions) {
        super(exceptions.length + " exceptions occurred.");
        for (Throwable e : exceptions) {
            addSuppressed(e);
        }
    }
}
