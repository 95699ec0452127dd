/*
 * Inflates a layout whose root is a frame holding one text view, keeps a binding to both while the
 * view exists, and puts the analysed barcode's contents into that text. The binding is set in
 * onCreateView and cleared in onDestroyView, so showAnalysis needs a live view.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;

import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

import databinding.ContentsBinding;

public final class ContentsFragment extends BaseFragment<BarcodeAnalysis> {

    public ContentsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492961, container, false);
        // The lookup returns null if the inflated layout lacks this child.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296791);
        if (textView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            this.binding = new ContentsBinding(frameLayout, textView);
            return frameLayout;
        }
        // The error names the missing view by its resource name, not its numeric id.
        String resourceName = view.getResources().getResourceName(2131296791);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void showAnalysis(BarcodeAnalysis barcodeAnalysis) {
        // The barcode contents are shown as they are, without parsing.
        this.binding.contentsTextView.setText(barcodeAnalysis.getBarcode().getContents());
    }
}
