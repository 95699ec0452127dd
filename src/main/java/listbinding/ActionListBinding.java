/*
 * Gives the actions screen typed access to its views. getRoot returns rootView, and recyclerView
 * is held as its own field beside it.
 */
package listbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_barcode_analysis_action: the layout is the actions grid itself.
 */
public final class ActionListBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public ActionListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
