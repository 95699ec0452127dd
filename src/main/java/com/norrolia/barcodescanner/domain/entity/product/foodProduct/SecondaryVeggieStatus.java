/*
 * Mirrors the vegan statuses for the vegetarian answer, with the same four strengths and the same
 * colour attributes. A vegan and a vegetarian verdict of equal strength therefore share a colour
 * on screen. It reads the same two sources, an ingredient's field value and a product's analysis
 * tags, and only the tag reader can give null.
 */
package com.norrolia.barcodescanner.domain.entity.product.foodProduct;

import com.norrolia.barcodescanner.R;

/**
 * Whether a product or an ingredient is vegetarian, as the food database judges it. textRes is
 * the text shown, colorAttr the theme attribute of its colour.
 */
public enum SecondaryVeggieStatus {
    VEGETARIAN(R.string.veggie_vegetarian, R.attr.colorPrimary),
    NON_VEGETARIAN(R.string.veggie_non_vegetarian, R.attr.colorError),
    MAYBE_VEGETARIAN(R.string.veggie_maybe_vegetarian, R.attr.colorTertiary),
    VEGETARIAN_STATUS_UNKNOWN(R.string.veggie_vegetarian_unknown, android.R.attr.textColorSecondary);

    public final int textRes;
    public final int colorAttr;

    SecondaryVeggieStatus(int textRes, int colorAttr) {
        this.textRes = textRes;
        this.colorAttr = colorAttr;
    }

    /**
     * From an ingredient's "vegetarian" field ("yes", "no", "maybe"; absent when unknown).
     */
    public static SecondaryVeggieStatus fromIngredientValue(String value) {
        // Exact, case-sensitive matches against a null-safe constant. Null, an empty string or
        // "YES" all give VEGETARIAN_STATUS_UNKNOWN, so every input maps to some status.
        if ("yes".equals(value)) {
            return VEGETARIAN;
        }
        if ("no".equals(value)) {
            return NON_VEGETARIAN;
        }
        if ("maybe".equals(value)) {
            return MAYBE_VEGETARIAN;
        }
        return VEGETARIAN_STATUS_UNKNOWN;
    }

    /**
     * From a product's ingredients analysis tags ("en:vegetarian", "en:non-vegetarian",
     * "en:maybe-vegetarian"), or null when the tags say nothing about it.
     */
    public static SecondaryVeggieStatus fromAnalysisTags(java.util.List<String> tags) {
        if (tags == null) {
            return null;
        }
        // Checked from the most restrictive verdict down: a list with "en:vegetarian" and
        // "en:maybe-vegetarian" gives MAYBE_VEGETARIAN. A list naming no vegetarian tag, including
        // an empty one, returns null, which is distinct from the explicit unknown tag.
        if (tags.contains("en:non-vegetarian")) {
            return NON_VEGETARIAN;
        }
        if (tags.contains("en:maybe-vegetarian")) {
            return MAYBE_VEGETARIAN;
        }
        if (tags.contains("en:vegetarian")) {
            return VEGETARIAN;
        }
        if (tags.contains("en:vegetarian-status-unknown")) {
            return VEGETARIAN_STATUS_UNKNOWN;
        }
        return null;
    }
}
