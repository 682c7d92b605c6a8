package reactive.core;

import reactive.core.disposables.Disposable;

/**
 * Receives onSubscribe first, then any number of onNext, then at most one of onError or
 * onComplete.
 */
public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
