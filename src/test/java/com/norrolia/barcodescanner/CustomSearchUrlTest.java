/*
 * Walks custom search URLs end to end: the settings tab opens the list, the add menu opens a
 * creator form, and saving closes the creator and shows the row. The analysis screen then offers
 * the stored URLs in a dialog, and choosing one starts a view intent with the scanned contents put
 * into the URL. The same list activity is then used for a tap to edit, a swipe delete with Undo, a
 * selection delete and delete-all. The test helpers read rows from the RecyclerView's bound
 * holders.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static com.norrolia.barcodescanner.ListsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.ui.ForegroundTouchCallback;
import app.entity.BarcodeItem;
import app.history.ScanParseTask;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;

import kotlin.jvm.internal.Reflection;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

/** Custom search URLs added from the settings tab, offered on the analysis screen, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CustomSearchUrlTest {
    private static final String FORM = "activity_custom_search_url_creator_", LIST = "activity_custom_search_url_list_";

    @Before
    public void setUp() throws Exception { resetSnackbars(); }

    @After
    public void stopKoin() throws Exception {
        ProgramLauncher.stop();
        resetSnackbars();
    }

    @Test
    public void urlsAddedInSettingsSearchFromTheAnalysisScreenAndAreEditedAndDeleted() {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        tapText(main, "Settings");
        tapText(main, "Custom search URLs");
        CustomSearchUrlListActivity list = (CustomSearchUrlListActivity) next(main);
        // The empty text view appearing marks the first load of the list.
        waitFor(() -> ProgramLauncher.find(list, LIST + "empty_text_view") != null);
        add(list, "Wiki", "https://wiki.example/?q=%s");
        add(list, "Maps", "https://maps.example/search/%s");
        waitFor(() -> rows(list).size() == 2);
        // Maps, added second, is listed first, so rows appear sorted by name rather than by
        // insertion order.
        assertEquals(Arrays.asList("Maps https://maps.example/search/%s", "Wiki https://wiki.example/?q=%s"), rows(list));

        Barcode barcode = (Barcode) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Barcode.class), null,
                new ScanParseTask("café & co", "QR_CODE", BarcodeItem.M, 0));
        Activity analysis = ProgramLauncher.start(new Intent(main, BarcodeAnalysisActivity.class).putExtra("barcodeKey", barcode));
        waitFor(() -> findText(analysis.getWindow().getDecorView(), "Custom search URLs") != null);
        tapText(analysis, "Custom search URLs");
        android.widget.ListView chooser = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, chooser.getCount());
        assertEquals("Search on Maps", chooser.getAdapter().getItem(0).toString());
        // Position 1 of the chooser is Wiki, because the entries follow the list's order.
        chooser.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        Intent search = Shadows.shadowOf(analysis).getNextStartedActivity();
        // The contents are percent-encoded in UTF-8 before they replace %s: é becomes %C3%A9, a
        // space becomes %20 and & becomes %26.
        assertEquals(Intent.ACTION_VIEW + " https://wiki.example/?q=caf%C3%A9%20%26%20co", search.getAction() + " " + search.getDataString());

        // The list activity is still alive behind the analysis screen, and row 1 is Wiki.
        rowView(list, 1).performClick();
        Activity editor = next(list);
        assertEquals("https://wiki.example/?q=%s", ((TextView) ProgramLauncher.find(editor, FORM + "url_edit_text")).getText() + "");
        type(editor, FORM + "url_edit_text", "https://wiki.example/w/%s");
        save(editor);
        waitFor(() -> rows(list).get(1).equals("Wiki https://wiki.example/w/%s"));

        // The swipe on position 0 deletes Maps, the first row.
        new ForegroundTouchCallback(list, 0, ItemTouchHelper.START).onSwiped(holder(list, 0), ItemTouchHelper.START);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("Maps deleted", snackbarText(list));
        undo(list);
        waitFor(() -> rows(list).size() == 2);
        rowView(list, 0).performLongClick();
        rowView(list, 1).performClick(); // with a selection, a tap selects too
        // The menu item asks for confirmation, which confirm() answers positively.
        confirm(list, R.id.menu_custom_search_url_list_delete_selection);
        waitFor(() -> rows(list).isEmpty());
        undo(list);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("Maps https://maps.example/search/%s", "Wiki https://wiki.example/w/%s"), rows(list));

        // Delete-all leaves the empty text view in place of the rows.
        confirm(list, R.id.menu_custom_search_url_list_delete_all);
        waitFor(() -> ProgramLauncher.find(list, LIST + "empty_text_view") != null);
        assertTrue(rows(list).isEmpty());
    }

    private static void add(Activity list, String name, String url) {
        // Each add goes through the creator activity that this menu item starts.
        Shadows.shadowOf(list).clickMenuItem(R.id.menu_custom_search_url_list_add);
        Activity creator = next(list);
        type(creator, FORM + "name_edit_text", name);
        type(creator, FORM + "url_edit_text", url);
        save(creator);
    }

    private static void save(Activity creator) {
        Shadows.shadowOf(creator).clickMenuItem(R.id.menu_custom_search_url_creator_save);
        // The creator finishes only after the save completes, so the list is checked after this
        // returns.
        waitFor(creator::isFinishing);
    }

    /** Each row as "name url", read from the row's name and URL views. */
    private static List<String> rows(Activity list) {
        List<String> rows = new ArrayList<>();
        // Stops at the first position with no bound holder. It returns an empty list once the
        // recycler view has left the view tree.
        for (int i = 0; ProgramLauncher.find(list, LIST + "recycler_view") != null && holder(list, i) != null; i++) {
            View row = holder(list, i).itemView;
            rows.add(((TextView) row.findViewById(R.id.recycler_view_item_custom_url_name_text_view)).getText() + " "
                    + ((TextView) row.findViewById(R.id.recycler_view_item_custom_url_url_text_view)).getText());
        }
        return rows;
    }

    private static RecyclerView.ViewHolder holder(Activity list, int position) {
        return ((RecyclerView) ProgramLauncher.find(list, LIST + "recycler_view")).findViewHolderForAdapterPosition(position);
    }

    private static View rowView(Activity list, int position) {
        // Clicks go to the foreground layout inside the row, not to the row itself.
        return holder(list, position).itemView.findViewById(R.id.recycler_view_item_custom_url_foreground_layout);
    }
}
