/*
 * Formats ARGB ints as six-digit CSS hex colours.
 */
package app.color;

import java.util.Locale;

/** Colour strings for SVG output. */
public final class ColorFormat {
    private ColorFormat() {
    }

    /** The CSS colour "#rrggbb" of an ARGB colour; the alpha goes to fill-opacity separately. */
    public static String toCssColor(int argb) {
        // 0x80FF0000 gives "#ff0000". %06x keeps leading zeros, so 0xFF0000FF gives "#0000ff".
        return String.format(Locale.ROOT, "#%06x", argb & 0xFFFFFF);
    }
}
