/*
 * Gives the result screen typed access to its views without lookups: the root RelativeLayout, a
 * details RelativeLayout, a FrameLayout that hosts a child fragment, and a BarcodeParsedView.
 * getRoot returns the root RelativeLayout, which is the view attached when the binding is used.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;

/**
 * Binding of fragment_result_url: the URL, the warning shown for a deceptive link and the frame of
 * the UPI payment fragment.
 */
public final class ResultBinding implements ViewBinding {
    public final RelativeLayout resultLayout;
    public final RelativeLayout detailsLayout;
    public final FrameLayout fragmentContainer;
    public final BarcodeParsedView parsedView;

    public ResultBinding(RelativeLayout resultLayout, RelativeLayout detailsLayout, FrameLayout fragmentContainer, BarcodeParsedView parsedView) {
        this.resultLayout = resultLayout;
        this.detailsLayout = detailsLayout;
        this.fragmentContainer = fragmentContainer;
        this.parsedView = parsedView;
    }

    @Override
    public View getRoot() {
        return resultLayout;
    }
}
