/*
 * Holds the views of one bank row, built from views already found in the layout. The FrameLayout
 * root stacks a background under foregroundCardView, and BankViewHolder attaches its tap handling
 * to that card only. getRoot returns that root for RecyclerView.
 */
package app.list.banks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the bank row layout (recycler_view_item_bank): a swipe background behind a
 * foreground card with the name, the BIC row (caption and value) and the IBAN row.
 */
public final class BankItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView bicCaptionTextView;
    /**
     * Groups the BIC caption and value into one layout, apart from the IBAN views.
     */
    public final RelativeLayout bicLayout;
    public final TextView bicTextView;
    /**
     * BankViewHolder sets its click and long-press listeners here, not on root, so only the card
     * reacts to taps.
     */
    public final MaterialCardView foregroundCardView;
    public final TextView ibanCaptionTextView;
    public final TextView ibanTextView;
    public final TextView nameTextView;

    public BankItemBinding(FrameLayout root, TextView bicCaptionTextView, RelativeLayout bicLayout, TextView bicTextView, MaterialCardView foregroundCardView, TextView ibanCaptionTextView, TextView ibanTextView, TextView nameTextView) {
        this.root = root;
        this.bicCaptionTextView = bicCaptionTextView;
        this.bicLayout = bicLayout;
        this.bicTextView = bicTextView;
        this.foregroundCardView = foregroundCardView;
        this.ibanCaptionTextView = ibanCaptionTextView;
        this.ibanTextView = ibanTextView;
        this.nameTextView = nameTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
