/*
 * Handles three kinds of clicks with one View.OnClickListener, and reads its two Object slots
 * differently in each. In case 0 the validator runs on the typed text. It either shows the
 * returned error, or saves changed contents with a new type, a blank name and an updated country
 * through the history view model, then asks BarcodeAnalysisActivity to analyse the barcode again
 * before the dialog closes. In case 1 the picker's time goes into the event form's calendar, and
 * the listener receives it as formatted text. Otherwise the form creator opens for a template's
 * format, with a shared-element transition from the tapped card.
 */
package app.actions;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.barcode.creator.EventFormFragment;
import app.barcode.handlers.BarcodeLookupProvider;
import app.barcode.interactor.HistoryViewModel;
import app.history.TemplatesFragment;

import app.barcodescanner.model.ContentType;
import app.barcode.model.BarcodeFormat;
import app.binding.BarcodeDetailBinding;
import app.databinding.TemplateItemBinding;
import app.sources.AnalysisSource;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.norrolia.barcodescanner.domain.entity.analysis.DefaultBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.R;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;

import intents.IntentFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Click handler whose behaviour depends on caseIndex: 0 applies edited barcode contents,
 * 1 reports the picked time, anything else opens the barcode form creator.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The time-picker constructor always sets it to 1.
     */
    public final int caseIndex;
    public final Fragment host;
    /**
     * Case 0 holds the validator, which returns an error String or null. Case 1 holds the listener
     * for the formatted time. The default case holds the tapped card's TemplateItemBinding.
     */
    public final Object value;
    /**
     * Case 0 holds the Barcode being edited, case 1 the MaterialTimePicker, and the default case
     * the BarcodeFormat put into the intent.
     */
    public final Object extra;

    /**
     * value and extra are typed Object, so each case casts them. Case 0 needs a Function1
     * and a Barcode, and the default case needs a TemplateItemBinding and a BarcodeFormat. Wrong
     * types throw ClassCastException only on click.
     */
    public ClickListener(Fragment host, Object value, Serializable extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.value = value;
        this.extra = extra;
    }

    /**
     * The picker is stored in extra and the listener in value, which is the reverse of their order
     * in the parameter list.
     */
    public ClickListener(EventFormFragment owner, MaterialTimePicker timePicker, Function1 listener) {
        this.caseIndex = 1;
        this.host = owner;
        this.extra = timePicker;
        this.value = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 requires the host to be a BarcodeDetailFragment with a live binding.
                BarcodeDetailFragment fragment = (BarcodeDetailFragment) this.host;
                BarcodeDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String text = String.valueOf(binding.input.getText());
                String errorMessage = (String) ((Function1) this.value).invoke(text);
                // When the validator returns a message, it appears under the input, the dialog
                // stays open and nothing is saved.
                if (errorMessage != null) {
                    BarcodeDetailBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView errorView = binding2.errorText;
                    errorView.setText(errorMessage);
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    // Under any other host activity nothing is saved, but the dialog is still
                    // dismissed below.
                    BarcodeAnalysisActivity analysisActivity = null;
                    if (hostActivity instanceof BarcodeAnalysisActivity) {
                        analysisActivity = (BarcodeAnalysisActivity) hostActivity;
                    }
                    if (analysisActivity != null) {
                        Barcode barcode = (Barcode) this.extra;
                        Intrinsics.checkNotNullParameter(barcode, "barcode");
                        // If the text equals the current contents, every update is skipped and the
                        // dialog simply closes.
                        if (!Intrinsics.areEqual(barcode.getContents(), text)) {
                            barcode.setContents(text);
                            BarcodeLookupProvider parameters = new BarcodeLookupProvider(barcode, 0);
                            // The content type is detected again from the new contents through
                            // Koin, with the barcode passed as a parameter through
                            // BarcodeLookupProvider.
                            ContentType detectedType = (ContentType) AndroidKoinScopeExtKt.getKoinScope(analysisActivity).get(Reflection.getOrCreateKotlinClass(ContentType.class), null, parameters);
                            String typeName = detectedType.name();
                            barcode.setType(typeName);
                            barcode.setName("");
                            barcode.updateCountry();
                            Lazy historyVmLazy = analysisActivity.historyViewModel;
                            HistoryViewModel historyViewModel = (HistoryViewModel) historyVmLazy.getValue();
                            long scanDate = barcode.getScanDate();
                            String newContents = barcode.getContents();
                            ContentType newType = barcode.getBarcodeType();
                            String newName = barcode.getName();
                            Intrinsics.checkNotNullParameter(newContents, "contents");
                            Intrinsics.checkNotNullParameter(newType, "barcodeType");
                            Intrinsics.checkNotNullParameter(newName, "name");
                            // The stored row is addressed by scan date, the same key that
                            // BarcodeAnalysisFragment's query uses. Its LiveData therefore picks
                            // up this write.
                            historyViewModel.updateBarcodeContents(scanDate, newContents, newType, newName);
                            // The activity receives the updated barcode before its analysis is run
                            // again.
                            analysisActivity.setBarcode(barcode);
                            // One-dimensional product codes go through searchProduct, with a null
                            // source when lookup is enabled and AnalysisSource.NONE otherwise. All other
                            // codes get a DefaultBarcodeAnalysis directly.
                            boolean is1DProduct = barcode.is1DProductBarcodeFormat();
                            if (is1DProduct) {
                                boolean lookupEnabled = analysisActivity.getSettings().lookupEnabled;
                                if (lookupEnabled) {
                                    analysisActivity.searchProduct(barcode, null);
                                } else {
                                    analysisActivity.searchProduct(barcode, AnalysisSource.NONE);
                                }
                            } else {
                                DefaultBarcodeAnalysis defaultAnalysis = new DefaultBarcodeAnalysis(barcode);
                                analysisActivity.displayAnalysis(defaultAnalysis);
                            }
                        }
                    }
                    // Reached on every path that has no validation error.
                    fragment.dismiss();
                }
                return;
            case 1:
                EventFormFragment eventForm = (EventFormFragment) this.host;
                // The hour, the minute and the final read each go through a separate getCalendar
                // call. They act on one object only if getCalendar returns the same Calendar every
                // time.
                Calendar calendar = eventForm.getCalendar();
                MaterialTimePicker picker = (MaterialTimePicker) this.extra;
                // The picker value is reduced modulo 24 before it is set as the hour; for example,
                // 24 becomes 0 and 25 becomes 1.
                int hour = picker.getHour() % 24;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                Calendar timeCalendar = eventForm.getCalendar();
                int minute = picker.getMinute();
                // The calendar's date fields and seconds keep their earlier values.
                timeCalendar.set(Calendar.MINUTE, minute);
                Date selectedDate = eventForm.getCalendar().getTime();
                // The listener receives text formatted with the event form's timeFormat, not the Date
                // itself.
                String timeText = eventForm.timeFormat.format(selectedDate);
                Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
                ((Function1) this.value).invoke(timeText);
                return;
            default:
                // The default case requires value to be a TemplateItemBinding and the host to be a
                // TemplatesFragment.
                MaterialCardView cardView = ((TemplateItemBinding) this.value).root;
                Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
                TemplatesFragment templatesFragment = (TemplatesFragment) this.host;
                Context activityContext = templatesFragment.requireContext();
                Intent intent = IntentFactory.createIntent(activityContext, Reflection.getOrCreateKotlinClass(BarcodeFormCreatorActivity.class));
                // The format is passed as a Serializable extra under the barcodeTypeEnumKey key.
                intent.putExtra("barcodeTypeEnumKey", (BarcodeFormat) this.extra);
                // The tapped card is the shared element. The destination view must carry the same
                // transition name, taken here from the text_transition_name resource, for the
                // animation to link the two views.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(templatesFragment.requireActivity(), cardView, templatesFragment.getString(R.string.text_transition_name));
                Bundle optionsBundle = options.toBundle();
                templatesFragment.startActivity(intent, optionsBundle);
        }
    }
}
