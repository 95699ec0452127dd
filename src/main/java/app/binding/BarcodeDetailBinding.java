/*
 * Holds the views given to its constructor and nothing else. getRoot returns the RelativeLayout,
 * the view to attach or show.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of barcode_detail, the sheet that edits a barcode's contents.
 */
public final class BarcodeDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView title;
    /** Shows the validator's message under the field. */
    public final TextView errorText;
    public final TextInputEditText input;
    public final MaterialButton actionButton;

    /**
     * Nothing here inflates or looks up views, so the builder must pass each view in this order.
     * title comes before errorText, and both are TextViews.
     */
    public BarcodeDetailBinding(RelativeLayout rootView, TextView title, TextView errorText, TextInputEditText input, MaterialButton actionButton) {
        this.rootView = rootView;
        this.title = title;
        this.errorText = errorText;
        this.input = input;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
