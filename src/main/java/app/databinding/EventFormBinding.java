/*
 * Holds the event form's views so callers reach them as fields. It builds nothing and only returns
 * the LinearLayout root from getRoot.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;

/**
 * Binding of R.layout.fragment_barcode_form_creator_qr_agenda, the calendar-event form: title,
 * location, description, the all-day box and the four date and time cards.
 */
public final class EventFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText titleInput;
    public final TextInputEditText locationInput;
    public final TextInputEditText descriptionInput;
    /**
     * Any listener on it is set outside this class.
     */
    public final MaterialCheckBox allDayCheckBox;
    /**
     * The four cards share the type CardIconTextView, as the three text fields share
     * TextInputEditText. Only constructor order maps each view to its field.
     */
    public final CardIconTextView beginDateCard;
    public final CardIconTextView beginTimeCard;
    public final CardIconTextView endDateCard;
    public final CardIconTextView endTimeCard;

    /**
     * Nine positional arguments: swapping beginTimeCard and endDateCard, for example, compiles and
     * puts each view under the other's name.
     */
    public EventFormBinding(LinearLayout root, TextInputEditText titleInput, TextInputEditText locationInput, TextInputEditText descriptionInput, MaterialCheckBox allDayCheckBox, CardIconTextView beginDateCard, CardIconTextView beginTimeCard, CardIconTextView endDateCard, CardIconTextView endTimeCard) {
        this.root = root;
        this.titleInput = titleInput;
        this.locationInput = locationInput;
        this.descriptionInput = descriptionInput;
        this.allDayCheckBox = allDayCheckBox;
        this.beginDateCard = beginDateCard;
        this.beginTimeCard = beginTimeCard;
        this.endDateCard = endDateCard;
        this.endTimeCard = endTimeCard;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
