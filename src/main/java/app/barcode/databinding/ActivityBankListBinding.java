/*
 * Keeps direct references to the bank list screen's views, the recycler and its empty-state text,
 * so callers need no repeated lookups; getRoot answers rootView.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_bank_list (ViewBindingFactory kind 2): the text shown without banks and the
 * list.
 */
public final class ActivityBankListBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final ActivityLayout layout;
    public final TextView emptyView;
    public final RecyclerView listView;

    /**
     * Stores the views as given, with no null checks, so every argument must be a view that was
     * already found.
     */
    public ActivityBankListBinding(ActivityLayout rootView, ActivityLayout layout, TextView emptyView, RecyclerView listView) {
        this.rootView = rootView;
        this.layout = layout;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
