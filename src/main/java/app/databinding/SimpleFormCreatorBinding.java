/*
 * Gives the single text input of the simple creator form and its root layout; the constructor only
 * stores them, and getRoot returns the layout typed as RelativeLayout, so callers need no cast.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of R.layout.fragment_simple_form_creator, the one-field form of the 1D and 2D codes. */
public final class SimpleFormCreatorBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextInputEditText textInputEditText;

    public SimpleFormCreatorBinding(RelativeLayout root, TextInputEditText textInputEditText) {
        this.root = root;
        this.textInputEditText = textInputEditText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
