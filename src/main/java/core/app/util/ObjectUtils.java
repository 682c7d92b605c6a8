package core.app.util;

/**
 * The helpers of app.util.ObjectUtils under this package's name.
 */
public class ObjectUtils extends app.util.ObjectUtils {
}
