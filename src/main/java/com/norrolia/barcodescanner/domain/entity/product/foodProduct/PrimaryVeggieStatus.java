/*
 * Maps the food database's vegan answers onto four statuses, each carrying the text and the theme
 * colour used to show it. Two readers cover the two places the answer appears: a single
 * ingredient's field value and a product's list of analysis tags. Only the tag reader can return
 * null.
 */
package com.norrolia.barcodescanner.domain.entity.product.foodProduct;

import com.norrolia.barcodescanner.R;

/**
 * Whether a product or an ingredient is vegan, as the food database judges it. textRes is the
 * text shown, colorAttr the theme attribute of its colour.
 */
public enum PrimaryVeggieStatus {
    VEGAN(R.string.veggie_vegan, R.attr.colorPrimary),
    NON_VEGAN(R.string.veggie_non_vegan, R.attr.colorError),
    MAYBE_VEGAN(R.string.veggie_maybe_vegan, R.attr.colorTertiary),
    VEGAN_STATUS_UNKNOWN(R.string.veggie_vegan_unknown, android.R.attr.textColorSecondary);

    public final int textRes;
    public final int colorAttr;

    PrimaryVeggieStatus(int textRes, int colorAttr) {
        this.textRes = textRes;
        this.colorAttr = colorAttr;
    }

    /**
     * From an ingredient's "vegan" field ("yes", "no", "maybe"; absent when unknown).
     */
    public static PrimaryVeggieStatus fromIngredientValue(String value) {
        // Matching is exact and case-sensitive, and "yes".equals(null) is false, so null, "Yes" or
        // any other value falls through to VEGAN_STATUS_UNKNOWN; this method never returns null.
        if ("yes".equals(value)) {
            return VEGAN;
        }
        if ("no".equals(value)) {
            return NON_VEGAN;
        }
        if ("maybe".equals(value)) {
            return MAYBE_VEGAN;
        }
        return VEGAN_STATUS_UNKNOWN;
    }

    /**
     * From a product's ingredients analysis tags ("en:vegan", "en:non-vegan", "en:maybe-vegan"),
     * or null when the tags say nothing about it.
     */
    public static PrimaryVeggieStatus fromAnalysisTags(java.util.List<String> tags) {
        if (tags == null) {
            return null;
        }
        // The order settles conflicting tags: non-vegan wins over maybe-vegan, which wins over
        // vegan, so a list holding both "en:vegan" and "en:non-vegan" gives NON_VEGAN. An empty
        // list, or one without any vegan tag, gives null rather than the explicit unknown status.
        if (tags.contains("en:non-vegan")) {
            return NON_VEGAN;
        }
        if (tags.contains("en:maybe-vegan")) {
            return MAYBE_VEGAN;
        }
        if (tags.contains("en:vegan")) {
            return VEGAN;
        }
        if (tags.contains("en:vegan-status-unknown")) {
            return VEGAN_STATUS_UNKNOWN;
        }
        return null;
    }
}
