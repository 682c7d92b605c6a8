package reactive.core.functions;

/**
 * Maps two values to one.
 */
public interface BiFunction<T1, T2, R> {

    R apply(T1 t1, T2 t2) throws Exception;
}
