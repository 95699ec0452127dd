/*
 * Holds the three views of the labels layout that FoodLabelsFragment fills: the root returned by
 * getRoot, the frame around the logo list, and the list itself.
 */
package app.food;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_food_analysis_labels: the labels section (labelsLayout, hidden while there
 * is no label) and its row of logos.
 */
public final class FoodLabelsBinding implements ViewBinding {
    /**
     * The same LinearLayout that FoodLabelsFragment returns from onCreateView.
     */
    public final LinearLayout root;
    public final FrameLayout labelsLayout;
    public final RecyclerView labelsRecyclerView;

    public FoodLabelsBinding(LinearLayout root, FrameLayout labelsLayout, RecyclerView labelsRecyclerView) {
        this.root = root;
        this.labelsLayout = labelsLayout;
        this.labelsRecyclerView = labelsRecyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
