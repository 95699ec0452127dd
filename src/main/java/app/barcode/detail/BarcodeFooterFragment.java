/*
 * Builds the footer for a barcode analysis as a set of containers, then fills each one with a
 * child fragment: an optional barcode image, a header, the details and a fragment chosen by
 * content type. onCreateView builds a BarcodeFooterBinding once the required views are found, and
 * onDestroyView clears it. showAnalysis takes each container's view id from that binding to place
 * the children, so it must run while the view exists. The header, details and content-type
 * fragments all get the analysisArguments this fragment holds, while the image fragment gets a
 * Bundle of its own.
 */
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

public final class BarcodeFooterFragment extends BaseFragment<BarcodeAnalysis> {
    /**
     * Non-null only between onCreateView and onDestroyView. showAnalysis fetches it again before
     * each use, and checkNotNull throws NullPointerException if it is gone.
     */
    public BarcodeFooterBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching. The root must be a RelativeLayout, because both the binding
        // and the returned value cast it to that type.
        View view = layoutInflater.inflate(2131492931, viewGroup, false);
        // missingId tracks the id being looked up, so the exception at the end names the first required
        // view that is missing.
        int missingId = R.id.fragment_barcode_footer_content_type_container;
        // Eight lookups run in a chain, each only after the one before it succeeded. The first
        // null falls through to the throw, which names that id. The two text views are only
        // checked for presence and are not kept.
        FrameLayout contentTypeFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_content_type_container);
        if (contentTypeFrameLayout != null) {
            missingId = R.id.fragment_barcode_footer_content_type_text_view;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_content_type_text_view)) != null) {
                missingId = R.id.fragment_barcode_footer_image_container;
                FrameLayout imageFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_image_container);
                if (imageFrameLayout != null) {
                    missingId = R.id.fragment_barcode_footer_image_text_view;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_image_text_view)) != null) {
                        missingId = R.id.fragment_barcode_footer_header_frame_layout;
                        FrameLayout headerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_header_frame_layout);
                        if (headerFrameLayout != null) {
                            missingId = R.id.fragment_barcode_footer_details_frame_layout;
                            FrameLayout detailsFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_details_frame_layout);
                            if (detailsFrameLayout != null) {
                                missingId = R.id.fragment_barcode_footer_scan_container;
                                FrameLayout scanFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_scan_container);
                                if (scanFrameLayout != null) {
                                    missingId = R.id.fragment_barcode_footer_scan_layout;
                                    FrameLayout scanLayoutFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_barcode_footer_scan_layout);
                                    if (scanLayoutFrameLayout != null) {
                                        // The binding holds the root and six FrameLayout
                                        // containers. Of the views found above, only the two text
                                        // views are left out.
                                        this.binding = new BarcodeFooterBinding((RelativeLayout) view, contentTypeFrameLayout, imageFrameLayout, headerFrameLayout, detailsFrameLayout, scanFrameLayout, scanLayoutFrameLayout);
                                        RelativeLayout root = (RelativeLayout) view;
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the id that missingId held when the chain stopped.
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
        BarcodeFooterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RelativeLayout fragmentBarcodeFooterLayout = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(fragmentBarcodeFooterLayout, "getRoot(...)");
        // ViewInsets.applyPadding runs on the footer root on every call, before any child fragment
        // is placed.
        ViewInsets.applyPadding(fragmentBarcodeFooterLayout);
        Barcode barcode = barcodeAnalysis.getBarcode();
        // With this setting off, no image fragment is created and its container is set to
        // View.GONE, so it takes no space.
        if (getSettings().showBarcodeImage) {
            // The image fragment gets the barcode's contents, format and error-correction level
            // through these properties, not through the analysisArguments the other children
            // receive.
            BarcodeImageProperties barcodeImageProperties = new BarcodeImageProperties(barcode.getContents(), barcode.getBarcodeFormat(), barcode.getQrCodeErrorCorrectionLevel());

            Fragment imageFragment = new BarcodeImageFragment();
            BarcodeFooterBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            int id = binding1.imageFrameLayout.getId();

            Bundle bundle = new Bundle();
            // Bundle keys are plain strings, so any code reading these arguments must use exactly
            // this key. The value can only be stored this way because it is Serializable.
            bundle.putSerializable("barcodeImageGeneratorPropertiesKey", barcodeImageProperties);
            imageFragment.setArguments(bundle);
            // The new fragment goes into the image container, found by that container's view id.
            replaceFragment(id, imageFragment);
        } else {
            BarcodeFooterBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.imageFrameLayout.setVisibility(View.GONE);
        }
        BarcodeFooterBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // The header and details fragments each go into their own container. applyFragment gets a
        // Kotlin class rather than an instance, along with the same analysisArguments.
        FragmentExtensions.applyFragment(this, binding3.headerFrameLayout.getId(), Reflection.getOrCreateKotlinClass(BarcodeHeaderFragment.class), this.analysisArguments);
        BarcodeFooterBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        FragmentExtensions.applyFragment(this, binding4.detailsFrameLayout.getId(), Reflection.getOrCreateKotlinClass(BarcodeDetailsFragment.class), this.analysisArguments);

        ContentType contentType = barcodeAnalysis.getBarcode().getBarcodeType();
        BarcodeFooterBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        int contentTypeId = binding5.contentTypeFrameLayout.getId();
        // The barcode's content type, together with 13, is wrapped in a ViewBindingFactory. The
        // Koin lookup below uses it as its Function0 parameter source.
        ViewBindingFactory contentTypeParameters = new ViewBindingFactory(contentType, 13);

        // Koin resolves a KClass from this fragment's scope using those parameters. Which fragment
        // class fills the content-type container therefore depends on the definitions registered
        // there, not on this file. If no definition matches, Koin's get throws.
        KClass contentTypeFragmentClass = (KClass) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(KClass.class), null, (Function0) contentTypeParameters);
        FragmentExtensions.applyFragment(this, contentTypeId, contentTypeFragmentClass, this.analysisArguments);
    }
}
