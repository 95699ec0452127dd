package app.barcode.creator;

import app.barcode.interactor.ViewActionHandler;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Confirm button of the event form's date picker: hands the picked day (UTC milliseconds) to the
 * ViewActionHandler (kind 4), which formats it and passes the text on.
 */
public final class ContentCallbackHolder implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1 callback;

    public ContentCallbackHolder(ViewActionHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        callback.invoke(selection);
    }
}
