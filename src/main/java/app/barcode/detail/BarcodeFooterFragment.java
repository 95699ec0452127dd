package app.barcode.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.image.BarcodeImageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.barcode.ui.ViewBindingFactory;
import app.barcode2.BarcodeImageProperties;

import app.footer.BarcodeFooterBinding;
import app.view.ViewInsets;
import app.barcodescanner.model.ContentType;
import app.extensions.FragmentExtensions;
import app.base.BaseFragment;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

/**
 * Bottom part of the detail screen. It hosts the barcode image, header, details and content-type
 * fragments, each in its own container inside this layout.
 */
public final class BarcodeFooterFragment extends BaseFragment<BarcodeAnalysis> {
    public BarcodeFooterBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492931, viewGroup, false);
        // i tracks the id being looked up, so the exception at the end names the first required
        // view that is missing.
        int i = R.id.fragment_barcode_footer_content_type_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_content_type_container);
        if (frameLayout != null) {
            i = R.id.fragment_barcode_footer_content_type_text_view;
            // Presence check only: the view must exist but is not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_content_type_text_view)) != null) {
                i = R.id.fragment_barcode_footer_image_container;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_image_container);
                if (frameLayout2 != null) {
                    i = R.id.fragment_barcode_footer_image_text_view;
                    // Presence check only: the view must exist but is not kept in the binding.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_image_text_view)) != null) {
                        i = R.id.fragment_barcode_footer_header_frame_layout;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_header_frame_layout);
                        if (frameLayout3 != null) {
                            i = R.id.fragment_barcode_footer_details_frame_layout;
                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_details_frame_layout);
                            if (frameLayout4 != null) {
                                i = R.id.fragment_barcode_footer_scan_container;
                                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_scan_container);
                                if (frameLayout5 != null) {
                                    i = R.id.fragment_barcode_footer_scan_layout;
                                    FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_barcode_footer_scan_layout);
                                    if (frameLayout6 != null) {
                                        this.binding = new BarcodeFooterBinding((RelativeLayout) inflate, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6);
                                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
                                        return relativeLayout2;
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
        BarcodeFooterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout fragmentBarcodeFooterLayout = (RelativeLayout) binding.rootView;
        Intrinsics.checkNotNullExpressionValue(fragmentBarcodeFooterLayout, "getRoot(...)");
        // Padding is applied to the root on every bind, not only once at inflation.
        ViewInsets.applyPadding(fragmentBarcodeFooterLayout);
        Barcode barcode = barcodeAnalysis.getBarcode();
        // With this setting off, no image fragment is created and its container is set to
        // View.GONE (8), so it takes no space.
        if (getSettings().showBarcodeImage) {
            BarcodeImageProperties barcodeImageProperties = new BarcodeImageProperties(barcode.getContents(), barcode.getBarcodeFormat(), barcode.getQrCodeErrorCorrectionLevel());

            Fragment imageFragment = new BarcodeImageFragment();
            BarcodeFooterBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            int id = ((FrameLayout) binding1.imageFrameLayout).getId();

            Bundle bundle = new Bundle();
            // putSerializable requires BarcodeImageProperties to be Serializable. The contents,
            // format and error-correction level all travel inside it.
            bundle.putSerializable("barcodeImageGeneratorPropertiesKey", barcodeImageProperties);
            imageFragment.setArguments(bundle);
            replaceFragment(id, imageFragment);
        } else {
            BarcodeFooterBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((FrameLayout) binding2.imageFrameLayout).setVisibility(8);
        }
        BarcodeFooterBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Header and details receive the same analysisArguments, so every child shows the same
        // analysis.
        FragmentExtensions.applyFragment(this, ((FrameLayout) binding3.headerFrameLayout).getId(), Reflection.getOrCreateKotlinClass(BarcodeHeaderFragment.class), this.analysisArguments);
        BarcodeFooterBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        FragmentExtensions.applyFragment(this, ((FrameLayout) binding4.detailsFrameLayout).getId(), Reflection.getOrCreateKotlinClass(BarcodeDetailsFragment.class), this.analysisArguments);

        ContentType contentType = barcodeAnalysis.getBarcode().getBarcodeType();
        BarcodeFooterBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        int id2 = ((FrameLayout) binding5.contentTypeFrameLayout).getId();
        ViewBindingFactory contentTypeFragment = new ViewBindingFactory(contentType, 13);

        // The content-type fragment class is not fixed. It is looked up from the barcode's
        // ContentType, then applied the same way as the other children.
        KClass param = (KClass) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(KClass.class), null, (Function0) contentTypeFragment);
        FragmentExtensions.applyFragment(this, id2, param, this.analysisArguments);
    }
}
