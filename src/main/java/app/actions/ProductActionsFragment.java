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
        if (scanEvent instanceof CalendarParsedResult) {
            final CalendarParsedResult productEvent = (CalendarParsedResult) scanEvent;
            ResultActionTask config = new ResultActionTask(productEvent, 1, this);
            ItemData infoAction = new ItemData(R.string.action_add_to_calendar, R.drawable.baseline_event_24, config);
            addAction(infoAction);
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildShareAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildModifyAction(barcode));
    }
}
