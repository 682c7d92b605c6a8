package reactive.core.internal.disposables;

import internal.functions.ObjectHelper;
import plugins.Plugins;
import reactive.core.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Operations on a field holding a Disposable. DISPOSED marks a field whose holder has been
 * disposed or has terminated.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Sets the field to d if it is still empty. Otherwise d is disposed, and a field that was not
     * disposed (set twice) is reported to Plugins.onError.
     */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                Plugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /**
     * Swaps DISPOSED into the field and disposes what it held. Returns true only for the call that
     * did the swap.
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // DISPOSED is already the disposed state; there is nothing left to release.
    }
}
