/*
 * Keeps the views of one additive row so an adapter can fill them without looking each one up
 * again; the constructor only stores the references it is given, and nothing here inflates or
 * changes a view.
 */
package app.additives;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Binding of the additive row layout (recycler_view_item_additives).
 */
public final class AdditiveItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView nameTextView;
    public final AppCompatButton infoButton;
    public final ImageView riskImageView;
    public final RelativeLayout riskLayout;
    public final TextView riskTextView;
    public final ChipGroup typeChipGroup;

    public AdditiveItemBinding(RelativeLayout root, TextView nameTextView, AppCompatButton infoButton, ImageView riskImageView, RelativeLayout riskLayout, TextView riskTextView, ChipGroup typeChipGroup) {
        this.root = root;
        this.nameTextView = nameTextView;
        this.infoButton = infoButton;
        this.riskImageView = riskImageView;
        this.riskLayout = riskLayout;
        this.riskTextView = riskTextView;
        this.typeChipGroup = typeChipGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
