package app.barcode.detail;

import P7.h_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.details.DateTimeBinding;
import app.base.BaseFragment;
import app.extensions.ViewBindingFragment;
import app.util.StringUtil;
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
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h_2.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131492930, viewGroup, false);
        ExpandableCardView expandableCardView = (ExpandableCardView) inflate;
        // i tracks the id being looked up, so the exception at the end names the first required
        // view that is missing.
        int i = R.id.fragment_barcode_about_more_info_body_data_format_container;
        FrameLayout frameLayout = (FrameLayout) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_data_format_container);
        if (frameLayout != null) {
            i = R.id.fragment_barcode_about_more_info_body_data_format_text_view;
            TextView textView = (TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_data_format_text_view);
            if (textView != null) {
                i = R.id.fragment_barcode_about_more_info_body_description_container;
                FrameLayout frameLayout2 = (FrameLayout) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_description_container);
                if (frameLayout2 != null) {
                    i = R.id.fragment_barcode_about_more_info_body_description_text_view;
                    TextView textView2 = (TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_description_text_view);
                    if (textView2 != null) {
                        i = R.id.fragment_barcode_about_more_info_body_image_layout;
                        // This view is checked for presence only and is not stored in the binding.
                        // The layout must still contain it, or inflation ends in the exception
                        // below.
                        if ((RelativeLayout) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_image_layout) != null) {
                            i = R.id.fragment_barcode_about_more_info_body_image_text_view;
                            TextView textView3 = (TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_image_text_view);
                            if (textView3 != null) {
                                i = R.id.fragment_barcode_about_more_info_body_origin_image_text_view;
                                // Presence check only: the view must exist but is not kept.
                                if ((TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_image_text_view) != null) {
                                    i = R.id.fragment_barcode_about_more_info_body_origin_layout;
                                    TextView textView4 = (TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_layout);
                                    if (textView4 != null) {
                                        i = R.id.fragment_barcode_about_more_info_body_origin_logo_container;
                                        ImageView imageView = (ImageView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_logo_container);
                                        if (imageView != null) {
                                            i = R.id.fragment_barcode_about_more_info_body_origin_logo_image_text_view;
                                            RelativeLayout relativeLayout = (RelativeLayout) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_logo_image_text_view);
                                            if (relativeLayout != null) {
                                                i = R.id.fragment_barcode_about_more_info_body_origin_logo_text_view;
                                                // Presence check only: the view must exist but is
                                                // not kept.
                                                if ((ImageView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_logo_text_view) != null) {
                                                    i = R.id.fragment_barcode_about_more_info_body_origin_text_view;
                                                    TextView textView5 = (TextView) G.h_2.n(inflate, R.id.fragment_barcode_about_more_info_body_origin_text_view);
                                                    if (textView5 != null) {
                                                        this.binding = new DateTimeBinding(expandableCardView, frameLayout, textView, frameLayout2, textView2, textView3, textView4, imageView, relativeLayout, textView5);
                                                        h_2.d("getRoot(...)", expandableCardView);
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
    public final void F() {
        this.I0 = true;
        // After this the binding is null. bindAnalysis dereferences this.binding, so it must only
        // run while the view exists.
        this.binding = null;
    }

    @Override
    public final void bindAnalysis(BarcodeAnalysis barcodeAnalysis) {
        String k;
        int i;
        Barcode barcode = barcodeAnalysis.getBarcode();
        DateTimeBinding detailsBinding = this.binding;
        h_2.b(detailsBinding);
        ((TextView) detailsBinding.fragmentBarcodeAboutMoreInfoBodyFormatTitleTextView).setText(q(2131886111));
        DateTimeBinding detailsBinding2 = this.binding;
        h_2.b(detailsBinding2);
        TextView textView = (TextView) detailsBinding2.fragmentBarcodeAboutMoreInfoBodyFormatTextView;
        String r = r(2131886110, FormatNames.getDisplayName(barcode.getBarcodeFormat(), T()));
        h_2.d("getString(...)", r);
        textView.setText(r);
        Country country = barcode.getCountry();
        // Without a country, the whole origin row is set to View.GONE (8) instead of being shown
        // empty.
        if (country != null) {
            DateTimeBinding detailsBinding3 = this.binding;
            h_2.b(detailsBinding3);
            ((ImageView) detailsBinding3.fragmentBarcodeAboutMoreInfoBodyOriginFlagImageView).setImageResource(country.drawableResource);
            String q = q(country.nameResource);
            DateTimeBinding detailsBinding4 = this.binding;
            h_2.b(detailsBinding4);
            TextView textView2 = (TextView) detailsBinding4.fragmentBarcodeAboutMoreInfoBodyOriginCountryTextView;
            h_2.d("fragmentBarcodeAboutMore\u2026BodyOriginCountryTextView", textView2);
            DateTimeBinding detailsBinding5 = this.binding;
            h_2.b(detailsBinding5);
            RelativeLayout relativeLayout = (RelativeLayout) detailsBinding5.fragmentBarcodeAboutMoreInfoBodyOriginLayout;
            h_2.d("fragmentBarcodeAboutMoreInfoBodyOriginLayout", relativeLayout);
            ViewBindingFragment.setTextOrHide(textView2, relativeLayout, q);
        } else {
            DateTimeBinding detailsBinding6 = this.binding;
            h_2.b(detailsBinding6);
            ((RelativeLayout) detailsBinding6.fragmentBarcodeAboutMoreInfoBodyOriginLayout).setVisibility(8);
        }

        // The switch is on ordinal(). Only the format at position 11 can show an error-correction
        // level, and only when its level is not BarcodeItem.NONE. Every other path leaves k null.
        switch (barcode.getBarcodeFormat().ordinal()) {
            case 11: {
                k = null;
                BarcodeItem qrCodeErrorCorrectionLevel = barcode.getQrCodeErrorCorrectionLevel();
                if (qrCodeErrorCorrectionLevel != BarcodeItem.NONE) {
                    String q2 = q(2131886948);
                    h_2.d("getString(...)", q2);
                    String r2 = r(2131887098, q2);
                    h_2.d("getString(...)", r2);
                    // Joins the formatted label, one space, then the level's own name.
                    k = StringUtil.concat(r2, " ", q(qrCodeErrorCorrectionLevel.nameResource));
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
        h_2.b(detailsBinding7);
        TextView textView3 = (TextView) detailsBinding7.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelTextView;
        h_2.d("fragmentBarcodeAboutMore\u2026orCorrectionLevelTextView", textView3);
        DateTimeBinding detailsBinding8 = this.binding;
        h_2.b(detailsBinding8);
        FrameLayout frameLayout = (FrameLayout) detailsBinding8.fragmentBarcodeAboutMoreInfoBodyErrorCorrectionLevelLayout;
        h_2.d("fragmentBarcodeAboutMore\u2026rrorCorrectionLevelLayout", frameLayout);
        ViewBindingFragment.setTextOrHide(textView3, frameLayout, k);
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
            k = this.q(i);
        } else {
            k = null;
        }
        DateTimeBinding detailsBinding9 = this.binding;
        h_2.b(detailsBinding9);
        TextView textView4 = (TextView) detailsBinding9.fragmentBarcodeAboutMoreInfoBodyDescriptionTextView;
        h_2.d("fragmentBarcodeAboutMore\u2026foBodyDescriptionTextView", textView4);
        DateTimeBinding detailsBinding10 = this.binding;
        h_2.b(detailsBinding10);
        FrameLayout frameLayout2 = (FrameLayout) detailsBinding10.fragmentBarcodeAboutMoreInfoBodyDescriptionLayout;
        h_2.d("fragmentBarcodeAboutMoreInfoBodyDescriptionLayout", frameLayout2);
        ViewBindingFragment.setTextOrHide(textView4, frameLayout2, k);
    }
}
