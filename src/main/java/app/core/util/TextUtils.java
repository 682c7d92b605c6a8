/*
 * Thin static wrappers: each method passes its argument unchanged to the matching StringUtils or
 * ObjectUtils helper, so behaviour on null or whitespace is whatever those helpers define.
 */
package app.core.util;

import app.util.ObjectUtils;

/**
 * The sign-in screens' text and tag checks, built on app.util.StringUtils and ObjectUtils.
 */
public class TextUtils {

    /**
     * Maps to normalize, not to String.trim.
     */
    public static String trim(String text) {
        return StringUtils.normalize(text);
    }

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public static boolean isEqual(Object first, Object second) {
        return ObjectUtils.isEqual(first, second);
    }
}
