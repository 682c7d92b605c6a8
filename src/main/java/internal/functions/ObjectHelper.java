/*
 * Returns its argument unchanged, and throws NullPointerException with the given message when the
 * argument is null.
 */
package internal.functions;

public final class ObjectHelper {
	public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
