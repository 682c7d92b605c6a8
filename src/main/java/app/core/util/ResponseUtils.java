/*
 * Delegates straight to ObjectUtils.isEqual, so its null and equality rules are exactly that
 * method's.
 */
package app.core.util;

import app.util.ObjectUtils;

/**
 * Matches an event's tag with a presenter's tag.
 */
public class ResponseUtils {

    public static boolean isEqual(Object first, Object second) {
        return ObjectUtils.isEqual(first, second);
    }
}
