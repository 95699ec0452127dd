/*
 * Holds the views of the form-creator screen so callers reach them through fields instead of
 * lookups; the constructor only stores what it is given and getRoot hands back the root layout.
 * Two fields are second names for views already held: the message card and its text point at
 * controllerPreviousBtn and controllerNextActivitytext.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of R.layout.activity_barcode_form_creator: the template header (templateItem), the
 * message card (controllerPreviousBtn holding bottomBar with the text controllerNextActivitytext)
 * and the container of the form fragment (controllerNextImage inside aiCreatorFrame).
 */
public final class FormCreatorBinding implements ViewBinding {
    /**
     * root and activityLayout arrive as separate parameters; getRoot always returns root.
     */
    public final ActivityLayout root;
    public final ActivityLayout activityLayout;
    public final FrameLayout aiCreatorFrame;
    public final RelativeLayout bottomBar;
    public final TextView controllerNextActivitytext;
    public final FrameLayout controllerNextImage;
    public final FrameLayout controllerPreviousBtn;
    public final TemplateItemBinding templateItem;
    public final FrameLayout topBandFrame;
    /** The message card, shown with a validation message and hidden otherwise. */
    public final FrameLayout fragmentScreenResultMaterialCardView;
    /** The text of the message card. */
    public final TextView fragmentScreenResultTextView;

    public FormCreatorBinding(ActivityLayout root, ActivityLayout activityLayout, FrameLayout aiCreatorFrame, RelativeLayout bottomBar, TextView controllerNextActivitytext, FrameLayout controllerNextImage, FrameLayout controllerPreviousBtn, TemplateItemBinding templateItem, FrameLayout topBandFrame) {
        this.root = root;
        this.activityLayout = activityLayout;
        this.aiCreatorFrame = aiCreatorFrame;
        this.bottomBar = bottomBar;
        this.controllerNextActivitytext = controllerNextActivitytext;
        this.controllerNextImage = controllerNextImage;
        this.controllerPreviousBtn = controllerPreviousBtn;
        this.templateItem = templateItem;
        this.topBandFrame = topBandFrame;
        // Assigned from controllerPreviousBtn, not from a parameter of its own, so showing or
        // hiding the card through either name changes the one view.
        this.fragmentScreenResultMaterialCardView = controllerPreviousBtn;
        // Likewise the same TextView as controllerNextActivitytext: text set under one name is
        // read back under the other.
        this.fragmentScreenResultTextView = controllerNextActivitytext;
    }

    @Override
    public ActivityLayout getRoot() {
        return root;
    }
}
