/*
 * Gives each risk level a theme colour attribute and a label string, so a row can tint its icon
 * and name the level from one enum value.
 */
package app.additives;

import com.norrolia.barcodescanner.R;

/**
 * The EFSA evaluation of the risk that people take in more of an additive than is safe. colorAttr
 * is the theme attribute of the icon tint, labelRes the text shown.
 */
public enum OverexposureRisk {
    HIGH(R.attr.colorError, R.string.overexposure_risk_high),
    MODERATE(R.attr.colorTertiary, R.string.overexposure_risk_moderate),
    NONE(R.attr.colorPrimary, R.string.overexposure_risk_none);

    public final int colorAttr;
    public final int labelRes;

    OverexposureRisk(int colorAttr, int labelRes) {
        this.colorAttr = colorAttr;
        this.labelRes = labelRes;
    }

    /**
     * From the taxonomy value ("en:high", "en:moderate"); anything else, or none, is NONE.
     */
    public static OverexposureRisk fromTaxonomyValue(String value) {
        // The literal comes first, so a null value compares false instead of throwing and a
        // missing risk falls through to NONE.
        if ("en:high".equals(value)) {
            return HIGH;
        }
        if ("en:moderate".equals(value)) {
            return MODERATE;
        }
        return NONE;
    }
}
