package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the history fragment layout (fragment_history): the text shown when the history is
 * empty and the list of scans.
 */
public final class BindingHolder implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView secondView;
    public final RecyclerView thirdView;

    public BindingHolder(FrameLayout rootView, TextView secondView, RecyclerView thirdView) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
