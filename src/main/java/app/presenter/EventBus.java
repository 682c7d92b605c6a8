/*
 * Passes a presenter's ResponseEvent to the PresenterView it was built with, always on the main
 * thread, through a one-shot reactive subscription.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;

import internal.functions.EmptyFunctions;
import internal.observers.LambdaObserver;
import internal.operators.scalar.ScalarDisposableSource;
import plugins.Plugins;
import io.reactivex.Observable;

/**
 * Hands a presenter's events to its view on the main thread. Each event is emitted by a single
 * value source to a LambdaObserver whose onNext is the view's onResponse, so an exception thrown by
 * onResponse goes to Plugins.onError instead of back to the caller.
 */
public class EventBus {
    private final PresenterView view;

    public EventBus(PresenterView view) {
        this.view = view;
    }

    /**
     * Delivers at once when called on the main thread, otherwise posts the delivery to it.
     */
    public void post(ResponseEvent event) {
        // Comparing loopers tells whether the caller is already on the main thread; the
        // presenters' Retrofit callbacks run there, so they deliver at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(ResponseEvent event) {
        // Each event gets a new source and observer, so no subscription outlives its delivery.
        Observable<ResponseEvent> source = Plugins.onAssembly(new ScalarDisposableSource(event));
        source.subscribe(new LambdaObserver<>(view::onResponse, Plugins::onError,
                EmptyFunctions.emptyAction, EmptyFunctions.emptyConsumer()));
    }
}
