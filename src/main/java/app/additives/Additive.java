/*
 * Holds one additive as a plain value: the constructor stores its four arguments unchanged in
 * public final fields, and FoodAnalysisFragment reads name as the query of its web search.
 */
package app.additives;

import java.util.List;

/**
 * A food additive of a product, as the additives taxonomy describes it: id ("en:e330"), display
 * name, the EFSA overexposure risk and its classes (acid, colour, ...).
 */
public final class Additive {
    public final String id;
    public final String name;
    /**
     * OverexposureRisk.fromTaxonomyValue is the mapping for this field, and it yields NONE for any
     * unknown or missing taxonomy value.
     */
    public final OverexposureRisk overexposureRisk;
    public final List<AdditiveCategory> categories;

    public Additive(String id, String name, OverexposureRisk overexposureRisk, List<AdditiveCategory> categories) {
        this.id = id;
        this.name = name;
        this.overexposureRisk = overexposureRisk;
        this.categories = categories;
    }
}
