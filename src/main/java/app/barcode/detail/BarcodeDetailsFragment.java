/*
 * Shows the details of one scanned barcode inside an ExpandableCardView in four rows: format,
 * country of origin, error-correction level and description. onCreateView inflates the layout,
 * checks that each required child view exists and stores them in a FragmentBarcodeDetailsBinding,
 * and onDestroyView clears that binding again. showAnalysis takes the Barcode out of a
 * BarcodeAnalysis and fills the rows from it, hiding rows that have nothing to show. Because it
 * reads the binding, it can only work between those two lifecycle calls.
 */
package app.barcode.detail;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.details.FragmentBarcodeDetailsBinding;
import app.base.BaseFragment;
import app.extensions.FragmentExtensions;
import app.format.FormatNames;
import app.entity.BarcodeItem;
import app.entity.Country;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.customView.ExpandableCardView;

public final class BarcodeDetailsFragment extends BaseFragment<BarcodeAnalysis> {
    /**
     * Set by onCreateView and cleared by onDestroyView. Each read in showAnalysis goes through
     * Intrinsics.checkNotNull, so a null binding fails at once with NullPointerException.
     */
    public FragmentBarcodeDetailsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With attachToRoot false, the inflated tree is handed back to the framework unattached.
        // Its root must be the ExpandableCardView cast on the next line, or the cast throws
        // ClassCastException.
        View view = layoutInflater.inflate(2131492930, viewGroup, false);
        ExpandableCardView expandableCardView = (ExpandableCardView) view;
        // missingId tracks the id being looked up, so the exception at the end names the first required
        // view that is missing.
        int missingId = R.id.fragment_barcode_details_error_correction_level_layout;
        // Each lookup runs only if the one before it found its view, so the first null ends the
        // chain and falls through to the throw at the bottom. findChildViewById searches the
        // inflated tree by id and returns null when nothing matches.
        FrameLayout errorCorrectionLevelLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_error_correction_level_layout);
        if (errorCorrectionLevelLayout != null) {
            missingId = R.id.fragment_barcode_details_error_correction_level_text_view;
            TextView errorCorrectionLevelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_error_correction_level_text_view);
            if (errorCorrectionLevelTextView != null) {
                missingId = R.id.fragment_barcode_details_description_layout;
                FrameLayout descriptionLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_description_layout);
                if (descriptionLayout != null) {
                    missingId = R.id.fragment_barcode_details_description_text_view;
                    TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_description_text_view);
                    if (descriptionTextView != null) {
                        missingId = R.id.fragment_barcode_details_format_layout;
                        // The format layout, and further down the origin title text view and the
                        // origin icon, are only checked for presence. They are not passed into the
                        // binding, so showAnalysis cannot reach them.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_format_layout) != null) {
                            missingId = R.id.fragment_barcode_details_format_title_text_view;
                            TextView formatTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_format_title_text_view);
                            if (formatTitleTextView != null) {
                                missingId = R.id.fragment_barcode_details_origin_title_text_view;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_origin_title_text_view) != null) {
                                    missingId = R.id.fragment_barcode_details_format_text_view;
                                    TextView formatTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_format_text_view);
                                    if (formatTextView != null) {
                                        missingId = R.id.fragment_barcode_details_origin_flag_image_view;
                                        ImageView originFlagImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_origin_flag_image_view);
                                        if (originFlagImageView != null) {
                                            missingId = R.id.fragment_barcode_details_origin_layout;
                                            RelativeLayout originLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_origin_layout);
                                            if (originLayout != null) {
                                                missingId = R.id.fragment_barcode_details_origin_icon_image_view;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_origin_icon_image_view) != null) {
                                                    missingId = R.id.fragment_barcode_details_origin_country_text_view;
                                                    TextView originCountryTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_details_origin_country_text_view);
                                                    if (originCountryTextView != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The binding gets the card as its root plus nine of
                                                        // the found views, in the order its constructor
                                                        // expects.
                                                        this.binding = new FragmentBarcodeDetailsBinding(expandableCardView, errorCorrectionLevelLayout, errorCorrectionLevelTextView, descriptionLayout, descriptionTextView, formatTitleTextView, formatTextView, originFlagImageView, originLayout, originCountryTextView);
                                                        // The card is checked non-null and returned as this
                                                        // fragment's view, the same object the binding holds
                                                        // as its root.
                                                        Intrinsics.checkNotNullExpressionValue(expandableCardView, "getRoot(...)");
                                                        return expandableCardView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of whatever id missingId held when the chain
        // stopped. A layout without the description text view, for example, fails here by naming
        // that view, rather than failing later inside showAnalysis.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the binding is null. showAnalysis dereferences this.binding, so it must only
        // run while the view exists.
        this.binding = null;
    }

    /**
     * Fills the rows in a fixed order: format, origin, error-correction level, then description.
     * Each row fetches this.binding again and passes it through checkNotNull, so calling this
     * after onDestroyView throws NullPointerException at the first row.
     */
    @Override
    public final void showAnalysis(BarcodeAnalysis barcodeAnalysis) {
        String rowText;
        int descriptionRes;
        // The barcode is read once. Every row below is built from it and from no other part of the
        // analysis.
        Barcode barcode = barcodeAnalysis.getBarcode();
        FragmentBarcodeDetailsBinding detailsBinding = this.binding;
        Intrinsics.checkNotNull(detailsBinding);
        // The format row gets a fixed title string. The value below passes the format's display
        // name, looked up with the current context, as the single argument of a string resource.
        detailsBinding.fragmentBarcodeAboutMoreInfoBodyFormatTitleTextView.setText(getString(2131886111));
        FragmentBarcodeDetailsBinding detailsBinding2 = this.binding;
        Intrinsics.checkNotNull(detailsBinding2);
        TextView formatTextView = detailsBinding2.fragmentBarcodeAboutMoreInfoBodyFormatTextView;
        String formatValue = getString(2131886110, FormatNames.getDisplayName(barcode.getBarcodeFormat(), requireContext()));
        Intrinsics.checkNotNullExpressionValue(formatValue, "getString(...)");
        formatTextView.setText(formatValue);
        Country country = barcode.getCountry();
        // Without a country, the whole origin row is set to View.GONE instead of being shown
        // empty.
        if (country != null) {
            FragmentBarcodeDetailsBinding detailsBinding3 = this.binding;
            Intrinsics.checkNotNull(detailsBinding3);
            // The flag and the country name both come from resource ids that the Country carries.
            detailsBinding3.fragmentBarcodeAboutMoreInfoBodyOriginFlagImageView.setImageResource(country.drawableResource);
            String countryName = getString(country.nameResource);
            FragmentBarcodeDetailsBinding detailsBinding4 = this.binding;
            Intrinsics.checkNotNull(detailsBinding4);
            TextView originCountryTextView = detailsBinding4.fragmentBarcodeAboutMoreInfoBodyOriginCountryTextView;
            Intrinsics.checkNotNullExpressionValue(originCountryTextView, "fragmentBarcodeAboutMore\u2026BodyOriginCountryTextView");
            FragmentBarcodeDetailsBinding detailsBinding5 = this.binding;
            Intrinsics.checkNotNull(detailsBinding5);
            RelativeLayout originLayout = detailsBinding5.fragmentBarcodeAboutMoreInfoBodyOriginLayout;
            Intrinsics.checkNotNullExpressionValue(originLayout, "fragmentBarcodeAboutMoreInfoBodyOriginLayout");
            // The country name goes to setTextOrHide along with its text view and the enclosing
            // origin layout. The flag was already set above.
            FragmentExtensions.setTextOrHide(originCountryTextView, originLayout, countryName);
        } else {
            FragmentBarcodeDetailsBinding detailsBinding6 = this.binding;
            Intrinsics.checkNotNull(detailsBinding6);
            detailsBinding6.fragmentBarcodeAboutMoreInfoBodyOriginLayout.setVisibility(View.GONE);
        }

        // The switch is on ordinal(). Only the format at position 11 can show an error-correction
        // level, and only when its level is not BarcodeItem.NONE. Every other path leaves rowText null.
        switch (barcode.getBarcodeFormat().ordinal()) {
            case 11: {
                rowText = null;
                BarcodeItem qrCodeErrorCorrectionLevel = barcode.getQrCodeErrorCorrectionLevel();
                if (qrCodeErrorCorrectionLevel != BarcodeItem.NONE) {
                    String levelTitle = getString(2131886948);
                    Intrinsics.checkNotNullExpressionValue(levelTitle, "getString(...)");
                    // The label is a string resource filled with the title string as its argument.
                    // rowText then becomes the label, one space and the level's own name string,
                    // so a label L and a level name N give "L N".
                    String levelLabel = getString(2131887098, levelTitle);
                    Intrinsics.checkNotNullExpressionValue(levelLabel, "getString(...)");
                    rowText = levelLabel + " " + getString(qrCodeErrorCorrectionLevel.nameResource);
                    break;
                }
                break;
            }
            default: {
                rowText = null;
                break;
            }
        }

        // The text view and its enclosing FrameLayout go to setTextOrHide together. The origin and
        // description rows use the same pairing.
        FragmentBarcodeDetailsBinding detailsBinding7 = this.binding;
        Intrinsics.checkNotNull(detailsBinding7);
        TextView errorCorrectionLevelTextView = detailsBinding7.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelTextView;
        Intrinsics.checkNotNullExpressionValue(errorCorrectionLevelTextView, "fragmentBarcodeAboutMore\u2026orCorrectionLevelTextView");
        FragmentBarcodeDetailsBinding detailsBinding8 = this.binding;
        Intrinsics.checkNotNull(detailsBinding8);
        FrameLayout errorCorrectionLevelLayout = detailsBinding8.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelLayout;
        Intrinsics.checkNotNullExpressionValue(errorCorrectionLevelLayout, "fragmentBarcodeAboutMore\u2026rrorCorrectionLevelLayout");
        FragmentExtensions.setTextOrHide(errorCorrectionLevelTextView, errorCorrectionLevelLayout, rowText);
        // A second switch on the same ordinal picks the description string. Nine ordinals have
        // one. Any other ordinal, for example 5, falls to 0, which the step below turns into a
        // null rowText. Zero works as the marker because Android never assigns it as a resource
        // id.
        switch (barcode.getBarcodeFormat().ordinal()) {
            case 1: {
                descriptionRes = 2131886166;
                break;
            }
            case 2: {
                descriptionRes = 2131886170;
                break;
            }
            case 3: {
                descriptionRes = 2131886172;
                break;
            }
            case 4: {
                descriptionRes = 2131886168;
                break;
            }
            case 6: {
                descriptionRes = 2131886180;
                break;
            }
            case 7: {
                descriptionRes = 2131886178;
                break;
            }
            case 8: {
                descriptionRes = 2131886185;
                break;
            }
            case 14: {
                descriptionRes = 2131886194;
                break;
            }
            case 15: {
                descriptionRes = 2131886196;
                break;
            }
            default: {
                descriptionRes = 0;
                break;
            }
        }
        // rowText still holds the error-correction text from above, so it is reassigned on both branches
        // before the description row uses it.
        if (descriptionRes != 0) {
            rowText = this.getString(descriptionRes);
        } else {
            rowText = null;
        }
        // The description row is written through the same fetch-and-check of the binding as the
        // rows above, after the string lookup has finished.
        FragmentBarcodeDetailsBinding detailsBinding9 = this.binding;
        Intrinsics.checkNotNull(detailsBinding9);
        TextView descriptionTextView = detailsBinding9.fragmentBarcodeAboutMoreInfoBodyDescriptionTextView;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "fragmentBarcodeAboutMore\u2026foBodyDescriptionTextView");
        FragmentBarcodeDetailsBinding detailsBinding10 = this.binding;
        Intrinsics.checkNotNull(detailsBinding10);
        FrameLayout descriptionLayout = detailsBinding10.fragmentBarcodeAboutMoreInfoBodyDescriptionLayout;
        Intrinsics.checkNotNullExpressionValue(descriptionLayout, "fragmentBarcodeAboutMoreInfoBodyDescriptionLayout");
        FragmentExtensions.setTextOrHide(descriptionTextView, descriptionLayout, rowText);
    }
}
