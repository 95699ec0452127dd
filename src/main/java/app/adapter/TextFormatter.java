/*
 * A static helper only; the private constructor keeps it from being instantiated.
 */
package app.adapter;

import java.util.Locale;

/**
 * Display form of an ingredient name as the product databases deliver it (often all lower case):
 * the first letter upper case, the rest unchanged.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        if (text.isEmpty()) {
            return text;
        }
        // The default locale decides the case mapping; null text throws.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
