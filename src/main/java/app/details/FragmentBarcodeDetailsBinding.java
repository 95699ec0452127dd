/*
 * Holds the views of the barcode details card for the details screen; the constructor only stores
 * the ten views, and getRoot returns the expandable card. The error-correction, description and
 * origin rows each have a layout field beside their text view, and origin also has a flag image;
 * the format row has only a title and a value text view.
 */
package app.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ExpandableCardView;

/**
 * Binding of fragment_barcode_details: format, country of origin, error-correction level and
 * description rows.
 */
public final class FragmentBarcodeDetailsBinding implements ViewBinding {
    /**
     * Named rootView rather than root; getRoot returns it widened to View.
     */
    public final ExpandableCardView rootView;
    /**
     * Field names add the fragmentBarcodeAboutMoreInfoBody prefix to the constructor's parameter
     * names.
     */
    public final FrameLayout fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelLayout;
    public final TextView fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelTextView;
    public final FrameLayout fragmentBarcodeAboutMoreInfoBodyDescriptionLayout;
    public final TextView fragmentBarcodeAboutMoreInfoBodyDescriptionTextView;
    public final TextView fragmentBarcodeAboutMoreInfoBodyFormatTitleTextView;
    public final TextView fragmentBarcodeAboutMoreInfoBodyFormatTextView;
    public final ImageView fragmentBarcodeAboutMoreInfoBodyOriginFlagImageView;
    public final RelativeLayout fragmentBarcodeAboutMoreInfoBodyOriginLayout;
    public final TextView fragmentBarcodeAboutMoreInfoBodyOriginCountryTextView;

    /**
     * Parameters are positional and several share a type (six TextViews, two FrameLayouts), so a
     * swapped pair still compiles. The order is: error-correction layout and text, description
     * layout and text, format title and text, origin flag, origin layout, origin country.
     */
    public FragmentBarcodeDetailsBinding(ExpandableCardView rootView, FrameLayout errorCorrectionLevelLayout, TextView errorCorrectionLevelTextView,
                           FrameLayout descriptionLayout, TextView descriptionTextView, TextView formatTitleTextView,
                           TextView formatTextView, ImageView originFlagImageView, RelativeLayout originLayout,
                           TextView originCountryTextView) {
        this.rootView = rootView;
        this.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelLayout = errorCorrectionLevelLayout;
        this.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelTextView = errorCorrectionLevelTextView;
        this.fragmentBarcodeAboutMoreInfoBodyDescriptionLayout = descriptionLayout;
        this.fragmentBarcodeAboutMoreInfoBodyDescriptionTextView = descriptionTextView;
        this.fragmentBarcodeAboutMoreInfoBodyFormatTitleTextView = formatTitleTextView;
        this.fragmentBarcodeAboutMoreInfoBodyFormatTextView = formatTextView;
        this.fragmentBarcodeAboutMoreInfoBodyOriginFlagImageView = originFlagImageView;
        this.fragmentBarcodeAboutMoreInfoBodyOriginLayout = originLayout;
        this.fragmentBarcodeAboutMoreInfoBodyOriginCountryTextView = originCountryTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
