/*
 * Prepares the form-creator screen once the format is known. It shows the format's name and icon
 * in the template header. It then resolves a form fragment for that format from the activity's
 * Koin scope and swaps it into the controllerNextImage container. Both steps are skipped when the
 * activity's barcodeType value is null, and with no suspension point invoke runs the body to
 * completion in one call.
 */
package app.barcode.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.barcode.creator.BaseFormCreatorFragment;
import app.barcode.ui.ViewBindingFactory;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import app.barcode.model.BarcodeFormat;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class FormCreatorSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarcodeFormCreatorActivity activity;

    public FormCreatorSetupCoroutine(BarcodeFormCreatorActivity barcodeFormCreatorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = barcodeFormCreatorActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Arguments arrive as (scope, continuation). Every call runs on a fresh instance.
        return ((FormCreatorSetupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormCreatorSetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this coroutine was resumed with a failure, instead of running the body.
        ResultKt.throwOnFailure(obj);
        BarcodeFormat barcodeFormat = (BarcodeFormat) this.activity.barcodeType.getValue();
        if (barcodeFormat != null) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity = this.activity;
            ImageView imageView = barcodeFormCreatorActivity.getBinding().templateItem.templateItemBarcodeCreatorImageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "templateItemBarcodeCreatorImageView");
            TextView textView = barcodeFormCreatorActivity.getBinding().templateItem.templateItemBarcodeCreatorTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "templateItemBarcodeCreatorTextView");
            // nameRes is a string resource and iconRes a drawable resource of the format.
            textView.setText(barcodeFormCreatorActivity.getString(barcodeFormat.nameRes));
            imageView.setImageResource(barcodeFormat.iconRes);
        }
        BarcodeFormCreatorActivity barcodeFormCreatorActivity2 = this.activity;
        BarcodeFormat barcodeFormat2 = (BarcodeFormat) barcodeFormCreatorActivity2.barcodeType.getValue();
        if (barcodeFormat2 != null) {
            // The format is wrapped as the parameters supplier for Koin's get, so the fragment
            // definition receives it.
            Function0 parameters = new ViewBindingFactory(barcodeFormat2, 4);
            // The fragment is stored on the activity's formFragment field before it is shown.
            BaseFormCreatorFragment formFragment = barcodeFormCreatorActivity2.formFragment = (BaseFormCreatorFragment) AndroidKoinScopeExtKt.getKoinScope(barcodeFormCreatorActivity2).get(Reflection.getOrCreateKotlinClass(BaseFormCreatorFragment.class), null, parameters);
            FragmentManager fragmentManager = barcodeFormCreatorActivity2.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            // Enter and exit animations only; the pop animations are 0, so going back runs none.
            transaction.setCustomAnimations(2130771980, 2130771981, 0, 0);
            // Replace removes any fragment already in that container, so a second run swaps the
            // form instead of stacking it.
            transaction.replace(barcodeFormCreatorActivity2.getBinding().controllerNextImage.getId(), formFragment, null);
            // commit only schedules the transaction; it throws IllegalStateException if the
            // activity has already saved its state.
            transaction.commit();
        }
        return Unit.INSTANCE;
    }
}
