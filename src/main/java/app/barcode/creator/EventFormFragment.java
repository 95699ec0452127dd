/*
 * Collects an event's text and its begin and end moments and writes them as an iCalendar VEVENT.
 * The picker callbacks store each choice as formatted card text, and getContents reads that text
 * back through stamp. The cards are therefore the only record of the chosen moments and must hold
 * text in the formats that wrote it. Dates are kept as UTC midnights and times as local wall-clock
 * times; stamp joins a pair into a local moment and writes it in UTC. Checking the all-day box
 * hides the time cards and shortens each stamp to a date.
 */
package app.barcode.creator;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.actions.ClickListener;
import app.barcode.handlers.ValueFactory;
import app.barcode.interactor.ViewActionHandler;
import app.databinding.EventFormBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * QR form for a calendar event (the QR_AGENDA template): title, location, description, and a begin
 * and an end picked on four cards (DateTimePickerClickListener). The cards hold the picked values
 * as text, in dateFormat and timeFormat; getContents reads them back into an iCalendar VEVENT.
 */
public final class EventFormFragment extends QrCodeFormCreatorFragment {
    /**
     * Null outside the view's lifetime; onViewCreated and getContents call requireNonNull on it,
     * so they throw when called without a view.
     */
    public EventFormBinding dateTimeBinding;
    /** Dates of the date picker: it selects UTC midnights, so the format works in UTC. */
    public final SimpleDateFormat dateFormat = dateFormat(new ValueFactory(5));
    /**
     * The constructor puts only dateFormat and eventFormat in UTC, so this one keeps the device
     * zone and the time cards show local times.
     */
    public final SimpleDateFormat timeFormat = dateFormat(new ValueFactory(6));
    /** DTSTART/DTEND stamps: its pattern ends in a literal Z, so it must format in UTC. */
    private final SimpleDateFormat eventFormat = dateFormat(new ValueFactory(4));
    /**
     * Built on the first getCalendar call and reused after that.
     */
    private final Lazy calendar = LazyKt.lazy(new ValueFactory(7));

    public EventFormFragment() {
        super();
        // Runs after the field initializers, so the formats already exist; the zones have to be
        // set before any card text is written or parsed.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        eventFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // The Koin SimpleDateFormat factory builds a new format of the pattern the parameters carry.
    private SimpleDateFormat dateFormat(Function0 pattern) {
        return (SimpleDateFormat) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, pattern);
    }

