package reactive.core;

import plugins.Plugins;

/**
 * A source of values. subscribe lets the installed hook see the observer first, then hands it to
 * the subclass's subscribeActual.
 */
public abstract class Observable<T> {

    public final void subscribe(Observer<? super T> observer) {
        observer = Plugins.onSubscribe(this, observer);
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer<? super T> observer);
}
