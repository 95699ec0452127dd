/*
 * Keeps the vegan and vegetarian screen's views in final fields set once by the constructor, and
 * getRoot returns rootView. The class only holds references: the text the status view shows and
 * the items the list holds are decided by the screen that uses it.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_veggie (ViewBindingFactory kind 12): the product's vegan and vegetarian
 * status and the list of its ingredients.
 */
public final class ActivityVeggieBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final ActivityLayout layout;
    public final NestedScrollView scrollView;
    public final TextView statusTextView;
    public final RecyclerView recyclerView;

    /**
     * Stores the five references unchecked, in the order they are passed.
     */
    public ActivityVeggieBinding(ActivityLayout rootView, ActivityLayout layout, NestedScrollView scrollView, TextView statusTextView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layout = layout;
        this.scrollView = scrollView;
        this.statusTextView = statusTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
