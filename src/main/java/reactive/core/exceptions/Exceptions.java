package reactive.core.exceptions;

/**
 * Helpers for errors caught from callbacks.
 */
public final class Exceptions {

    private Exceptions() {
    }

    /**
     * Rethrows errors the program cannot recover from, so they are never passed on as ordinary
     * onError values.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
