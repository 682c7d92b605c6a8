package reactive.core.exceptions;

/**
 * Signals that a source emitted more values than its consumer asked for.
 */
public final class MissingBackpressureException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
