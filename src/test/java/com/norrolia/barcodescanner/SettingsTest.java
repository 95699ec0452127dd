/*
 * Robolectric tests that open the settings tab of the launched main activity and work it by
 * visible text. Switches are flipped with tapText, list settings are set with choose, which picks
 * the entry in the setting's dialog, and links are followed with link, which returns the intent
 * the tap started. Effects are checked in the AppSettings instance from Koin's global context, in
 * the window's keep-screen-on flag and in the intent the QR form sends.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static com.norrolia.barcodescanner.ListsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.barcode2.AppSettings;
import app.entity.BarcodeItem;

import kotlin.jvm.internal.Reflection;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab sets what the program reads (effects: ScanCameraTest, AnalysisTest, and here); links; about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store address that both the share text and the store link must carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.norrolia.barcodescanner";
    /**
     * Set by openSettings and used by the helpers below.
     */
    private Activity main;

    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void eachSettingIsWrittenForItsReaderAndEachLinkStartsItsIntent() {
        openSettings();
        // Resolved with the Kotlin class from Koin's global context, so this is the instance the
        // program reads.
        AppSettings settings = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
        // Each tap flips one switch, so the expected values below are the opposite of the
        // defaults.
        for (String title : new String[] {"Copy to clipboard", "Beep", "Vibrate", "Keep duplicates", "Save to history",
                "Show the code's image", "Look products up"}) {
            tapText(main, title);
        }
        // Joined in the same order as the titles above, so a mismatch shows which setting went
        // wrong.
        assertEquals("true false false true false false false", "" + settings.copyToClipboard + " " + settings.beep + " " + settings.vibrate
                + " " + settings.keepDuplicates + " " + settings.saveToHistory + " " + settings.showBarcodeImage + " " + settings.lookupEnabled);
        choose("Search engine", "DuckDuckGo");
        // The stored value is a lower-case key, while the list and its summary show the display
        // name.
        assertEquals("duckduckgo", settings.engine);
        assertTrue(ProgramLauncher.screen(main).contains("text=\"DuckDuckGo\""));
        // The version text appears asynchronously, so it is polled.
        waitFor(() -> ProgramLauncher.screen(main).contains("text=\"1.0\"")); // the version

        assertEquals("https://vendor.example/privacy-policy/", link("Privacy policy").getDataString());
        Intent share = link("Share this program");
        // Share goes through a chooser that wraps the ACTION_SEND intent carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download Barcode Scanner using " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        Intent store = link("Store page");
        assertEquals(Intent.ACTION_VIEW + " " + STORE, store.getAction() + " " + store.getDataString());
        // In-app screens are checked by the suffix of their class name.
        assertTrue(link("Custom search URLs").getComponent().getClassName().endsWith(".CustomSearchUrlListActivity"));
        assertTrue(link("Shortcuts").getComponent().getClassName().endsWith(".ShortcutsActivity"));
        Activity about = ProgramLauncher.start(link("Databases used"));
        assertTrue(ProgramLauncher.screen(about).contains("text=\"Open Food Facts"));
        assertTrue(ProgramLauncher.screen(about).contains("text=\"MusicBrainz"));
    }

    @Test
    public void keepTheScreenOnHoldsTheScreenWhileTheScannerIsShown() {
        openSettings();
        tapText(main, "Keep the screen on");
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The flag stays clear while the settings tab is shown, even with the setting on.
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
        ProgramLauncher.find(main, "main_tab_scan").performClick();
        ShadowLooper.idleMainLooper();
        // Showing the scanner tab sets the flag.
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn);
        ProgramLauncher.find(main, "main_tab_settings").performClick();
        ShadowLooper.idleMainLooper();
        // Turning the setting off again must clear the flag the next time the scanner is shown.
        tapText(main, "Keep the screen on");
        ProgramLauncher.find(main, "main_tab_scan").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void errorCorrectionChosenIsTheLevelOfNewQrCodes() {
        openSettings();
        choose("QR code error correction", "High (30%)");
        ProgramLauncher.find(main, "main_tab_create").performClick();
        ShadowLooper.idleMainLooper();
        tapText(main, "Text");
        // The form activity that tapping "Text" opened.
        Activity form = next(main);
        type(form, "fragment_barcode_form_creator_qr_text_input_edit_text", "Hello");
        Shadows.shadowOf(form).clickMenuItem(R.id.menu_form_creator_confirm);
        ShadowLooper.idleMainLooper();
        Intent details = Shadows.shadowOf(form).getNextStartedActivity();
        // The level travels as its enum name; H corresponds to "High (30%)".
        assertEquals(BarcodeItem.H.name(), details.getStringExtra("qrCodeErrorCorrectionLevelKey"));
    }

    private void openSettings() {
        main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.find(main, "main_tab_settings").performClick();
        // Idling runs the tab's fragment transaction, so the settings views exist before they are
        // tapped.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the list setting, then the entry in its dialog. */
    private void choose(String title, String entry) {
        tapText(main, title);
        // The list setting shows its entries in the latest AlertDialog.
        android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i).toString())) {
                // Clicks the matching row with its position as the id, then idles so the choice is
                // stored and the summary updated.
                list.performItemClick(list.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no entry text matches.
        throw new AssertionError("no " + entry);
    }

    /** Taps the entry and returns the activity it starts. */
    private Intent link(String title) {
        tapText(main, title);
        // Returns the intent the tap started and removes it from Robolectric's record of started
        // activities.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
