/*
 * Click handler for the four date and time cards of the event form. The action picks the picker: 0
 * for begin date, 1 for begin time, 2 for end date, and any other value for end time. Each click
 * builds a CardContentSetter for the clicked card and asks the fragment to show the matching
 * picker with a title.
 */
package app.barcode.creator;

import android.view.View;

import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;

import java.util.Objects;

import app.databinding.EventFormBinding;

public final class DateTimePickerClickListener implements View.OnClickListener {

    public final EventFormFragment fragment;
    /**
     * The card that receives the picked text through the CardContentSetter.
     */
    public final CardIconTextView view;
    public final int action;

    public DateTimePickerClickListener(EventFormFragment fragment, CardIconTextView
            view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
    }

    // Times are only picked when the all-day box is unchecked.
    @Override
    public final void onClick(View clicked) {
        switch (action) {
            case 0:
                CardContentSetter setter = new CardContentSetter(this.view, 2);
                fragment.showDatePicker(setter, "Begin Date");
                return;
            case 1:
                EventFormFragment fragment = this.fragment;
                EventFormBinding binding = fragment.dateTimeBinding;
                // dateTimeBinding must be set, meaning the form's view exists; otherwise
                // requireNonNull throws.
                Objects.requireNonNull(binding);
                if (!binding.allDayCheckBox.isChecked()) {
                    CardContentSetter setter2 = new CardContentSetter(this.view, 0);
                    fragment.showTimePicker(setter2, "Begin Time");
                    return;
                }
                return;
            case 2:
                CardContentSetter setter3 = new CardContentSetter(this.view, 3);
                this.fragment.showDatePicker(setter3, "End Date");
                return;
            // Any action other than 0, 1 or 2 lands here and opens the end time picker.
            default:
                EventFormFragment fragment2 = this.fragment;
                EventFormBinding binding2 = fragment2.dateTimeBinding;
                Objects.requireNonNull(binding2);
                if (!binding2.allDayCheckBox.isChecked()) {
                    CardContentSetter setter4 = new CardContentSetter(this.view, 1);
                    fragment2.showTimePicker(setter4, "End Time");
                    return;
                }
                return;
        }
    }
}