    /** The scratch calendar the time picker sets before its time is formatted. */
    public final Calendar getCalendar() {
        return (Calendar) calendar.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_form_creator_qr_agenda, container, false);
        int id = R.id.fragment_barcode_form_creator_qr_agenda_title_input_edit_text;
        TextInputEditText titleInput = ViewBindings.findChildViewById(view, id);
        // If the title input is missing, && stops before id changes. If the title layout is absent
        // or not a CustomTextInputLayout, id already holds the layout's id. Either way the
        // exception names that view. The layout is only checked, not kept.
        if (titleInput != null && ViewBindings.findChildViewById(view, id = R.id.fragment_barcode_form_creator_qr_agenda_title_input_layout) instanceof CustomTextInputLayout) {
            id = R.id.fragment_barcode_form_creator_qr_agenda_location_input_edit_text;
            TextInputEditText locationInput = ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_description_input_edit_text;
            TextInputEditText descriptionInput = locationInput == null ? null : ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_all_day_check_box;
            MaterialCheckBox allDayCheckBox = descriptionInput == null ? null : ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_begin_date_card;
            CardIconTextView beginDateCard = allDayCheckBox == null ? null : ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_begin_time_card;
            CardIconTextView beginTimeCard = beginDateCard == null ? null : ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_end_date_card;
            CardIconTextView endDateCard = beginTimeCard == null ? null : ViewBindings.findChildViewById(view, id);
            id = R.id.fragment_barcode_form_creator_qr_agenda_end_time_card;
            CardIconTextView endTimeCard = endDateCard == null ? null : ViewBindings.findChildViewById(view, id);
            if (endTimeCard != null) {
                dateTimeBinding = new EventFormBinding((LinearLayout) view, titleInput, locationInput, descriptionInput, allDayCheckBox, beginDateCard, beginTimeCard, endDateCard, endTimeCard);
                registerResultListener();
                return dateTimeBinding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventFormBinding binding = Objects.requireNonNull(dateTimeBinding);
        // The event starts today, now, and lasts an hour.
        Calendar now = Calendar.getInstance();
        // todayInUtcMilliseconds is a UTC midnight like the date picker's own selections, and
        // dateFormat formats in UTC, so the default date matches what the picker writes for today.
        String today = dateFormat.format(MaterialDatePicker.todayInUtcMilliseconds());
        binding.beginDateCard.setContent(today);
        // The defaults are local times: now for the begin and one hour later for the end; only the
        // time cards differ, and both date cards show today.
        binding.beginTimeCard.setContent(timeFormat.format(now.getTime()));
        now.add(Calendar.HOUR_OF_DAY, 1);
        binding.endDateCard.setContent(today);
        binding.endTimeCard.setContent(timeFormat.format(now.getTime()));
        // Each card gets its own listener, built with the card itself and a distinct kind from 0
        // to 3 in the order begin date, begin time, end date, end time.
        binding.beginDateCard.getRoot().setOnClickListener(new DateTimePickerClickListener(this, binding.beginDateCard, 0));
        binding.beginTimeCard.getRoot().setOnClickListener(new DateTimePickerClickListener(this, binding.beginTimeCard, 1));
        binding.endDateCard.getRoot().setOnClickListener(new DateTimePickerClickListener(this, binding.endDateCard, 2));
        binding.endTimeCard.getRoot().setOnClickListener(new DateTimePickerClickListener(this, binding.endTimeCard, 3));
        // An all-day event has no times.
        binding.allDayCheckBox.setOnCheckedChangeListener((button, allDay) -> {
            // Hidden time cards keep their text, and stamp ignores them while the box is checked,
            // so unchecking it brings back the earlier times.
            binding.beginTimeCard.setVisibility(allDay ? View.GONE : View.VISIBLE);
            binding.endTimeCard.setVisibility(allDay ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        dateTimeBinding = null;
    }

    /** Opens the date picker; the picked day goes through dateFormat to setter. */
    public final void showDatePicker(Function1 setter, String tag) {
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.addOnPositiveButtonClickListener(new ContentCallbackHolder(new ViewActionHandler(setter, 4, this)));
        // Shown through the child fragment manager under tag, so the dialog belongs to this
        // fragment.
        picker.show(getChildFragmentManager(), tag);
    }

    /** Opens the time picker; the picked time goes through timeFormat to setter (ClickListener kind 1). */
    public final void showTimePicker(Function1 setter, String tag) {
        Calendar now = Calendar.getInstance();
        // Follows the device's 12- or 24-hour setting and opens at the current local time, so at
        // 14:05 it starts at hour 14, minute 5.
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(DateFormat.is24HourFormat(requireContext()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                .setHour(now.get(Calendar.HOUR_OF_DAY))
                .setMinute(now.get(Calendar.MINUTE))
                .build();
        picker.addOnPositiveButtonClickListener(new ClickListener(this, picker, setter));
        picker.show(getChildFragmentManager(), tag);
    }

    /**
     * BEGIN:VEVENT with SUMMARY, DTSTART, DTEND, LOCATION and DESCRIPTION, one per line; an all-day
     * event carries dates only (VALUE=DATE). Empty when title, location and description are all
     * blank.
     */
    @Override
    public final String getContents() {
        EventFormBinding binding = Objects.requireNonNull(dateTimeBinding);
        // The texts are used as typed, without trimming; isBlank below still treats a field of
        // spaces as empty.
        String title = String.valueOf(binding.titleInput.getText());
        String location = String.valueOf(binding.locationInput.getText());
        String description = String.valueOf(binding.descriptionInput.getText());
        if (StringsKt.isBlank(title) && StringsKt.isBlank(location) && StringsKt.isBlank(description)) {
            return "";
        }
        boolean allDay = binding.allDayCheckBox.isChecked();
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT\n");
        // SUMMARY and the other text lines are written even when empty, as long as one of the
        // three fields has text.
        sb.append("SUMMARY:").append(title).append('\n');
        // Begin and end go through the same stamp, and the all-day choice decides both the
        // property form and the stamp length.
        sb.append(allDay ? "DTSTART;VALUE=DATE:" : "DTSTART:").append(stamp(binding.beginDateCard, binding.beginTimeCard, allDay)).append('\n');
        sb.append(allDay ? "DTEND;VALUE=DATE:" : "DTEND:").append(stamp(binding.endDateCard, binding.endTimeCard, allDay)).append('\n');
        sb.append("LOCATION:").append(location).append('\n');
        sb.append("DESCRIPTION:").append(description).append('\n');
        sb.append("END:VEVENT");
        return sb.toString();
    }

    // The UTC stamp of a date card and a time card, or the date alone (yyyyMMdd) for all-day events.
    private String stamp(CardIconTextView dateCard, CardIconTextView timeCard, boolean allDay) {
        try {
            Date day = dateFormat.parse(dateCard.getContent());
            if (allDay) {
                // dateFormat parsed the card in UTC and eventFormat formats in UTC, so the first
                // eight characters are the picked day itself, with no shift across midnight.
                return eventFormat.format(day).substring(0, 8);
            }
            // Reading the date in UTC yields the calendar day that was picked, whatever the device
            // zone.
            Calendar dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            dayCalendar.setTime(day);
            // timeFormat writes the local time followed by the local zone: its leading HH:mm is
            // the local hour and minute, whatever the zone's offset on 1 January 1970.
            Calendar timeCalendar = Calendar.getInstance();
            // DateFormat.parse(String) accepts trailing text, so only the HH:mm prefix is read and
            // the zone suffix is skipped.
            timeCalendar.setTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(timeCard.getContent()));
            Calendar local = Calendar.getInstance();
            // clear zeroes the seconds and milliseconds, so every stamp falls on a whole minute.
            local.clear();
            local.set(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH), dayCalendar.get(Calendar.DAY_OF_MONTH), timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE));
            // local is in the device zone and eventFormat in UTC, so the wall-clock time is
            // converted: at UTC+2 a 14:30 begin is written as 12:30 UTC, and a 01:00 begin as
            // 23:00 UTC on the day before.
            return eventFormat.format(local.getTime());
        } catch (ParseException e) {
            // The cards only ever hold text these same formats wrote.
            throw new IllegalStateException(e);
        }
    }
}
