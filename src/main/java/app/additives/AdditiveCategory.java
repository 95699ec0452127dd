/*
 * Pairs a class name with its description; a chip click passes both to the info dialog, which
 * shows a fallback text when the description is null.
 */
package app.additives;

/**
 * A class of additives (for example "Acid") with the taxonomy's description of it, which may be
 * null.
 */
public final class AdditiveCategory {
    public final String name;
    public final String description;

    public AdditiveCategory(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
