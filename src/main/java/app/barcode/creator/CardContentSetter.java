package app.barcode.creator;

import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;

/**
 * Callback that writes a picked value into a CardIconTextView and always returns B7.m_2.a.
 */
public final class CardContentSetter implements O7.l_2 {
    public final int index;
    public final CardIconTextView view;

    public CardContentSetter(CardIconTextView view, int index) {
        this.index = index;
        this.view = view;
    }

    // Every variant writes the picked value into its card.
    @Override
    public final Object h(Object obj) {
        B7.m_2 unit;
        CardContentSetter cardContentSetter = this;
        // The cast throws ClassCastException if the value is not a String. A null value is passed
        // on to setContent.
        String str = (String) obj;
        switch (index) {
            case 0:
                cardContentSetter.view.setContent(str);
                unit = B7.m_2.a;
                break;
            case 1:
                cardContentSetter.view.setContent(str);
                unit = B7.m_2.a;
                break;
            case 2:
                cardContentSetter.view.setContent(str);
                unit = B7.m_2.a;
                break;
            default:
                cardContentSetter.view.setContent(str);
                unit = B7.m_2.a;
                break;
        }
        return unit;
    }
}
