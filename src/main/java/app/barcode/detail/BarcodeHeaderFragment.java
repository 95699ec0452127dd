/*
 * Fills an ExpandableCardView header for one scanned barcode with a title, a logo and a content
 * fragment. showAnalysis asks Koin for a ZXing ParsedResult built from the barcode and turns its
 * type into a number. That number picks the title through resolveTitleRes and also picks which
 * contents fragment goes into the content container. The logo is chosen separately, from the
 * barcode's format. The binding built in onCreateView and cleared in onDestroyView must exist
 * while showAnalysis runs.
 */
package app.barcode.detail;

import com.google.zxing.client.result.ParsedResult;

import app.barcode.handlers.BarcodeLookupProvider;
import app.header.BarcodeHeaderBinding;
import app.result.ResultFragment;
import app.result.ContentsFragment;
import app.result.FirstTypeContentsFragment;
import app.result.SecondTypeContentsFragment;
import app.result.SixthTypeContentsFragment;
import app.result.SeventhTypeContentsFragment;
import app.result.EighthTypeContentsFragment;
import app.result.NinthTypeContentsFragment;
import app.result.TenthTypeContentsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.base.BaseFragment;
import app.extensions.FragmentExtensions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.customView.ExpandableCardView;


public final class BarcodeHeaderFragment extends BaseFragment<BarcodeAnalysis> {
    /**
     * Non-null only between onCreateView and onDestroyView. Each use in showAnalysis passes it
     * through checkNotNull first.
     */
    public BarcodeHeaderBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching. The root is cast to ExpandableCardView both for the binding
        // and for the returned view, so any other root type throws ClassCastException.
        View view = layoutInflater.inflate(2131492929, viewGroup, false);
        // missingId always holds the id of the view being looked up. If a lookup returns null, the
        // exception below names that first missing view.
        int missingId = R.id.fragment_barcode_header_content_frame_layout;
        FrameLayout contentFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_header_content_frame_layout);
        if (contentFrameLayout != null) {
            missingId = R.id.fragment_barcode_header_logo_image_view;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_header_logo_image_view);
            if (logoImageView != null) {
                missingId = R.id.fragment_barcode_header_title_text_view;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_header_title_text_view);
                if (titleTextView != null) {
                    // Reached only after all three lookups found their views. The card becomes the
                    // binding's root, holding the content container, the logo and the title.
                    this.binding = new BarcodeHeaderBinding((ExpandableCardView) view, contentFrameLayout, logoImageView, titleTextView);
                    ExpandableCardView expandableCardView = (ExpandableCardView) view;
                    Intrinsics.checkNotNullExpressionValue(expandableCardView, "getRoot(...)");
                    return expandableCardView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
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
        Barcode barcode = barcodeAnalysis.getBarcode();
        // The barcode and 1 are wrapped as parameters for the Koin lookup on the next line. The
        // ParsedResult that comes back depends on the definition registered in this fragment's
        // scope.
        BarcodeLookupProvider lookup = new BarcodeLookupProvider(barcode, 1);

        ParsedResult parsedResult = (ParsedResult) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(ParsedResult.class), null, lookup);

        // The display text of the ParsedResult decides two things below: which title is used, and
        // whether a type-specific content fragment is chosen.
        String contents = parsedResult.getDisplayResult();
        // Ordinal of the parsed type plus one, 0 when there is none.
        int type = parsedResult.getType() != null ? parsedResult.getType().ordinal() + 1 : 0;

        // Example: a parsed type with ordinal 3 gives type 4. resolveTitleRes maps 4 - 1 = 3 to
        // the type-specific title, and the content switch below picks ResultFragment for 3.
        int headerStringId;
        // Null or blank contents, get the same fallback title as type 0 or
        // a type with no case in resolveTitleRes.
        if (contents == null || StringsKt.isBlank(contents)) {
            headerStringId = 2131886153;
        } else {
            headerStringId = resolveTitleRes(type);
        }

        BarcodeHeaderBinding headerBinding = this.binding;
        Intrinsics.checkNotNull(headerBinding);
        TextView textView = headerBinding.fragmentBarcodeHeaderTitleTextView;
        // The title text view always receives one of the two title strings, never the contents
        // themselves.
        textView.setText(getString(headerStringId));

        // Logo
        com.google.zxing.BarcodeFormat barcodeFormat = barcode.getBarcodeFormat();

        int drawableId;
        // The switch is on ordinal(), so each logo is tied to the position of a constant in
        // the ZXing BarcodeFormat. Reordering or inserting constants changes which logo shows. Ordinals without a
        // case get the default drawable.
        switch (barcodeFormat.ordinal()) {
            case 0: {
                drawableId = 2131231201;
                break;
            }
            case 5: {
                drawableId = 2131231212;
                break;
            }
            case 10: {
                drawableId = 2131231223;
                break;
            }
            case 11: {
                drawableId = 2131230888;
                break;
            }
            default: {
                drawableId = 2131231202;
                break;
            }

        }

        // The chosen drawable is set on the logo, whether or not the contents were blank.
        BarcodeHeaderBinding headerBinding2 = this.binding;
        Intrinsics.checkNotNull(headerBinding2);
        ImageView fragmentBarcodeHeaderLogoImageView = headerBinding2.fragmentBarcodeHeaderLogoImageView;
        fragmentBarcodeHeaderLogoImageView.setImageResource(drawableId);


        // Content
        int typeOrdinal = contents != null && contents.length() != 0 ? (type != 0 ? type - 1 : -1) : -1;

        // typeOrdinal is set back to the parsed type's ordinal, or to -1 when the contents are
        // null or empty or there is no type. This test checks only for empty, not blank, so
        // contents of nothing but whitespace get the fallback title yet can still get a
        // type-specific fragment.
        Class fragmentClass;
        // The cases here are the same eight ordinals for which resolveTitleRes returns the
        // type-specific title. The fallback, ContentsFragment, takes -1, 2, 4 and any ordinal
        // above 9.
        switch (typeOrdinal) {
            case 0: {
                fragmentClass = FirstTypeContentsFragment.class;
                break;
            }
            case 1: {
                fragmentClass = SecondTypeContentsFragment.class;
                break;
            }
            case 3: {
                fragmentClass = ResultFragment.class;
                break;
            }
            case 5: {
                fragmentClass = SixthTypeContentsFragment.class;
                break;
            }
            case 6: {
                fragmentClass = SeventhTypeContentsFragment.class;
                break;
            }
            case 7: {
                fragmentClass = EighthTypeContentsFragment.class;
                break;
            }
            case 8: {
                fragmentClass = NinthTypeContentsFragment.class;
                break;
            }
            case 9: {
                fragmentClass = TenthTypeContentsFragment.class;
                break;
            }
            default: {
                fragmentClass = ContentsFragment.class;
                break;
            }
        }

        KClass fragmentType = Reflection.getOrCreateKotlinClass(fragmentClass);
        BarcodeHeaderBinding headerBinding3 = this.binding;
        Intrinsics.checkNotNull(headerBinding3);
        int id = headerBinding3.fragmentBarcodeHeaderContentFrameLayout.getId();
        // The chosen class goes into the content container with this fragment's analysisArguments.
        FragmentExtensions.applyFragment(this, id, fragmentType, this.analysisArguments);
    }


    // A type of 0 stands for no content type.
    private int resolveTitleRes(int type) {
        // Example: type 3 gives 3 - 1 = 2, which has no case, so the fallback title is returned.
        // Type 4 gives 3, which returns the type-specific title.
        int titleRes;

        // Type 0 is handled before the ordinal is taken, so it never reaches the mapping.
        if (type == 0) {
            titleRes = 2131886153;
        } else {
            // These cases match the contents switch in showAnalysis. A new content fragment for
            // another ordinal, added there but not here, would pair with the fallback title.
            switch (type - 1) {
                case 0:
                case 1:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9: {
                    titleRes = 2131886152;
                    break;
                }
                default: {
                    titleRes = 2131886153;
                    break;
                }
            }
        }

        return titleRes;
    }
}
