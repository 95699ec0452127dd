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

import app.details.DateTimeBinding;
import app.base.BaseFragment;
import app.extensions.FragmentExtensions;
import app.format.FormatNames;
import app.entity.BarcodeItem;
import app.entity.Country;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.customView.ExpandableCardView;

/**
 * Details card. It shows the format name, country of origin, QR error-correction level and a
 * per-format description. Each optional row is either filled through setTextOrHide or hidden.
 */
public final class BarcodeDetailsFragment extends BaseFragment<BarcodeAnalysis> {
    public DateTimeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492930, viewGroup, false);
        ExpandableCardView expandableCardView = (ExpandableCardView) inflate;
        // i tracks the id being looked up, so the exception at the end names the first required
        // view that is missing.
        int i = R.id.fragment_barcode_details_error_correction_level_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_error_correction_level_layout);
        if (frameLayout != null) {
            i = R.id.fragment_barcode_details_error_correction_level_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_error_correction_level_text_view);
            if (textView != null) {
                i = R.id.fragment_barcode_details_description_layout;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_description_layout);
                if (frameLayout2 != null) {
                    i = R.id.fragment_barcode_details_description_text_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_description_text_view);
                    if (textView2 != null) {
                        i = R.id.fragment_barcode_details_format_layout;
                        // This view is checked for presence only and is not stored in the binding.
                        // The layout must still contain it, or inflation ends in the exception
                        // below.
                        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_format_layout) != null) {
                            i = R.id.fragment_barcode_details_format_title_text_view;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_format_title_text_view);
                            if (textView3 != null) {
                                i = R.id.fragment_barcode_details_origin_title_text_view;
                                // Presence check only: the view must exist but is not kept.
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_origin_title_text_view) != null) {
                                    i = R.id.fragment_barcode_details_format_text_view;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_format_text_view);
                                    if (textView4 != null) {
                                        i = R.id.fragment_barcode_details_origin_flag_image_view;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_origin_flag_image_view);
                                        if (imageView != null) {
                                            i = R.id.fragment_barcode_details_origin_layout;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_origin_layout);
                                            if (relativeLayout != null) {
                                                i = R.id.fragment_barcode_details_origin_icon_image_view;
                                                // Presence check only: the view must exist but is
                                                // not kept.
                                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_origin_icon_image_view) != null) {
                                                    i = R.id.fragment_barcode_details_origin_country_text_view;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_details_origin_country_text_view);
                                                    if (textView5 != null) {
                                                        this.binding = new DateTimeBinding(expandableCardView, frameLayout, textView, frameLayout2, textView2, textView3, textView4, imageView, relativeLayout, textView5);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the binding is null. showAnalysis dereferences this.binding, so it must only
        // run while the view exists.
        this.binding = null;
    }

    @Override
    public final void showAnalysis(BarcodeAnalysis barcodeAnalysis) {
        String k;
        int i;
        Barcode barcode = barcodeAnalysis.getBarcode();
        DateTimeBinding detailsBinding = this.binding;
        Intrinsics.checkNotNull(detailsBinding);
        ((TextView) detailsBinding.fragmentBarcodeAboutMoreInfoBodyFormatTitleTextView).setText(getString(2131886111));
        DateTimeBinding detailsBinding2 = this.binding;
        Intrinsics.checkNotNull(detailsBinding2);
        TextView textView = (TextView) detailsBinding2.fragmentBarcodeAboutMoreInfoBodyFormatTextView;
        String r = getString(2131886110, FormatNames.getDisplayName(barcode.getBarcodeFormat(), requireContext()));
        Intrinsics.checkNotNullExpressionValue(r, "getString(...)");
        textView.setText(r);
        Country country = barcode.getCountry();
        // Without a country, the whole origin row is set to View.GONE (8) instead of being shown
        // empty.
        if (country != null) {
            DateTimeBinding detailsBinding3 = this.binding;
            Intrinsics.checkNotNull(detailsBinding3);
            ((ImageView) detailsBinding3.fragmentBarcodeAboutMoreInfoBodyOriginFlagImageView).setImageResource(country.drawableResource);
            String q = getString(country.nameResource);
            DateTimeBinding detailsBinding4 = this.binding;
            Intrinsics.checkNotNull(detailsBinding4);
            TextView textView2 = (TextView) detailsBinding4.fragmentBarcodeAboutMoreInfoBodyOriginCountryTextView;
            Intrinsics.checkNotNullExpressionValue(textView2, "fragmentBarcodeAboutMore\u2026BodyOriginCountryTextView");
            DateTimeBinding detailsBinding5 = this.binding;
            Intrinsics.checkNotNull(detailsBinding5);
            RelativeLayout relativeLayout = (RelativeLayout) detailsBinding5.fragmentBarcodeAboutMoreInfoBodyOriginLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragmentBarcodeAboutMoreInfoBodyOriginLayout");
            FragmentExtensions.setTextOrHide(textView2, relativeLayout, q);
        } else {
            DateTimeBinding detailsBinding6 = this.binding;
            Intrinsics.checkNotNull(detailsBinding6);
            ((RelativeLayout) detailsBinding6.fragmentBarcodeAboutMoreInfoBodyOriginLayout).setVisibility(8);
        }

        // The switch is on ordinal(). Only the format at position 11 can show an error-correction
        // level, and only when its level is not BarcodeItem.NONE. Every other path leaves k null.
        switch (barcode.getBarcodeFormat().ordinal()) {
            case 11: {
                k = null;
                BarcodeItem qrCodeErrorCorrectionLevel = barcode.getQrCodeErrorCorrectionLevel();
                if (qrCodeErrorCorrectionLevel != BarcodeItem.NONE) {
                    String q2 = getString(2131886948);
                    Intrinsics.checkNotNullExpressionValue(q2, "getString(...)");
                    String r2 = getString(2131887098, q2);
                    Intrinsics.checkNotNullExpressionValue(r2, "getString(...)");
                    // Joins the formatted label, one space, then the level's own name.
                    k = r2 + " " + getString(qrCodeErrorCorrectionLevel.nameResource);
                    break;
                }
                break;
            }
            default: {
                k = null;
                break;
            }
        }

        DateTimeBinding detailsBinding7 = this.binding;
        Intrinsics.checkNotNull(detailsBinding7);
        TextView textView3 = (TextView) detailsBinding7.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelTextView;
        Intrinsics.checkNotNullExpressionValue(textView3, "fragmentBarcodeAboutMore\u2026orCorrectionLevelTextView");
        DateTimeBinding detailsBinding8 = this.binding;
        Intrinsics.checkNotNull(detailsBinding8);
        FrameLayout frameLayout = (FrameLayout) detailsBinding8.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "fragmentBarcodeAboutMore\u2026rrorCorrectionLevelLayout");
        FragmentExtensions.setTextOrHide(textView3, frameLayout, k);
        // Ordinals with no case map to 0, which stands for "no description" because 0 is never a
        // valid Android resource id. Ordinals 0, 5, 9 to 13 and anything above 15 get no
        // description.
        switch (barcode.getBarcodeFormat().ordinal()) {
            case 1: {
                i = 2131886166;
                break;
            }
            case 2: {
                i = 2131886170;
                break;
            }
            case 3: {
                i = 2131886172;
                break;
            }
            case 4: {
                i = 2131886168;
                break;
            }
            case 6: {
                i = 2131886180;
                break;
            }
            case 7: {
                i = 2131886178;
                break;
            }
            case 8: {
                i = 2131886185;
                break;
            }
            case 14: {
                i = 2131886194;
                break;
            }
            case 15: {
                i = 2131886196;
                break;
            }
            default: {
                i = 0;
                break;
            }
        }
        // k still holds the error-correction text from above, so it is reassigned on both branches
        // before the description row uses it.
        if (i != 0) {
            k = this.getString(i);
        } else {
            k = null;
        }
        DateTimeBinding detailsBinding9 = this.binding;
        Intrinsics.checkNotNull(detailsBinding9);
        TextView textView4 = (TextView) detailsBinding9.fragmentBarcodeAboutMoreInfoBodyDescriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView4, "fragmentBarcodeAboutMore\u2026foBodyDescriptionTextView");
        DateTimeBinding detailsBinding10 = this.binding;
        Intrinsics.checkNotNull(detailsBinding10);
        FrameLayout frameLayout2 = (FrameLayout) detailsBinding10.fragmentBarcodeAboutMoreInfoBodyDescriptionLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "fragmentBarcodeAboutMoreInfoBodyDescriptionLayout");
        FragmentExtensions.setTextOrHide(textView4, frameLayout2, k);
    }
}
