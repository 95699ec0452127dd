/*
 * Builds the action list for a barcode. An add-to-calendar action comes first when the parsed
 * result is a calendar event, followed by web search, share, copy and modify, in that order.
 */
package app.actions;

import app.adapter.ItemData;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.R;

import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.ParsedResult;

import kotlin.jvm.internal.Intrinsics;

public final class ProductActionsFragment extends ProductAnalysisFragment {

    @Override
    public final void addActions(Barcode barcode, ParsedResult scanEvent) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // Any other ParsedResult type, or null, skips the calendar action.
        if (scanEvent instanceof CalendarParsedResult) {
            final CalendarParsedResult calendarEvent = (CalendarParsedResult) scanEvent;
            addAction(new ItemData(R.string.action_add_to_calendar, R.drawable.baseline_event_24, new ResultActionTask(calendarEvent, 1, this)));
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildShareAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildModifyAction(barcode));
    }
}
