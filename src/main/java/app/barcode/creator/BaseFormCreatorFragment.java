package app.barcode.creator;

import android.content.Intent;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;

import base.BaseFragment;
import inject.SettingsInitializer;
import intents.IntentFactory;
import menu.ResultMenuProvider;
import model.BarcodeItem;
import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;
import app.barcode2.AppSettings;
import app.barcode.interactor.HistoryViewModel;

/**
 * Shared submit flow: read the field, check it with the converter, then save if history is on and
 * open the details screen.
 */
public abstract class BaseFormCreatorFragment extends BaseFragment {
    public final B7.d_2 barcodeSaver;
    public final B7.d_2 appSettings;

    public BaseFormCreatorFragment() {
        super();
        ActivityProvider activityProvider = new ActivityProvider(6, this);
        ViewModelSupplier viewModelSupplier =
                new ViewModelSupplier(this, activityProvider, 6);
        barcodeSaver = s8.d_2.x(B7.e_2.NONE, viewModelSupplier);
        SettingsInitializer settingsInitializer = new SettingsInitializer(this, 10);
        appSettings = s8.d_2.x(B7.e_2.SYNCHRONIZED, settingsInitializer);
    }

    /**
     * Does nothing unless the host is BarcodeFormCreatorActivity. 0 is View.VISIBLE.
     */
    public final void showResult(String str) {
        h.k_2 requireActivity = S();
        if (requireActivity instanceof BarcodeFormCreatorActivity) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity =
                    (BarcodeFormCreatorActivity) requireActivity;
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultMaterialCardView.setVisibility(0);
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultTextView.setText(str);
        }
    }

    public abstract B5.a_2 getBarcodeFormat();

    public abstract O7.l_2 getContentConverter();

    public abstract String getContents();

    public abstract BarcodeItem getErrorCorrection();

    /**
     * Called from each D once the binding has been set.
     */
    public final void registerResultListener() {
        h.k_2 requireActivity = S();
        ResultMenuProvider resultMenuProvider = new ResultMenuProvider(this, 4);
        requireActivity.m(resultMenuProvider, t());
    }

    // Shows the validation message, or saves the barcode (if history is on) and opens its details.
    public final void submitContents() {
        String str = getContents();
        O7.l_2 contentConverter = getContentConverter();
        // A non-null result is the message to show, and it stops creation. Null means the contents
        // passed the check.
        Object obj = contentConverter.h(str);
        if (obj != null) {
            showResult((String) obj);
            return;
        }
        // The keyboard and any old message are cleared only after the contents are accepted.
        hideKeyboard();
        clearResult();
        B5.a_2 barcodeFormat = getBarcodeFormat();
        BarcodeItem barcodeItem = getErrorCorrection();
        // Saving happens only with history on. The details screen opens either way.
        if (getSettings().historyEnabled) {
            Barcode barcode = (Barcode) s8.d_2
                    .n(this)
                    .a(new BarcodeCreateTask(str, barcodeFormat, barcodeItem, 0), P7.q_2
                                    .a(Barcode.class),
                            null);
            ((HistoryViewModel) barcodeSaver.getValue()).saveBarcode(barcode, getSettings().autoSave);
        }
        Intent intent = IntentFactory.createIntent(T(), P7.q_2.a(BarcodeDetailsActivity.class));
        // The extras carry enum names, e.g. "QR_CODE" for the format and "NONE" as the level for
        // non-QR forms.
        intent.putExtra("barcodeStringKey", str);
        intent.putExtra("barcodeFormatKey", barcodeFormat.name());
        intent.putExtra("qrCodeErrorCorrectionLevelKey", barcodeItem.name());
        Y(intent, null);
    }

    public final AppSettings getPreferences() {
        return (AppSettings) appSettings.getValue();
    }

    public final void clearResult() {
        h.k_2 requireActivity = S();
        if (requireActivity instanceof BarcodeFormCreatorActivity) {
            BarcodeFormCreatorActivity barcodeFormCreatorActivity =
                    (BarcodeFormCreatorActivity) requireActivity;
            // 8 is View.GONE, so the card takes no space until showResult makes it visible again.
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultMaterialCardView.setVisibility(8);
            barcodeFormCreatorActivity.getBinding().fragmentScreenResultTextView.setText("");
        }
    }
}
