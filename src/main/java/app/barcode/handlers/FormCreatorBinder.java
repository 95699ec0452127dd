package app.barcode.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Supplier whose result depends on kind. Kind 0 reads the chosen barcode format from the launching
 * intent. Any other value inflates the form creator layout and binds it.
 */
public final class FormCreatorBinder implements Function0 {
    public final int kind;
    public final BarcodeFormCreatorActivity activity;

    public FormCreatorBinder(BarcodeFormCreatorActivity barcodeFormCreatorActivity, int i) {
        this.kind = i;
        this.activity = barcodeFormCreatorActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The caller must put the format under "barcodeTypeEnumKey". Renaming the key on
                // either side breaks this lookup.
                return (BarcodeFormat) IntentCompat.getSerializableExtra(intent, "barcodeTypeEnumKey", BarcodeFormat.class);
            default:
                // Inflated with no parent and without attaching, then cast to ActivityLayout. The
                // layout's root element must be that type, or the cast throws ClassCastException.
                View inflate = activity.getLayoutInflater().inflate(2131492896, (ViewGroup) null, false);
                ActivityLayout activityLayout = (ActivityLayout) inflate;
                // i3 always holds the ID about to be looked up. That way a failed lookup falls
                // through to the throw below with the right ID. Each new check must set i3 before
                // its lookup.
                int i3 = R.id.aiCreatorFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.aiCreatorFrame);
                if (frameLayout != null) {
                    i3 = R.id.back_img;
                    // back_img is only required to exist. It is not passed into the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.back_img)) != null) {
                        i3 = R.id.bottomBar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.bottomBar);
                        if (relativeLayout != null) {
                            i3 = R.id.controllerNextActivitytext;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.controllerNextActivitytext);
                            if (textView != null) {
                                i3 = R.id.controllerNextImage;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.controllerNextImage);
                                if (frameLayout2 != null) {
                                    i3 = R.id.controllerPreviousBtn;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.controllerPreviousBtn);
                                    if (frameLayout3 != null) {
                                        i3 = R.id.templateItem;
                                        View templateItemView = ViewBindings.findChildViewById(inflate, R.id.templateItem);
                                        if (templateItemView != null) {
                                            TemplateItemBinding templateItemBinding = TemplateItemBinding.bind(templateItemView);
                                            i3 = R.id.topBandFrame;
                                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.topBandFrame);
                                            if (frameLayout4 != null) {
                                                return new FormCreatorBinding(activityLayout, activityLayout, frameLayout, relativeLayout, textView, frameLayout2, frameLayout3, templateItemBinding, frameLayout4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is absent. The message names the first
                // missing ID in lookup order.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
    }
}
