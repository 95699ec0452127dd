package app.barcode.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import app.barcode.creator.BaseFormCreatorFragment;
import app.barcode.ui.ViewBindingFactory;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;
import concurrent.TaskScope;
import continuation.ContinuationHandle;
import core.UnitValue;
import fragments.FragmentManagerHandle;
import fragments.FragmentTransactionRecord;
import functions.BinaryFunction;
import internal.ClassRefs;
import internal.NullChecks;
import intrinsics.CoroutineState;
import model.BarcodeFormat;
import suspending.SuspendBlock;
import util.AppExtensions;
import util.ResultChecks;

/**
 * Coroutine body that shows the chosen format's name and icon in the template header. It then
 * places the matching form fragment on screen.
 */
public final class FormCreatorSetupCoroutine extends SuspendBlock implements BinaryFunction {
    public final BarcodeFormCreatorActivity activity;

    public FormCreatorSetupCoroutine(BarcodeFormCreatorActivity barcodeFormCreatorActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = barcodeFormCreatorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as (scope, continuation), the reverse of create's parameter order.
        // Every call runs on a fresh instance.
        return ((FormCreatorSetupCoroutine) create((ContinuationHandle) obj2, (TaskScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new FormCreatorSetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        BarcodeFormat barcodeFormat = (BarcodeFormat) this.activity.barcodeType.getValue();
        // Both steps are skipped when no format is set. The header and the fragment container then
        // stay as inflated.
        if (barcodeFormat != null) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity = this.activity;
            ImageView imageView = barcodeFormCreatorActivity.getBinding().templateItem.templateItemBarcodeCreatorImageView;
            NullChecks.checkExpressionNotNull("templateItemBarcodeCreatorImageView", imageView);
            TextView textView = barcodeFormCreatorActivity.getBinding().templateItem.templateItemBarcodeCreatorTextView;
            NullChecks.checkExpressionNotNull("templateItemBarcodeCreatorTextView", textView);
            textView.setText(barcodeFormCreatorActivity.getString(barcodeFormat.nameRes));
            imageView.setImageResource(barcodeFormat.iconRes);
        }
        BarcodeFormCreatorActivity barcodeFormCreatorActivity2 = this.activity;
        BarcodeFormat barcodeFormat2 = (BarcodeFormat) barcodeFormCreatorActivity2.barcodeType.getValue();
        if (barcodeFormat2 != null) {
            ViewBindingFactory viewBindingFactory = new ViewBindingFactory(barcodeFormat2, 4);
            // Koin resolves the fragment with the format passed through the parameter holder. The
            // result is also kept in formFragment so the activity can reach it later.
            BaseFormCreatorFragment baseFormCreatorFragment = barcodeFormCreatorActivity2.formFragment = (BaseFormCreatorFragment) AppExtensions.getKoinScope(barcodeFormCreatorActivity2).get(viewBindingFactory, ClassRefs.classOf(BaseFormCreatorFragment.class), null);
            FragmentManagerHandle fragmentManager = barcodeFormCreatorActivity2.getSupportFragmentManager();
            NullChecks.checkExpressionNotNull("getSupportFragmentManager(...)", fragmentManager);
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.reorderingAllowed = true;
            transaction.enterAnim = 2130771980;
            transaction.exitAnim = 2130771981;
            // Zero pop animations mean popping this transaction back plays no animation.
            transaction.popEnterAnim = 0;
            transaction.popExitAnim = 0;
            // The form fragment replaces whatever is currently in the controllerNextImage
            // container.
            transaction.replace(barcodeFormCreatorActivity2.getBinding().controllerNextImage.getId(), baseFormCreatorFragment, null);
            transaction.commitInternal(false);
        }
        return UnitValue.INSTANCE;
    }
}
