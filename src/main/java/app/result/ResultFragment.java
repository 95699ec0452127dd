package app.result;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.URIParsedResult;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.regex.Pattern;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;

import databinding.ResultBinding;

public final class ResultFragment extends BaseResultFragment {
    /**
     * User information before the host ("https://bank.com@evil.example"), which makes a link look
     * like it leads elsewhere than it does.
     */
    public static final Pattern USER_IN_HOST = Pattern.compile(":/*([^/@]+)@[^/]+");

    public ResultBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to RelativeLayout below, so this layout's root must be one.
        View view = inflater.inflate(2131492959, container, false);
        // Id of the required view being looked up, reported if it is missing
        int missingId = 2131296782;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296782);
        if (relativeLayout != null) {
            // Each lookup first records its id, so the exception below names the first view not
            // found. Keep every assignment ahead of its lookup.
            missingId = 2131296783;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296783);
            if (textView != null) {
                missingId = 2131296784;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296784);
                if (imageView != null) {
                    missingId = 2131296785;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296785);
                    if (frameLayout != null) {
                        missingId = 2131296786;
                        BarcodeParsedView barcodeParsedView = (BarcodeParsedView) ViewBindings.findChildViewById(view, 2131296786);
                        if (barcodeParsedView != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new ResultBinding(root, relativeLayout, frameLayout, barcodeParsedView);
                            return root;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message carries the resource name
        // of that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Binding is released with the view. showParsedResult reads it, so it only works between
        // onCreateView and onDestroyView.
        this.binding = null;
    }

    @Override
    public final void showParsedResult(BarcodeAnalysis barcodeAnalysis, ParsedResult parsedResult) {
        URIParsedResult uriResult;
        View targetView;
        // Only a URI result fills the result. Any other event hides the whole result
        // layout.
        if ((parsedResult instanceof URIParsedResult) && (uriResult = (URIParsedResult) parsedResult).getType() == ParsedResultType.URI) {
            this.binding.parsedView.setContentsText(uriResult.getURI());
            // The warning layout stays visible only when USER_IN_HOST finds a match somewhere in the
            // contents.
            if (!Boolean.valueOf(USER_IN_HOST.matcher(uriResult.getURI()).find()).equals(Boolean.TRUE)) {
                this.binding.detailsLayout.setVisibility(View.GONE);
            }
            // Contents starting with "upi" load UpiFragment into the container and return early,
            // so the container stays visible. Other contents hide it.
            if (StringsKt.startsWith(uriResult.getURI(), "upi", false)) {
                FrameLayout container = this.binding.fragmentContainer;
                int id = container.getId();
                UpiFragment upiFragment = new UpiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("uriBundleKey", uriResult.getURI());
                upiFragment.setArguments(bundle);
                replaceFragment(id, upiFragment);
                return;
            }
            targetView = this.binding.fragmentContainer;
        } else {
            targetView = this.binding.resultLayout;
        }
        targetView.setVisibility(View.GONE);
    }
}
