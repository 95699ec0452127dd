/*
 * Supplies one of two values for a form-creator activity, chosen by kind. Kind 0 reads the barcode
 * format passed in the starting intent. Any other kind inflates the creator layout and binds its
 * required children into a FormCreatorBinding. The binding path checks each child in a fixed
 * order, stops at the first one missing and throws with that child's resource name.
 */
package app.barcode.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.viewbinding.ViewBindings;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;
import app.databinding.FormCreatorBinding;
import app.databinding.TemplateItemBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.barcode.model.BarcodeFormat;

public final class FormCreatorBinder implements Function0 {
    /**
     * 0 selects the intent extra; every other value, negatives included, selects the layout
     * binding.
     */
    public final int kind;
    public final BarcodeFormCreatorActivity activity;

    public FormCreatorBinder(BarcodeFormCreatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // Null when the extra is absent or not a BarcodeFormat, so callers must handle a
                // null format.
                return IntentCompat.getSerializableExtra(intent, "barcodeTypeEnumKey", BarcodeFormat.class);
            default:
                // Inflated with no parent, so no container's layout params apply; the root must be
                // an ActivityLayout or the cast throws ClassCastException.
                View view = activity.getLayoutInflater().inflate(2131492896, null, false);
                ActivityLayout activityLayout = (ActivityLayout) view;
                // missingId always holds the ID about to be looked up. That way a failed lookup falls
                // through to the throw below with the right ID. Each new check must set missingId before
                // its lookup.
                int missingId = R.id.aiCreatorFrame;
                FrameLayout aiCreatorFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.aiCreatorFrame);
                if (aiCreatorFrame != null) {
                    missingId = R.id.back_img;
                    // back_img is required but not kept in the binding; only its presence is
                    // checked.
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.back_img)) != null) {
                        missingId = R.id.bottomBar;
                        RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottomBar);
                        if (bottomBar != null) {
                            missingId = R.id.controllerNextActivitytext;
                            TextView controllerNextActivitytext = (TextView) ViewBindings.findChildViewById(view, R.id.controllerNextActivitytext);
                            if (controllerNextActivitytext != null) {
                                missingId = R.id.controllerNextImage;
                                FrameLayout controllerNextImage = (FrameLayout) ViewBindings.findChildViewById(view, R.id.controllerNextImage);
                                if (controllerNextImage != null) {
                                    missingId = R.id.controllerPreviousBtn;
                                    FrameLayout controllerPreviousBtn = (FrameLayout) ViewBindings.findChildViewById(view, R.id.controllerPreviousBtn);
                                    if (controllerPreviousBtn != null) {
                                        missingId = R.id.templateItem;
                                        View templateItemView = ViewBindings.findChildViewById(view, R.id.templateItem);
                                        if (templateItemView != null) {
                                            // The included layout is bound here, before
                                            // topBandFrame is checked.
                                            TemplateItemBinding templateItemBinding = TemplateItemBinding.bind(templateItemView);
                                            missingId = R.id.topBandFrame;
                                            FrameLayout topBandFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.topBandFrame);
                                            if (topBandFrame != null) {
                                                // The root is passed twice: once as the binding's
                                                // root and once as its own field.
                                                return new FormCreatorBinding(activityLayout, activityLayout, aiCreatorFrame, bottomBar, controllerNextActivitytext, controllerNextImage, controllerPreviousBtn, templateItemBinding, topBandFrame);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if bottomBar is absent, missingId was last set to R.id.bottomBar, so
                // the message names that resource (package:id/bottomBar) and the later views are
                // never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
