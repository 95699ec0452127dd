/*
 * Groups the footer layout's RelativeLayout root and its six FrameLayouts, so callers reach each
 * frame through a field instead of an id lookup. getRoot returns the RelativeLayout.
 */
package app.footer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_barcode_footer: the frames of the parts of an analysis (contents header,
 * details, image, actions) and two more frames that stay empty.
 */
public final class BarcodeFooterBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout contentTypeFrameLayout;
    public final FrameLayout imageFrameLayout;
    public final FrameLayout headerFrameLayout;
    public final FrameLayout detailsFrameLayout;
    public final FrameLayout scanFrameLayout;
    public final FrameLayout scanLayoutFrameLayout;

    /**
     * The frames are assigned by position. Two FrameLayout arguments swapped at the call site
     * would still compile and would put the views in the wrong fields.
     */
    public BarcodeFooterBinding(RelativeLayout rootView, FrameLayout contentTypeFrameLayout, FrameLayout imageFrameLayout, FrameLayout headerFrameLayout, FrameLayout detailsFrameLayout, FrameLayout scanFrameLayout, FrameLayout scanLayoutFrameLayout) {
        this.rootView = rootView;
        this.contentTypeFrameLayout = contentTypeFrameLayout;
        this.imageFrameLayout = imageFrameLayout;
        this.headerFrameLayout = headerFrameLayout;
        this.detailsFrameLayout = detailsFrameLayout;
        this.scanFrameLayout = scanFrameLayout;
        this.scanLayoutFrameLayout = scanLayoutFrameLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
