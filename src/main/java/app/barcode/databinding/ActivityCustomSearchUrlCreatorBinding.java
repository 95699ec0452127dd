/*
 * Keeps the custom search URL creator's views in final fields that the constructor sets once, in
 * the order of its arguments, and getRoot returns rootView. The name and URL are read from the two
 * TextInputEditText fields, whose getText returns an Editable rather than a String, so callers
 * convert it before use.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_custom_search_url_creator (ViewBindingFactory kind 7): the title, the help
 * and example texts and the name and URL fields.
 */
public final class ActivityCustomSearchUrlCreatorBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final ActivityLayout layout;
    public final TextView titleTextView;
    public final TextView helpTextView;
    public final TextView exampleTextView;
    public final TextInputEditText nameEditText;
    public final TextInputEditText urlEditText;

    /**
     * Seven references are stored with no checks, so a swap between two arguments of the same
     * type, such as two of the TextViews, still compiles and quietly binds the wrong view.
     */
    public ActivityCustomSearchUrlCreatorBinding(ActivityLayout rootView, ActivityLayout layout, TextView titleTextView, TextView helpTextView, TextView exampleTextView, TextInputEditText nameEditText, TextInputEditText urlEditText) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleTextView = titleTextView;
        this.helpTextView = helpTextView;
        this.exampleTextView = exampleTextView;
        this.nameEditText = nameEditText;
        this.urlEditText = urlEditText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
