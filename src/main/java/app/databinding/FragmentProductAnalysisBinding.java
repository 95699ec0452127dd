/*
 * Keeps the views of the product-analysis screen: the scrolling root, an outer layout and three
 * frames for the status, the search actions and the footer. The constructor only stores them, and
 * getRoot returns the scroll view as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_product_analysis, the unknown-product screen.
 */
public final class FragmentProductAnalysisBinding implements ViewBinding {
    public final NestedScrollView root;
    public final FrameLayout fragmentProductAnalysisFooterFrameLayout;
    public final RelativeLayout fragmentProductAnalysisOuterView;
    public final FrameLayout fragmentProductAnalysisSearchApiFrameLayout;
    public final FrameLayout fragmentProductAnalysisStatusFrameLayout;

    /**
     * Parameters are the field names without their fragmentProductAnalysis prefix; the three
     * FrameLayouts share a type, so the compiler does not check their order.
     */
    public FragmentProductAnalysisBinding(NestedScrollView root, FrameLayout footerFrameLayout, RelativeLayout outerView, FrameLayout searchApiFrameLayout, FrameLayout statusFrameLayout) {
        this.root = root;
        this.fragmentProductAnalysisFooterFrameLayout = footerFrameLayout;
        this.fragmentProductAnalysisOuterView = outerView;
        this.fragmentProductAnalysisSearchApiFrameLayout = searchApiFrameLayout;
        this.fragmentProductAnalysisStatusFrameLayout = statusFrameLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
