/*
 * Gives typed access to the header layout's title text, format logo and content frame, with the
 * ExpandableCardView as the root that getRoot returns.
 */
package app.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ExpandableCardView;

/**
 * Binding of fragment_barcode_header: title, format logo and the frame of the contents fragment.
 */
public final class BarcodeHeaderBinding implements ViewBinding {
    public final ExpandableCardView rootView;
    public final FrameLayout fragmentBarcodeHeaderContentFrameLayout;
    public final ImageView fragmentBarcodeHeaderLogoImageView;
    public final TextView fragmentBarcodeHeaderTitleTextView;

    /**
     * Arguments are taken in the order frame, logo, title and stored in fields that keep the
     * layout ids' fragmentBarcodeHeader prefix.
     */
    public BarcodeHeaderBinding(ExpandableCardView rootView, FrameLayout contentFrameLayout, ImageView logoImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.fragmentBarcodeHeaderContentFrameLayout = contentFrameLayout;
        this.fragmentBarcodeHeaderLogoImageView = logoImageView;
        this.fragmentBarcodeHeaderTitleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
