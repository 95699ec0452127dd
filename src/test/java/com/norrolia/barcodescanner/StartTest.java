/*
 * Starts the app from its launcher intent, answers the permission request, then taps each bottom
 * tab and waits for a text that only that tab shows. It then reads the dynamic shortcuts
 * MainActivity published, keyed by id, and starts each one. Most are checked by screen text, the
 * image shortcut by the picker it asks for, and the clipboard one by the text put on the clipboard
 * first.
 */
package com.norrolia.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShortcutActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The launcher entry opens the main screen, its four tabs open their screens, the launcher shortcuts their places. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void launcherOpensMainScreenWhoseTabsAndShortcutsOpenTheirPlaces() {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        assertTrue(main instanceof MainActivity);
        // The scan hint is looked for only after the permission request has been answered with
        // true.
        ProgramLauncher.answerPermissions(main, true);
        assertShows(main, "Point the camera at a barcode");
        tap(main, "main_tab_history");
        assertShows(main, "No scans yet");
        tap(main, "main_tab_create");
        assertShows(main, "Data Matrix");
        tap(main, "main_tab_settings");
        assertShows(main, "Copy to clipboard");
        tap(main, "main_tab_scan");
        assertShows(main, "Point the camera at a barcode");

        // The five shortcuts MainActivity published, started as the launcher starts them.
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Intent> shortcuts = new HashMap<>();
        List<ShortcutInfoCompat> published = ShortcutManagerCompat.getDynamicShortcuts(context);
        for (ShortcutInfoCompat info : published) shortcuts.put(info.getId(), info.getIntent());
        assertEquals(5, published.size());
        assertShows(ProgramLauncher.start(shortcuts.get("scan")), "Point the camera at a barcode");
        assertShows(ProgramLauncher.start(shortcuts.get("history")), "No scans yet");
        assertShows(ProgramLauncher.start(shortcuts.get("create")), "Data Matrix");
        Activity fromImage = ProgramLauncher.start(shortcuts.get("scanFromImage"));
        assertTrue(fromImage instanceof BarcodeScanFromImageShortcutActivity);
        // Checked through the next activity this shortcut asked to start rather than by screen
        // text: a GET_CONTENT request for any image type.
        Intent picker = Shadows.shadowOf(fromImage).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Hello clipboard"));
        Activity fromClipboard = ProgramLauncher.start(shortcuts.get("createFromClipboard"));
        assertTrue(fromClipboard instanceof BarcodeDetailsActivity);
        assertShows(fromClipboard, "Hello clipboard");
    }

    private static void tap(Activity activity, String idName) {
        // Asserts the view exists first, with the id name as the message, so a missing id fails
        // clearly instead of with a NullPointerException; idling the main looper then runs the
        // work the click posted.
        assertNotNull(idName, ProgramLauncher.find(activity, idName));
        ProgramLauncher.find(activity, idName).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen shows the text, waiting up to 5 s for background loads (the history query). */
    private static void assertShows(Activity activity, String text) {
        long end = System.currentTimeMillis() + 5000;
        while (!ProgramLauncher.screen(activity).contains(text) && System.currentTimeMillis() < end) {
            // Each round runs posted main-thread work, where background results reach the views,
            // then sleeps 20 ms so other threads can progress; about 250 rounds fit in the 5000
            // ms.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked again after the loop, so a timeout fails with the whole screen text in its
        // message.
        assertTrue(text + " not in\n" + ProgramLauncher.screen(activity), ProgramLauncher.screen(activity).contains(text));
    }
}
