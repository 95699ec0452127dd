/*
 * Chooses whether tag names and attribute names go through ViewBindings.normalize or keep the case
 * they were written in. DEFAULT normalizes both, and PRESERVE_CASE keeps both.
 */
package markup.token;

import app.async.ViewBindings;

import D8.c_2;

public final class ParserSettings {
    public final boolean preserveTagCase;
    public final boolean preserveAttributeCase;

    public static final ParserSettings DEFAULT = new ParserSettings(false, false);

    public static final ParserSettings PRESERVE_CASE = new ParserSettings(true, true);

    public ParserSettings(boolean preserveTagCase, boolean preserveAttributeCase) {
        this.preserveTagCase = preserveTagCase;
        this.preserveAttributeCase = preserveAttributeCase;
    }

    public void normalizeAttributes(final c_2 attributes) {
        if (attributes == null || this.preserveAttributeCase) {
            return;
        }
        // Entries 0 up to X-1 of Y are rewritten in place, so the caller's attribute object itself
        // changes.
        for (int i = 0; i < attributes.X; i++) {
            attributes.Y[i] = ViewBindings.normalize(attributes.Y[i]);
        }
    }

    public String normalizeTagName(final String name) {
        // Whitespace is trimmed even when case is preserved, so " Div " becomes "Div" under
        // PRESERVE_CASE.
        String normalized = name.trim();
        if (!preserveTagCase) {
            normalized = ViewBindings.normalize(normalized);
        }
        return normalized;
    }
}
