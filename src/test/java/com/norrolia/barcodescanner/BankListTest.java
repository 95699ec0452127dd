/*
 * Exercises the bank-transfer form and the bank list from the launcher. Two banks are saved
 * through the form after an invalid IBAN is rejected, then listed, one picked back into the form,
 * one deleted and restored with Undo, and finally all deleted. A second test checks the IBAN
 * validator alone against valid and invalid strings. Views are found by their resource-entry names
 * through ProgramLauncher.find. List rows are read from the RecyclerView's view holders, so only
 * rows that are laid out count.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static com.norrolia.barcodescanner.ListsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.barcode2.IbanValidator;
import app.list.banks.BankViewHolder;

import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

/** Banks saved through the bank form, listed, picked back, deleted with Undo, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class BankListTest {
    /**
     * FORM is the prefix shared by the form's view ids, completed with a field name and a suffix.
     * LIST is the id name of the bank list's RecyclerView.
     */
    private static final String FORM = "fragment_barcode_form_creator_qr_bank_", LIST = "activity_bank_list_recycler_view";

    /**
     * Snackbars are reset both before and after the test, so neither this test nor the next sees
     * one left by another test.
     */
    @Before
    public void setUp() throws Exception { resetSnackbars(); }

    @After
    public void stopKoin() throws Exception {
        ProgramLauncher.stop();
        resetSnackbars();
    }

    @Test
    public void banksSavedByTheFormAreListedPickedDeletedAndRestored() {
        // The form is reached from the launcher through the Create screen's texts, the same path a
        // user takes.
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        tapText(main, "Create");
        tapText(main, "Bank transfer");
        BarcodeFormCreatorActivity form = (BarcodeFormCreatorActivity) next(main);
        // This IBAN differs from the valid one below only in its last digit, so the modulo-97
        // check fails and the form shows the invalid-IBAN message instead of saving.
        create(form, "Zeta Bank", "DE89 3704 0044 0532 0130 01", "");
        assertEquals(form.getString(R.string.error_iban_invalid), form.getBinding().fragmentScreenResultTextView.getText().toString());
        create(form, "Zeta Bank", "DE89 3704 0044 0532 0130 00", "COBADEFFXXX");
        next(form);
        // Lower case and spaces are accepted here. The list later shows this IBAN upper-cased with
        // spaces removed, and its empty BIC leaves the BIC section hidden.
        create(form, "Alpha Bank", "gb29 nwbk 6016 1331 9268 19", "");
        next(form);

        BankListActivity banks = openBankList(form);
        // waitFor polls until both rows are bound, rather than assuming the list is filled as soon
        // as it starts.
        waitFor(() -> rows(banks).size() == 2);
        // Alpha Bank, saved last, is the first row.
        assertEquals(Arrays.asList("Alpha Bank", "Zeta Bank"), rows(banks));
        assertEquals("GB29NWBK60161331926819", holder(banks, 0).binding.ibanTextView.getText().toString());
        assertEquals(View.GONE, holder(banks, 0).binding.bicLayout.getVisibility());
        assertEquals("COBADEFFXXX", holder(banks, 1).binding.bicTextView.getText().toString());
        // the row that hid Alpha Bank's empty BIC, recycled for Zeta Bank, shows its BIC
        ((RecyclerView) ProgramLauncher.find(banks, LIST)).getAdapter().onBindViewHolder(holder(banks, 0), 1);
        // A binder that set the BIC layout to GONE without ever setting it back to VISIBLE would
        // fail here.
        assertEquals(View.VISIBLE, holder(banks, 0).binding.bicLayout.getVisibility());
        // Clicking a row's card hands that bank back to the caller, and the list finishes.
        holder(banks, 1).binding.foregroundCardView.performClick();
        assertTrue(banks.isFinishing());
        // The list's result code and data are passed to the form by hand, paired with the intent
        // the form started for result, which the earlier peek left queued.
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(banks).getResultCode(), Shadows.shadowOf(banks).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("Zeta Bank", text(form, "name"));
        // The picked bank fills the form with its stored IBAN, which is in normalised form without
        // spaces.
        assertEquals("DE89370400440532013000", text(form, "iban"));
        assertEquals("COBADEFFXXX", text(form, "bic"));

        // A new list is opened, because the first one finished when its row was picked.
        BankListActivity list = openBankList(form);
        waitFor(() -> rows(list).size() == 2);
        // A long press selects Alpha Bank. Idling lets the selection menu come up before confirm
        // uses its delete item.
        holder(list, 0).binding.foregroundCardView.performLongClick();
        ShadowLooper.idleMainLooper();
        confirm(list, R.id.menu_bank_list_delete_selection);
        waitFor(() -> rows(list).equals(Arrays.asList("Zeta Bank")));
        // After the deletion only Zeta Bank remains, and the snackbar's action offers Undo.
        assertEquals("Undo", ((TextView) ProgramLauncher.find(list, "snackbar_action")).getText().toString());
        undo(list);
        waitFor(() -> rows(list).size() == 2);
        // Undo puts Alpha Bank back in the same order as before the deletion.
        assertEquals(Arrays.asList("Alpha Bank", "Zeta Bank"), rows(list));

        confirm(list, R.id.menu_bank_list_delete_all);
        // Deleting everything brings up the empty-state view. rows then finds no holder at
        // position 0 and returns an empty list.
        waitFor(() -> ProgramLauncher.find(list, "activity_bank_list_empty_text_view") != null);
        assertEquals(0, rows(list).size());
    }

    /** Rule: an IBAN passes when it gives 1 modulo 97 (14-34 letters and digits; spaces and case do not matter). */
    @Test
    public void ibanCheckDigitsModulo97() {
        // 15 characters (the shortest in use) and 31 (several chunks of the reduction)
        for (String good : new String[] {"DE89370400440532013000", "gb29 nwbk 6016 1331 9268 19", "FR1420041010050500013M02606",
                "NO9386011117947", "MT84MALT011000012345MTLCAST001S"}) {
            // The IBAN doubles as the assertion message, so a failure names the string that was
            // misjudged.
            assertTrue(good, IbanValidator.isValid(good));
        }
        // a changed digit or letter, swapped check digits, other characters, too short
        for (String bad : new String[] {"DE89370400440532013001", "DE98370400440532013000", "FR1420041010050500013N02606",
                "DE89-3704-0044-0532-0130-00", "DE8937040044", ""}) {
            // DE8937040044 has 12 characters, below the 14-character minimum in the rule above.
            assertFalse(bad, IbanValidator.isValid(bad));
        }
    }

    /**
     * Fills the three form fields and taps confirm. Idling the main looper lets the confirm
     * handling run before the caller checks the outcome.
     */
    private static void create(BarcodeFormCreatorActivity form, String name, String iban, String bic) {
        type(form, FORM + "name_input_edit_text", name);
        type(form, FORM + "iban_input_edit_text", iban);
        type(form, FORM + "bic_input_edit_text", bic);
        Shadows.shadowOf(form).clickMenuItem(R.id.menu_form_creator_confirm);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a form field's current text, by an id built from the form prefix and the field name.
     */
    private static String text(Activity form, String field) {
        return ((TextView) ProgramLauncher.find(form, FORM + field + "_input_edit_text")).getText().toString();
    }

    /**
     * The pick button only asks for the list, so the activity is started here by hand. Using peek
     * leaves the intent queued for getNextStartedActivityForResult when the result is delivered.
     */
    private static BankListActivity openBankList(Activity form) {
        ProgramLauncher.find(form, FORM + "pick_button").performClick();
        ShadowLooper.idleMainLooper();
        return (BankListActivity) ProgramLauncher.start(Shadows.shadowOf(form).peekNextStartedActivityForResult().intent);
    }

    /**
     * Collects row names from position 0 upward and stops at the first position with no holder. It
     * returns an empty list if the RecyclerView itself is not found.
     */
    private static List<String> rows(Activity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; ProgramLauncher.find(list, LIST) != null && holder(list, i) != null; i++) {
            names.add(holder(list, i).binding.nameTextView.getText().toString());
        }
        return names;
    }

    /**
     * Returns null for a position with no laid-out view. The cast holds only while every row is a
     * BankViewHolder.
     */
    private static BankViewHolder holder(Activity list, int position) {
        return (BankViewHolder) ((RecyclerView) ProgramLauncher.find(list, LIST)).findViewHolderForAdapterPosition(position);
    }
}
