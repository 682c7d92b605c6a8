/*
 * Holds global hooks and the fallback error path; LambdaObserver sends errors it cannot deliver to
 * onError here. Each hook is a volatile static field read once into a local, so the null check and
 * the use see the same value. When a hook is null, the input passes through unchanged.
 */
package plugins;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

public final class Plugins {

	/**
	 * When this is null, onError falls back to printing the stack trace and calling the current
	 * thread's uncaught exception handler.
	 */
	static volatile Consumer<? super Throwable> errorHandler;
	
	static volatile Function<? super Observable,? extends Observable> onObservableAssembly;
	
	static volatile BiFunction<? super Observable,? super Observer, ? extends Observer> onObservableSubscribe;
	/**
	 * wrapOrThrow hands back a checked exception from the hook wrapped in a RuntimeException and
	 * rethrows unchecked ones as they are.
	 */
	static <T, U, R> R apply(BiFunction<T, U, R> f, T t, U u) {
        try {
            return f.apply(t, u);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
	static <T, R> R applyAndReturn(Function<T, R> f, T t) {
        try {
            // the function's result is discarded; the input itself is handed back
            f.apply(t);
            return (R) t;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
    /** 
     * Check if the given error is a design bug in an operator.
     * Non-standard errors are: MissingBackpressureException, IllegalStateException, 
     * NullPointerException, IllegalArgumentException, and CompositeException.
     * @param e the error instance
     * @return true if a design bug is detected
     */
    static boolean isBug(Throwable e) {
        if (e instanceof MissingBackpressureException) {
            return true;
        }
        if (e instanceof IllegalStateException) {
            return true;
        }
        if (e instanceof NullPointerException) {
            return true;
        }
        if (e instanceof IllegalArgumentException) {
            return true;
        }
        if (e instanceof CompositeException) {
            return true;
        }
        return false;
    }
	@SuppressWarnings("unchecked")
	public static <T> Observable<T> onAssembly(Observable<T> source) {
		
        Function<? super Observable, ? extends Observable> f = onObservableAssembly;
        if (f != null) {
            // Because applyAndReturn discards the hook's result, the hook can inspect the source
            // or reject it by throwing, but cannot replace it.
            return (Observable<T>) applyAndReturn(f, source);
        }
        return source;
    }
	
	public static void onError(Throwable error) {
		
        Consumer<? super Throwable> f = errorHandler;
        
        // A null error becomes a NullPointerException. An IOException, which isBug does not list,
        // is wrapped in OnErrorNotImplementedException. An IllegalStateException passes through
        // unchanged.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isBug(error)) {
                error = new OnErrorNotImplementedException(error);
            }
        }
        if (f != null) {
            try {
                f.accept(error);
                // If the handler accepts the error, the call ends here. If the handler throws,
                // that failure and then the original error are each printed and sent to uncaught.
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                uncaught(e);
            }
        }

        error.printStackTrace();
        uncaught(error);
    }
	static void uncaught(Throwable error) {
        Thread currentThread = Thread.currentThread();
        // When no handler is set on the thread, getUncaughtExceptionHandler returns the thread's
        // ThreadGroup.
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, error);
	}
	
	public static <T> Observer<? super T> onSubscribe(Observable<T> source,Observer<? super T> o) {
		
        BiFunction<? super Observable, ? super Observer, ? extends Observer> f = onObservableSubscribe;
        if (f != null) {
            // The hook may return a different Observer, which the caller then uses in place of o.
            return apply(f, source, o);
        }

        return o;
    }
}
