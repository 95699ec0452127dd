/*
 * Picker result callback: DateTimePickerClickListener creates one on each click, with the card it
 * should fill, and the picker hands it the chosen text.
 */
package app.barcode.creator;

import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that writes a picked value into a CardIconTextView and always returns Unit.
 */
public final class CardContentSetter implements Function1 {
    /**
     * DateTimePickerClickListener sets this to 0 for begin time, 1 for end time, 2 for begin date
     * and 3 for end date; it only selects a branch, and every branch makes the same write.
     */
    public final int index;
    public final CardIconTextView view;

    public CardContentSetter(CardIconTextView view, int index) {
        this.index = index;
        this.view = view;
    }

    // Every variant writes the picked value into its card.
    @Override
    public final Object invoke(Object picked) {
        Unit unit;
        CardContentSetter cardContentSetter = this;
        // The picked value must be a String; anything else fails this cast with a
        // ClassCastException.
        String value = (String) picked;
        switch (index) {
            case 0:
                cardContentSetter.view.setContent(value);
                unit = Unit.INSTANCE;
                break;
            case 1:
                cardContentSetter.view.setContent(value);
                unit = Unit.INSTANCE;
                break;
            case 2:
                cardContentSetter.view.setContent(value);
                unit = Unit.INSTANCE;
                break;
            default:
                cardContentSetter.view.setContent(value);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
