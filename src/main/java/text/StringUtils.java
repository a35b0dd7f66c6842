/*
 * All six methods forward to Apache Commons Text's escapeJava or unescapeJava; escape and encode
 * go one way, and the other four go back.
 */
package text;

import org.apache.commons.text.StringEscapeUtils;

/**
 * The chat's text codec: text goes to the server escaped (Java escapes, so emoji and other non-ASCII
 * characters travel as \\uXXXX) and is unescaped again for display. The callers name the two
 * directions in several ways; null stays null.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String escape(String text) {
        return StringEscapeUtils.escapeJava(text);
    }

    public static String encode(String text) {
        return escape(text);
    }

    public static String unescape(String text) {
        return StringEscapeUtils.unescapeJava(text);
    }

    public static String decode(String text) {
        return unescape(text);
    }

    public static String format(String text) {
        return unescape(text);
    }

    public static String toDisplayText(String text) {
        return unescape(text);
    }
}
