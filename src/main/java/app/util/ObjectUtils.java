/*
 * Null-safe equality that forwards to Objects.equals. equal is only an alias of isEqual, so both
 * always give the same result.
 */
package app.util;

import java.util.Objects;

/**
 * Null-safe equality for any values, such as event tags. core.app.util.ObjectUtils is this class
 * under another name.
 */
public class ObjectUtils {

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return isEqual(first, second);
    }
}
