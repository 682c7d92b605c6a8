package core.app.util;

/**
 * The helpers of app.util.StringUtils under this package's name.
 */
public class StringUtils extends app.util.StringUtils {
}
