/*
 * Holder for the contents layout, pairing its root FrameLayout with the one text view; getRoot
 * returns that root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_contents: the raw contents of a code.
 */
public final class ContentsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView contentsTextView;

    public ContentsBinding(FrameLayout rootView, TextView contentsTextView) {
        this.rootView = rootView;
        this.contentsTextView = contentsTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
