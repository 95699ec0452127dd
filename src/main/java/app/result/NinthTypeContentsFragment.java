/*
 * Inflates the event layout and fills summary, start, end, location, organizer, attendees and
 * description from a CalendarParsedResult. Start and end timestamps become text in the default
 * locale and time zone, showing the date alone when the code marks that time as all-day. Attendees
 * are joined one per line.
 */
package app.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;

import java.text.DateFormat;
import java.util.Date;

/**
 * Contents of a calendar event, field by field, in the header of the analysis screen. Empty fields
 * are not shown; a code that does not parse as a calendar event hides the whole fragment.
 */
public final class NinthTypeContentsFragment extends BaseResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contents_event, container, false);
    }

    @Override
    public void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult) {
        if (!(parsedResult instanceof CalendarParsedResult)) {
            // Hides the root view so no empty event block stays in the header for other kinds of
            // code.
            requireView().setVisibility(View.GONE);
            return;
        }
        CalendarParsedResult result = (CalendarParsedResult) parsedResult;
        showParsedText(R.id.fragment_contents_event_summary, result.getSummary());
        // The start is always formatted; only the end is checked for absence.
        showParsedText(R.id.fragment_contents_event_start, formatDate(result.getStartTimestamp(), result.isStartAllDay()));
        // A negative end timestamp stands for a missing end here, so the row gets null and hides.
        showParsedText(R.id.fragment_contents_event_end, result.getEndTimestamp() >= 0 ? formatDate(result.getEndTimestamp(), result.isEndAllDay()) : null);
        showParsedText(R.id.fragment_contents_event_location, result.getLocation());
        showParsedText(R.id.fragment_contents_event_organizer, result.getOrganizer());
        showParsedText(R.id.fragment_contents_event_attendees, joinLines(result.getAttendees()));
        showParsedText(R.id.fragment_contents_event_description, result.getDescription());
    }

    /** The date alone for an all-day time, else date and time, in the device's format. */
    private static String formatDate(long timestamp, boolean allDay) {
        // MEDIUM date with SHORT time: hours and minutes are shown, never seconds.
        DateFormat format = allDay ? DateFormat.getDateInstance(DateFormat.MEDIUM)
                : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        // timestamp is in milliseconds since the epoch, as Date expects.
        return format.format(new Date(timestamp));
    }
}
