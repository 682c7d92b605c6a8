package internal.operators.scalar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

// state: 0 = not yet run, 2 = value emitted, 3 = completed or disposed
public final class ScalarDisposable extends AtomicInteger  implements Disposable, Runnable {

	final Observer downstream;
	/** The value to emit on the next run. */
	final Object value;
	
	public ScalarDisposable(Observer downstream,Object value) {
		 this.downstream = downstream;
	     this.value = value;
	}


	@Override
	public  void dispose() {
        set(3);
	}

	@Override
	public boolean isDisposed() {
		return get() == 3;
	}

	@Override
	public void run() {
		// The plain get() skips the CAS once the value has run or been disposed. The CAS allows at
		// most one emission.
		if(get() == 0 && compareAndSet(0, 2)){
			downstream.onNext(value);
			// If onNext disposed (state 3), onComplete is skipped.
			if(get() == 2){
				lazySet(3);
				downstream.onComplete();
			}
		}
	}
}
