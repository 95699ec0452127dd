/*
 * Pairs one ingredient's name with its two verdicts as an immutable value. Being Serializable lets
 * it sit in FoodBarcodeAnalysis's ingredient list, and both enum fields serialise by constant
 * name.
 */
package com.norrolia.barcodescanner.domain.entity.product.foodProduct;

import java.io.Serializable;

/**
 * One ingredient of a food product with its vegan (primary) and vegetarian (secondary) status.
 */
public final class VeggieIngredientAnalysis implements Serializable {
    public final String name;
    public final PrimaryVeggieStatus primaryStatus;
    public final SecondaryVeggieStatus secondaryStatus;

    public VeggieIngredientAnalysis(String name, PrimaryVeggieStatus primaryStatus, SecondaryVeggieStatus secondaryStatus) {
        this.name = name;
        this.primaryStatus = primaryStatus;
        this.secondaryStatus = secondaryStatus;
    }
}
