package reactive.core.exceptions;

/**
 * Wraps an error that reached the global handler because nothing downstream handled it.
 */
public final class OnErrorNotImplementedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public OnErrorNotImplementedException(Throwable e) {
        super("The exception was not handled by an onError callback: " + e, e);
    }
}
