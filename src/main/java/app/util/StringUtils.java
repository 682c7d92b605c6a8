/*
 * Static, stateless helpers that treat null as empty or as a regular value, so callers can test
 * and compare server text without their own null checks. Several methods are aliases that forward
 * to one implementation.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

/**
 * Null-safe text helpers. app.core.util.StringUtils and core.app.util.StringUtils are this class
 * under other names.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * hasText and hasValue make the same test as isNotEmpty, so a string of spaces counts as
     * having text here.
     */
    public static boolean hasText(String text) {
        return !isEmpty(text);
    }

    public static boolean hasValue(String text) {
        return !isEmpty(text);
    }

    /**
     * True for null or text made only of spaces.
     */
    public static boolean isBlank(String text) {
        // trim() strips every character at or below U+0020, so tabs and line breaks also count as
        // blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEqual(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(String first, String second) {
        return isEqual(first, second);
    }

    public static boolean equals(String first, String second) {
        return isEqual(first, second);
    }

    /**
     * Equality ignoring case; two nulls are equal.
     */
    public static boolean isSameText(String first, String second) {
        // A null first is handled here because calling equalsIgnoreCase on null would throw;
        // equalsIgnoreCase itself returns false for a null second.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return isSameText(first, second);
    }

    /**
     * The text without leading and trailing spaces; "" for null.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Base64 of the text's UTF-8 bytes, on one line; null for null.
     */
    public static String encode(String text) {
        // NO_WRAP keeps the output on one line with no trailing newline; for example "hi" encodes
        // to "aGk=".
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * A drawable resource name: lower case, with every character other than a letter or digit
     * turned into "_".
     */
    public static String toDrawableName(String text) {
        // Locale.ROOT keeps the lower-casing independent of the device language; for example
        // "Mobile-Top Up" becomes "mobile_top_up".
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "_");
    }
}
