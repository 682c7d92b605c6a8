package reactive.core.disposables;

/**
 * A resource or subscription that can be cancelled.
 */
public interface Disposable {

    void dispose();
}
