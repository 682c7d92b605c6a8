package reactive.core.functions;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> {

    void accept(T t) throws Exception;
}
