/*
 * Emits one fixed value and then completes for each subscriber, using a new ScalarDisposable each
 * time. call returns the same value directly, without subscribing.
 */
package internal.operators.scalar;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

public final class ScalarDisposableSource extends Observable  implements Callable{
	
	private final Object value;
	public ScalarDisposableSource(Object value) {
		this.value = value;
	}

	@Override
	public Object call() {
		return value;
	}

	@Override
	protected void subscribeActual(Observer observer) {
        ScalarDisposable sd = new ScalarDisposable(observer, value);
        // onSubscribe runs before run, so an observer that disposes inside onSubscribe receives
        // nothing at all.
        observer.onSubscribe(sd);
        sd.run();
	}
}
