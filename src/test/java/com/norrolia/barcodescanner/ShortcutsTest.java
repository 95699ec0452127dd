/*
 * Walks the shortcuts screen under Robolectric. It reaches the screen from Settings, then drags
 * History to the top by calling the list's ItemTouchHelper callback directly. It then checks three
 * views of the order: the card labels, the dynamic shortcuts sorted by rank, and a freshly opened
 * screen. Last, it starts each republished shortcut, which must land on the matching activity and
 * title.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static com.norrolia.barcodescanner.ListsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

/** The shortcuts screen; a new order is published, and the shortcuts still open their places. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void draggingAShortcutPublishesTheNewOrder() {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        tapText(main, "Settings");
        tapText(main, "Shortcuts");
        Activity screen = next(main);
        assertEquals(Arrays.asList("Scan", "Scan from image", "History", "Create", "Create from clipboard"), labels(screen));
        assertEquals(Arrays.asList("scan", "scanFromImage", "history", "create", "createFromClipboard"), published());

        // a drag of the History card to the top: two moves, then the drop
        RecyclerView list = (RecyclerView) ProgramLauncher.find(screen, "activity_shortcuts_recycler_view");
        // The drag helper is taken as the list's first item decoration, and its mCallback field is
        // read by reflection, so the drag runs without touch events; another decoration at index 0
        // would break this.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Each onMove takes the card at the first holder's position to the second's: History goes
        // from 2 to 1, then from 1 to 0, giving History, Scan, Scan from image, Create, Create
        // from clipboard.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // Ends the drag as ItemTouchHelper does on release; the published order is awaited only
        // after this.
        drag.clearView(list, list.findViewHolderForAdapterPosition(0));
        waitFor(() -> published().get(0).equals("history"));
        assertEquals(Arrays.asList("history", "scan", "scanFromImage", "create", "createFromClipboard"), published());
        tapText(main, "Shortcuts");
        assertEquals(Arrays.asList("History", "Scan", "Scan from image", "Create", "Create from clipboard"), labels(next(main)));

        // the republished shortcuts, started as the launcher starts them, open their places
        List<String> places = new ArrayList<>();
        for (ShortcutInfoCompat shortcut : shortcuts()) {
            Activity opened = ProgramLauncher.start(new Intent(shortcut.getIntent()));
            // Class plus title tells apart the shortcuts that all open MainActivity, e.g.
            // MainActivity History and MainActivity Scan.
            places.add(opened.getClass().getSimpleName() + " " + opened.getTitle());
        }
        assertEquals(Arrays.asList("MainActivity History", "MainActivity Scan", "BarcodeScanFromImageShortcutActivity Barcode Scanner",
                "MainActivity Create", "BarcodeDetailsActivity Details"), places);
    }

    /** The labels of the cards, top to bottom. */
    private static List<String> labels(Activity screen) {
        RecyclerView list = (RecyclerView) ProgramLauncher.find(screen, "activity_shortcuts_recycler_view");
        List<String> labels = new ArrayList<>();
        // Reads attached children only, so a card scrolled out of view would be missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.recycler_view_item_shortcut_title_text_view)).getText() + "");
        }
        return labels;
    }

    /** The ids of the system's dynamic shortcuts, by rank. */
    private static List<String> published() {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfoCompat shortcut : shortcuts()) ids.add(shortcut.getId());
        return ids;
    }

    private static List<ShortcutInfoCompat> shortcuts() {
        // Copied first because the sort below works in place on the list it is given.
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>(ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication()));
        shortcuts.sort(Comparator.comparingInt(ShortcutInfoCompat::getRank));
        return shortcuts;
    }
}
