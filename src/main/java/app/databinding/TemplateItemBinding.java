/*
 * Builds and holds the card's views. inflate creates the card from the layout, bind finds the icon
 * and label inside it and fails at once if either is missing, and the constructor stores both
 * views twice, under short and long names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrolia.barcodescanner.R;

/**
 * Binding of R.layout.template_item_barcode_creator: a card with an icon and a label. It is the
 * template row of the creator list, the header of the form creator, and the action row of the
 * analysis screen. icon and label are the same views as the two longer-named fields.
 */
public final class TemplateItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView icon;
    public final TextView label;
    public final ImageView templateItemBarcodeCreatorImageView;
    public final TextView templateItemBarcodeCreatorTextView;

    public TemplateItemBinding(MaterialCardView root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.templateItemBarcodeCreatorImageView = icon;
        this.templateItemBarcodeCreatorTextView = label;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static TemplateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params; the view
        // is added by hand below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.template_item_barcode_creator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TemplateItemBinding bind(View view) {
        // id always holds the ID being looked up, so the exception below names the first missing
        // view: with the icon found but no label, it reports the text view ID.
        int id = R.id.template_item_barcode_creator_image_view;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.template_item_barcode_creator_text_view;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The view passed in must be the card itself, or this cast throws.
                return new TemplateItemBinding((MaterialCardView) view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
