/*
 * Offers shared no-op callbacks: an Action whose run does nothing and a Consumer that ignores its
 * argument. Each has a fixed toString name for debugging output.
 */
package internal.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Commonly used function instances
 *
 */
public final class EmptyFunctions {
    public static final Action emptyAction = new EmptyAction();
    static final Consumer<Object> emptyConsumer = new EmptyConsumer();
    /**
     * One shared instance is cast to any element type; accept never reads its argument, so the
     * type never matters at run time.
     */
    public static <T> Consumer<T> emptyConsumer() {
        return (Consumer<T>)emptyConsumer;
    }
    static final class EmptyAction implements Action {
        @Override
        public void run() { }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }
    static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object v) { }
        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }
}
