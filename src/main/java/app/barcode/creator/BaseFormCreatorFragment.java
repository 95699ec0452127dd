/*
 * Shared submit flow for the barcode creator forms. Subclasses supply the contents, format, error
 * correction and a converter. submitContents runs the converter and shows its message in the
 * host's result card when the input is rejected. Otherwise it clears the card, saves the barcode
 * to history when the settings allow it, and opens the details screen. The history view model and
 * the settings object are built lazily on first use.
 */
package app.barcode.creator;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;

import base.BaseFragment;
import app.barcode.handlers.ServiceLookupProvider;
import intents.IntentFactory;
import host.MenuHandler;
import app.entity.BarcodeItem;
import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;
import app.barcode2.AppSettings;
import app.barcode.interactor.HistoryViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class BaseFormCreatorFragment extends BaseFragment {
    /**
     * Resolves to a HistoryViewModel on the first getValue; mode NONE takes no lock, so that first
     * read should come from one thread only.
     */
    public final Lazy barcodeSaver;
    /**
     * Resolves to AppSettings on the first getValue; mode SYNCHRONIZED makes concurrent first
     * calls share one instance.
     */
    public final Lazy appSettings;

    public BaseFormCreatorFragment() {
        super();
        ActivityProvider activityProvider = new ActivityProvider(6, this);
        ViewModelSupplier viewModelSupplier =
                new ViewModelSupplier(this, activityProvider, 6);
        barcodeSaver = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelSupplier);
        ServiceLookupProvider settingsInitializer = new ServiceLookupProvider(this, 10);
        appSettings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, settingsInitializer);
    }

    /**
     * Does nothing unless the host is BarcodeFormCreatorActivity.
     */
    public final void showResult(String message) {
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof BarcodeFormCreatorActivity) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity =
                    (BarcodeFormCreatorActivity) requireActivity;
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultMaterialCardView.setVisibility(View.VISIBLE);
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultTextView.setText(message);
        }
    }

    public abstract BarcodeFormat getBarcodeFormat();

    /**
     * Returns a function from the entered text to an error message, or null when the text is
     * accepted; submitContents casts any non-null result to String.
     */
    public abstract Function1 getContentConverter();

    public abstract String getContents();

    /**
     * Must not return null, because submitContents puts its enum name into the details intent.
     */
    public abstract BarcodeItem getErrorCorrection();

    /**
     * Called from each onCreateView once the binding has been set.
     */
    public final void registerResultListener() {
        FragmentActivity requireActivity = requireActivity();
        MenuHandler resultMenuProvider = new MenuHandler(this, 4);
        // Tying the provider to the view lifecycle owner removes it when the view is destroyed, so
        // recreated views do not stack providers.
        requireActivity.addMenuProvider(resultMenuProvider, getViewLifecycleOwner());
    }

    // Shows the validation message, or saves the barcode (if history is on) and opens its details.
    public final void submitContents() {
        String contents = getContents();
        Function1 contentConverter = getContentConverter();
        // A non-null result, such as a message string, is shown in the result card, and nothing is
        // saved or opened; only null lets the flow go on.
        Object message = contentConverter.invoke(contents);
        if (message != null) {
            showResult((String) message);
            return;
        }
        hideKeyboard();
        // Removes any message left from an earlier rejected submit before the screen is left.
        clearResult();
        BarcodeFormat barcodeFormat = getBarcodeFormat();
        BarcodeItem barcodeItem = getErrorCorrection();
        // With history off, no Barcode is resolved and nothing is saved, but the details screen
        // still opens.
        if (getSettings().historyEnabled) {
            // The Barcode comes from the Koin scope that getKoinScope returns for this fragment,
            // with parameters that BarcodeCreateTask builds when Koin asks for them.
            Barcode barcode = (Barcode) AndroidKoinScopeExtKt
                    .getKoinScope(this)
                    .get(Reflection
                                    .getOrCreateKotlinClass(Barcode.class),
                            null, new BarcodeCreateTask(contents, barcodeFormat, barcodeItem, 0));
            ((HistoryViewModel) barcodeSaver.getValue()).saveBarcode(barcode, getSettings().autoSave);
        }
        Intent intent = IntentFactory.createIntent(requireContext(), Reflection.getOrCreateKotlinClass(BarcodeDetailsActivity.class));
        intent.putExtra("barcodeStringKey", contents);
        // Format and error correction are sent as enum names, not as the enum values themselves.
        intent.putExtra("barcodeFormatKey", barcodeFormat.name());
        intent.putExtra("qrCodeErrorCorrectionLevelKey", barcodeItem.name());
        startActivity(intent, null);
    }

    public final AppSettings getPreferences() {
        return (AppSettings) appSettings.getValue();
    }

    public final void clearResult() {
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof BarcodeFormCreatorActivity) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity =
                    (BarcodeFormCreatorActivity) requireActivity;
            // The card takes no space until showResult makes it visible again.
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultMaterialCardView.setVisibility(View.GONE);
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultTextView.setText("");
        }
    }
}
