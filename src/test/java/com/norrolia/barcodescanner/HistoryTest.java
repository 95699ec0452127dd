/*
 * Checks the history tab from the program's start. Scans are stored through the history fragment's
 * view model, and then what the RecyclerView shows is read back. Deletes by swipe, by selection
 * and by delete-all are followed by Undo through the snackbar. Export and import go through
 * document-picker intents answered with temporary files, and the CSV writer is also checked on its
 * own. The list shows the newest scan first, so the three fixtures always appear as NOTE, FOOD,
 * URL.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.handlers.ResultDispatcher;
import app.barcode.ui.ForegroundTouchCallback;
import app.history.HistoryFragment;
import items.HistoryViewHolder;

import com.google.gson.Gson;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history tab, its deletes with Undo, export and import, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The fixtures are instance fields, so each test gets its own time base. The scans are dated
     * about 50, 33 and 16 minutes before it.
     */
    private final long NOW = System.currentTimeMillis();
    private final Barcode URL = new Barcode("https://example.org", "QR_CODE", NOW - 3_000_000, "URL", "M", "");
    private final Barcode FOOD = new Barcode("5449000000996", "EAN_13", NOW - 2_000_000, "FOOD", "", "");
    /**
     * NOTE holds quotes, a comma and a line break in its contents, and quotes in its name, so both
     * exports must escape them.
     */
    private final Barcode NOTE = new Barcode("say \"hi\", then\nbye", "CODE_128", NOW - 1_000_000, "TEXT", "", "My \"note\"");

    private MainActivity activity;
    private HistoryFragment history;

    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void threeScansShowNewestFirstAndATapOpensTheAnalysis() {
        openHistory();
        assertEquals(View.VISIBLE, ProgramLauncher.find(activity, "fragment_main_history_empty_text_view").getVisibility());
        save(URL, FOOD, NOTE);
        assertEquals(Arrays.asList(NOTE.getContents(), FOOD.getContents(), URL.getContents()), rows());
        // Once rows exist, the empty text view is gone from the view tree.
        assertNull(ProgramLauncher.find(activity, "fragment_main_history_empty_text_view"));
        HistoryViewHolder note = holder(0), food = holder(1);
        assertEquals("My \"note\"", note.binding.nameTextView.getText().toString());
        assertEquals("Code 128", note.binding.formatNameTextView.getText().toString());
        // FOOD has no name, so its row shows the label of its content type.
        assertEquals(activity.getString(app.barcodescanner.model.ContentType.FOOD.labelRes), food.binding.nameTextView.getText().toString());
        assertEquals(View.VISIBLE, food.binding.countryImageView.getVisibility());
        // 1,000,000 ms is about 16.7 minutes, which is shown as "16 minutes ago".
        assertEquals("16 minutes ago", note.binding.dateTimeTextView.getText().toString());

        holder(2).binding.foregroundCardView.performClick(); // a URL: no product lookup
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BarcodeAnalysisActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL.getContents(), ((Barcode) started.getSerializableExtra("barcodeKey")).getContents());
        String analysis = ProgramLauncher.screen(ProgramLauncher.start(started));
        assertTrue(analysis, analysis.contains("text=\"" + URL.getContents() + "\""));
    }

    @Test
    public void aSwipeDeletesOneAndUndoBringsItBack() {
        openHistory();
        save(URL, FOOD, NOTE);
        // Position 1 is FOOD in the newest-first order.
        new ForegroundTouchCallback(history, 0, ItemTouchHelper.LEFT).onSwiped(holder(1), ItemTouchHelper.LEFT);
        waitFor(() -> rows().size() == 2);
        assertEquals(Arrays.asList(NOTE.getContents(), URL.getContents()), rows());
        // With no name, the snackbar names the scan by its contents.
        assertEquals("5449000000996 deleted", snackbarText());
        undo();
        waitFor(() -> rows().size() == 3);
        assertEquals(Arrays.asList(NOTE.getContents(), FOOD.getContents(), URL.getContents()), rows());
    }

    @Test
    public void deletingASelectionOfTwoAndUndoRestoresBoth() {
        openHistory();
        save(URL, FOOD, NOTE);
        holder(0).binding.foregroundCardView.performLongClick();
        // This selects NOTE (0) and URL (2), so FOOD is the one row left unselected and untinted.
        holder(2).binding.foregroundCardView.performClick(); // with a selection, a tap selects too
        ShadowLooper.idleMainLooper();
        assertNotNull(holder(0).binding.foregroundCardView.getBackgroundTintList());
        assertNull(holder(1).binding.foregroundCardView.getBackgroundTintList());
        confirm(R.id.menu_history_delete_selection);
        waitFor(() -> rows().size() == 1);
        assertEquals(Arrays.asList(FOOD.getContents()), rows());
        assertEquals("Selected barcodes deleted", snackbarText());
        undo();
        waitFor(() -> rows().size() == 3);
        assertEquals(Arrays.asList(NOTE.getContents(), FOOD.getContents(), URL.getContents()), rows());
    }

    @Test
    public void deleteAllEmptiesTheListAfterTheConfirmDialog() {
        openHistory();
        save(URL, FOOD, NOTE);
        confirm(R.id.menu_history_delete_all);
        waitFor(() -> ProgramLauncher.find(activity, "fragment_main_history_empty_text_view") != null);
        assertEquals(0, rows().size());
    }

    @Test
    public void exportAsCsvAndJsonThenImportTheJsonIntoAnEmptyHistory() throws Exception {
        openHistory();
        save(URL, FOOD, NOTE);
        File csv = File.createTempFile("export", ".csv");
        Intent picker = answer(R.id.menu_history_export_csv, "android.intent.action.CREATE_DOCUMENT", csv);
        // The suggested file name is "bs_export_" followed by four digits and five "-dd" groups.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE).matches("bs_export_\\d{4}(-\\d\\d){5}\\.csv"));
        waitFor(() -> "History exported".equals(snackbarText()));
        String text = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        // NOTE comes first, and its inner quotes are doubled while its line break stays inside the
        // quoted field.
        assertTrue(text, text.startsWith("Barcode,Format,Scan Date,Type,Error Correction Level,Name\n\"say \"\"hi\"\", then\nbye\",\"CODE_128\","));
        assertTrue(text, text.endsWith("\"https://example.org\",\"QR_CODE\",\"" + URL.getScanDate() + "\",\"URL\",\"M\",\"\"\n"));
        File json = File.createTempFile("export", ".json");
        answer(R.id.menu_history_export_json, "android.intent.action.CREATE_DOCUMENT", json);
        waitFor(() -> json.length() > 0);
        Barcode[] written = new Gson().fromJson(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8), Barcode[].class);
        assertEquals(3, written.length);
        // The JSON keeps the newest-first order too.
        assertEquals(NOTE.getName(), written[0].getName());

        confirm(R.id.menu_history_delete_all);
        waitFor(() -> rows().isEmpty());
        // Importing the JSON into the emptied history brings back all three scans in the same
        // order.
        answer(R.id.menu_history_import, "android.intent.action.OPEN_DOCUMENT", json);
        waitFor(() -> rows().size() == 3);
        assertEquals(Arrays.asList(NOTE.getContents(), FOOD.getContents(), URL.getContents()), rows());
        waitFor(() -> "History imported".equals(snackbarText()));
    }

    /** Rule: an import inserts only the scans not stored yet (same scan date = same scan); stored rows stay as they are. */
    @Test
    public void importSkipsScansAlreadyInTheHistory() throws Exception {
        openHistory();
        save(URL, FOOD);
        // Same scan date as FOOD, so it counts as the same scan, even though its name differs.
        Barcode renamed = new Barcode(FOOD.getContents(), FOOD.getFormatName(), FOOD.getScanDate(), FOOD.getType(), "", "renamed");
        File json = File.createTempFile("import", ".json");
        Files.write(json.toPath(), new Gson().toJson(new Barcode[]{NOTE, renamed, URL}).getBytes(StandardCharsets.UTF_8));
        answer(R.id.menu_history_import, "android.intent.action.OPEN_DOCUMENT", json);
        waitFor(() -> rows().size() == 3);
        // Idling lets the rows rebind after the import, before their labels are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(NOTE.getContents(), FOOD.getContents(), URL.getContents()), rows());
        // The stored FOOD row keeps its type label instead of taking the name "renamed", which
        // shows that the row already stored was not overwritten.
        assertEquals(activity.getString(app.barcodescanner.model.ContentType.FOOD.labelRes), holder(1).binding.nameTextView.getText().toString());
    }

    /** Rule: CSV fields are quoted and their quotes doubled, so commas, quotes and line breaks stay inside one field. */
    @Test
    public void csvQuotesEveryFieldAndDoublesInnerQuotes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the CSV for the two scans into the stream in the order given, so NOTE comes
        // before FOOD.
        new ResultDispatcher(Arrays.asList(NOTE, FOOD), 28).invoke(out);
        assertEquals("Barcode,Format,Scan Date,Type,Error Correction Level,Name\n"
                + "\"say \"\"hi\"\", then\nbye\",\"CODE_128\",\"" + NOTE.getScanDate() + "\",\"TEXT\",\"\",\"My \"\"note\"\"\"\n"
                + "\"5449000000996\",\"EAN_13\",\"" + FOOD.getScanDate() + "\",\"FOOD\",\"\",\"\"\n", out.toString());
    }

    // --- helpers ---

    private void openHistory() {
        activity = (MainActivity) ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.find(activity, "main_tab_history").performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is looked up among the activity's fragments, because the tab click created
        // it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment) history = (HistoryFragment) fragment;
        }
        // Scans are saved only once the fragment's cachedBarcodes is set.
        waitFor(() -> history.cachedBarcodes != null);
    }

    /**
     * Stores scans as the scanner does (HistoryViewModel.saveBarcode, Koin's view model of the screen). Room may hand the
     * same list once more after it shows them all, which clears a selection: that one lands too.
     */
    private void save(Barcode... scans) {
        for (Barcode scan : scans) history.getViewModel().saveBarcode(scan, true);
        // Waits until all scans are shown, then lets further list updates settle, so a later
        // selection is not cleared.
        waitFor(() -> rows().size() == scans.length);
        ProgramLauncher.settle();
    }

    private RecyclerView recycler() {
        return (RecyclerView) ProgramLauncher.find(activity, "fragment_main_history_recycler_view");
    }

    /** The contents shown by the visible rows, top to bottom. */
    private List<String> rows() {
        List<String> contents = new ArrayList<>();
        RecyclerView recycler = recycler();
        // A missing recycler counts as no rows, which is the empty state.
        if (recycler == null) return contents;
        // Only laid-out children are read, in their on-screen order.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            HistoryViewHolder holder = (HistoryViewHolder) recycler.getChildViewHolder(recycler.getChildAt(i));
            contents.add(holder.binding.contentsTextView.getText().toString());
        }
        return contents;
    }

    private HistoryViewHolder holder(int position) {
        return (HistoryViewHolder) recycler().findViewHolderForAdapterPosition(position);
    }

    private String snackbarText() {
        View text = ProgramLauncher.find(activity, "snackbar_text");
        // null when no snackbar is showing.
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private void undo() {
        ProgramLauncher.find(activity, "snackbar_action").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the menu item, then answers its confirm dialog with the positive button. */
    private void confirm(int menuItem) {
        Shadows.shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the menu item and answers the document picker it starts with the file's Uri. */
    private Intent answer(int menuItem, String action, File file) {
        Shadows.shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        // The picker is started for a result. Its action is checked, and then it is answered as a
        // user picking the file would answer it.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, picker.getAction());
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        // The picker is returned so the caller can check extras such as the suggested title.
        return picker;
    }
}
