/*
 * Holds the list, its progress bar and their FrameLayout root, all supplied by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.fragment_barcode_form_creator_qr_application: the installed applications and
 * the progress bar shown while they load.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(FrameLayout root, RecyclerView recyclerView, ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        // The return type narrows to FrameLayout, so callers get the root without a cast.
        return root;
    }
}
