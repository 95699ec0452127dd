/*
 * Gives the history screen typed access to its views: a FrameLayout root returned by getRoot, the
 * text shown for an empty history, and the RecyclerView of rows.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the history fragment layout (fragment_main_history): the text shown when the history
 * is empty and the list of scans.
 */
public final class BindingHolder implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView emptyTextView;
    public final RecyclerView recyclerView;

    public BindingHolder(FrameLayout rootView, TextView emptyTextView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
