/*
 * Forwards to StringUtils.isEmpty, so null and "" both count as empty.
 */
package app.util;

/**
 * Input checks used by the purchase form.
 */
public class ValidationUtils {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }
}
