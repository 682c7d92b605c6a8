/*
 * Adapts four callbacks to an Observer that can also be disposed. The object itself is an
 * AtomicReference holding the upstream Disposable. onSubscribe stores that Disposable once, and
 * onComplete or onError swap in DISPOSED before running their callback, so later events are
 * ignored. Failures inside the callbacks become onError calls or go to Plugins.onError.
 */
package internal.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import plugins.Plugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable{

	final Consumer<? super T> onNextConsumer;
	final Consumer<? super Throwable> onErrorConsumer;
	final Action onCompleteAction;
	final Consumer<? super Disposable> onSubscribeConsumer;
	
	public LambdaObserver(Consumer<? super T> onNext,Consumer<? super Throwable> onError,Action onComplete,Consumer<? super Disposable> onSubscribe){
		this.onNextConsumer = onNext;
		this.onErrorConsumer = onError;
		this.onCompleteAction = onComplete;
		this.onSubscribeConsumer = onSubscribe;
	}
	@Override
	public void onComplete() {
		if(!isDisposed()){
			lazySet(DisposableHelper.DISPOSED);
			try {
				onCompleteAction.run();
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				Plugins.onError(e);
			}
		}
	}

	@Override
	public void onNext(T t) {
		// A value reaches onNextConsumer only while the reference is not DISPOSED; a throwing
		// consumer disposes the upstream and ends the stream through onError.
		if(!isDisposed()){
			try{
				onNextConsumer.accept(t);
			}catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				get().dispose();
				onError(e);
			}
			
		}

	}

	@Override
	public void onSubscribe(Disposable d) {
		// setOnce stores d only if nothing is stored yet; on a second call it returns false and
		// the consumer is skipped.
		if(DisposableHelper.setOnce(this, d)){
			try{
				// The consumer receives this observer rather than d, so disposing through it also
				// marks the reference DISPOSED.
				onSubscribeConsumer.accept(this);
			}catch(Throwable  e){
				Exceptions.throwIfFatal(e);
				d.dispose();
				onError(e);
			}
		}
	}

	public  boolean isDisposed() {
		return get() == DisposableHelper.DISPOSED;
	}

	@Override
	public  void dispose() {
		DisposableHelper.dispose(this);
	}

	public void onError(Throwable e) {
		if(!isDisposed()){
			lazySet(DisposableHelper.DISPOSED);
			try {
				onErrorConsumer.accept(e);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				Plugins.onError(new CompositeException(e, ex));
			}
		}else{
			// An error that arrives after termination or disposal cannot reach the consumer, so it
			// goes to the global handler instead.
			Plugins.onError(e);
		}
	}

}
