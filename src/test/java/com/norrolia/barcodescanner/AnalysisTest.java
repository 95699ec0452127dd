/*
 * Runs the barcode analysis screen under Robolectric for each kind of contents and checks what
 * each action card does: the intent it starts, the dialog it opens, the clipboard, the snackbar or
 * the database row. Each test opens a Barcode built through Koin as a scan would build it, taps
 * cards by their visible label and reads the started activity from Robolectric's shadow. Koin is
 * stopped after every test and static caches are cleared before it, so tests stay independent.
 * Waits poll until asynchronous work such as Room queries shows on screen.
 */
package com.norrolia.barcodescanner;

import static android.text.InputType.TYPE_CLASS_NUMBER;
import static android.text.InputType.TYPE_CLASS_TEXT;
import static android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.actions.BarcodeDetailFragment;
import app.barcode.handlers.BarcodeLookupProvider;
import app.barcode2.DatabaseHelper;
import app.entity.BarcodeItem;
import app.history.ScanParseTask;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The analysis screen of each kind of code, opened as after a scan, and its actions. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    /**
     * Fragment tag shared by the sheet that tests show and by the lookup in sheet(), so both must
     * use the same string.
     */
    private static final String SHEET = "BarcodeContentsModifierModalBottomSheetFragment";
    /**
     * Replaced by each open(); the helpers read the screen, the clipboard and started activities
     * from the latest one.
     */
    private Activity activity;
    /**
     * The last opened barcode; contentsInDb finds its row by scan date.
     */
    private Barcode barcode;

    /** Static caches outlive a test: an earlier test's snackbar (whose timeout never comes) and FileProvider roots of its data dir. */
    @Before
    public void forgetEarlierTests() throws Exception {
        ListsSupport.resetSnackbars();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopKoin() {
        // Stopping Koin lets the next test's launch start a fresh global context instead of
        // reusing this test's definitions.
        ProgramLauncher.stop();
    }

    @Test
    public void urlOpensSharesAndCopies() {
        open("https://example.com/a?b=1", "QR_CODE");
        shows("URL", "https://example.com/a?b=1");
        // tap returns the started activity, and opening the URL is a plain VIEW intent.
        assertView("https://example.com/a?b=1", tap("Open the URL"));
        Intent share = tap("Share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://example.com/a?b=1", inner(share).getStringExtra(Intent.EXTRA_TEXT));
        // Copy starts no activity, so tap returns null and the clipboard is checked instead.
        assertNull(tap("Copy"));
        assertEquals("https://example.com/a?b=1", clipboard());
    }

    @Test
    public void textSearchesWithTheChosenEngineAndTheCustomUrls() {
        // Added before open so that the custom URLs card is present when the screen first loads.
        addCustomUrl("Wiki", "https://wiki.example/?q=%s");
        open("Just some text", "QR_CODE");
        shows("Contents", "Just some text");
        Intent search = tap("Search the web");
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("Just some text", search.getStringExtra("query"));
        // With a named engine the search becomes a VIEW of that engine's query URL, and the query
        // is left unencoded there, while the custom URL below gets spaces as %20.
        prefs().putString("search_engine", "duckduckgo").apply();
        assertView("https://duckduckgo.com/?q=Just some text", tap("Search the web"));
        assertNull(tap("Custom search URLs"));
        // The %s placeholder is replaced by the encoded contents.
        assertView("https://wiki.example/?q=Just%20some%20text", choose("Search on Wiki"));
        addCustomUrl("Maps", "https://maps.example/%s");
        // Room delivers the second URL asynchronously, so the card is tapped again until its
        // dialog lists two entries. count then shows that the card itself was not duplicated.
        waitFor(() -> { tap("Custom search URLs"); return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2; });
        assertEquals(1, count("Custom search URLs"));
    }

    @Test
    public void contactIsAddedAndSharedAsAVCard() throws Exception {
        // The lines are joined with bare newlines, and the shared file must hold exactly these
        // bytes.
        String vcard = "BEGIN:VCARD\nVERSION:3.0\nN:Doe;John\nFN:John Doe\nORG:Acme\nTEL:+33123456789\nEMAIL:john@example.com\nEND:VCARD";
        open(vcard, "QR_CODE");
        shows("Name", "John Doe", "Phone numbers", "+33123456789", "E-mail addresses", "john@example.com");
        Intent add = tap("Add to contacts");
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("vnd.android.cursor.dir/raw_contact", add.getType());
        assertEquals("John Doe", add.getStringExtra("name"));
        assertEquals("Acme", add.getStringExtra("company"));
        assertEquals("+33123456789", add.getStringExtra("phone"));
        assertEquals("john@example.com", add.getStringExtra("email"));
        // Sharing goes through a chooser whose inner intent carries the file as a content URI from
        // the app's FileProvider.
        Intent send = inner(tap("Share the contact"));
        assertEquals("text/x-vcard", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.norrolia.barcodescanner.fileprovider/vcf/contact.vcf", uri.toString());
        File file = new File(activity.getCacheDir(), "vcf/contact.vcf");
        // The file is written to the cache directory under vcf, matching the vcf path of the URI.
        assertEquals(vcard, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void wifiConnectsOnEachAndroidVersionOrCopiesThePassword() {
        open("WIFI:S:Home;T:WPA;P:secret123;;", "QR_CODE");
        shows("Network name (SSID)", "Home", "Security", "WPA", "Password", "secret123");
        // The Wi-Fi card opens a list dialog and starts nothing, hence null; choose picks its
        // item.
        assertNull(tap("Wi-Fi"));
        // With Robolectric's default SDK, connecting starts the system add-networks screen with
        // one suggestion.
        Intent add = choose("Connect to the network");
        assertEquals("android.settings.WIFI_ADD_NETWORKS", add.getAction());
        assertEquals(1, add.getParcelableArrayListExtra("android.provider.extra.WIFI_NETWORK_LIST").size());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field changed by reflection, so finally restores it for the rest of
        // this test and for later tests.
        try {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
            tap("Wi-Fi");
            choose("Connect to the network");
            // On Android 10 the same choice ends with the snackbar; the started activity is not
            // checked there.
            assertEquals("The network was added", snackbar());
            // The snackbar is timed out first, so the next snackbar() reads the new message and
            // not this one.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS); // the snackbar times out
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
            tap("Wi-Fi");
            // Before Android 10 nothing is started, yet the same snackbar shows.
            assertNull(choose("Connect to the network"));
            assertEquals("The network was added", snackbar());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        tap("Wi-Fi");
        // Copying the password also opens the Wi-Fi picker, as its returned intent shows.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", choose("Copy the password").getAction());
        assertEquals("secret123", clipboard());
    }

    @Test
    public void emailIsComposedOrAddedToTheContacts() {
        open("mailto:bob@example.com?subject=Hi&body=Hello", "QR_CODE");
        shows("To", "bob@example.com", "Subject", "Hi", "Message", "Hello");
        // The e-mail goes through a chooser of SENDTO with the mailto address. Subject and body
        // travel as extras, not in the URI.
        Intent mail = inner(tap("Send an e-mail"));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:bob@example.com", mail.getDataString());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent add = tap("Add to contacts");
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("bob@example.com", add.getStringExtra("email"));
    }

    @Test
    public void phoneNumberIsDialledTextedOrAdded() {
        open("tel:+33123456789", "QR_CODE");
        shows("Phone number", "+33123456789");
        Intent dial = tap("Call");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33123456789", dial.getDataString());
        // Texting a plain phone number uses smsto:, while the SMS code below is viewed as sms:
        // with the message in a body query.
        assertView("smsto:+33123456789", tap("Send an SMS"));
        assertEquals("+33123456789", tap("Add to contacts").getStringExtra("phone"));
    }

    @Test
    public void smsIsSentDialledOrAdded() {
        open("SMSTO:+33123456789:Hello there", "QR_CODE");
        shows("Phone numbers", "+33123456789", "Message", "Hello there");
        assertView("sms:+33123456789?body=Hello there", tap("Send an SMS"));
        Intent dial = tap("Call");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33123456789", dial.getDataString());
        assertEquals("+33123456789", tap("Add to contacts").getStringExtra("phone"));
    }

    @Test
    public void eventIsAddedToTheCalendar() {
        open("BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nLOCATION:Paris\nEND:VEVENT", "QR_CODE");
        shows("Title", "Meeting", "Location", "Paris", "Start", "End");
        Intent edit = tap("Add to calendar");
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("vnd.android.cursor.item/event", edit.getType());
        assertEquals("Meeting", edit.getStringExtra("title"));
        assertEquals("Paris", edit.getStringExtra("eventLocation"));
        // Start and end are the epoch milliseconds of the UTC times in DTSTART and DTEND. They
        // differ by 3,600,000, the one hour between them.
        assertEquals(1735725600000L, edit.getLongExtra("beginTime", 0));
        assertEquals(1735729200000L, edit.getLongExtra("endTime", 0));
        // Both times are given, so the event is not all-day. The default of true makes a missing
        // extra fail the check.
        assertEquals(false, edit.getBooleanExtra("allDay", true));
    }

    @Test
    public void productAndBookCodesOfferTheirSitesChooser() {
        // product_lookup is turned off before product codes here and in the next tests.
        prefs().putBoolean("product_lookup", false).apply();
        open("3017620422003", "EAN_13");
        // Search opens a list dialog first. Its "Search" item is a generic web search, and the
        // site items open VIEW URLs.
        assertNull(tap("Search"));
        assertEquals(Intent.ACTION_WEB_SEARCH, choose("Search").getAction());
        tap("Search");
        assertView("https://world.openfoodfacts.org/cgi/search.pl?search_simple=1&search_terms=3017620422003", choose("Search on Open Food Facts"));
        open("9782070612758", "EAN_13");
        // A 978 prefix makes the same EAN-13 format show as a book, with book sites offered.
        shows("Book");
        tap("Search");
        assertView("https://openlibrary.org/search?q=9782070612758", choose("Search on Open Library"));
        tap("Search");
        assertView("https://www.amazon.com/s?k=9782070612758", choose("Search on Amazon"));
    }

    @Test
    public void detailsShowFormatCountryLevelDescriptionAndTheImageFollowsItsSetting() {
        prefs().putBoolean("product_lookup", false).apply();
        open("3017620422003", "EAN_13");
        expandDetails();
        // The country comes from the code's GS1 prefix, 301 here, which falls in France's 300–379
        // range.
        shows("Format", "EAN-13", "Country of origin", "France", "EAN-13: the 13-digit product code");
        ImageView flag = (ImageView) ProgramLauncher.find(activity, "fragment_barcode_details_origin_flag_image_view");
        assertNotNull(flag.getDrawable());
        assertNotNull(((ImageView) ProgramLauncher.find(activity, "fragment_barcode_image_image_view")).getDrawable());

        // With show_barcode_image off the image view is absent rather than empty. A QR code has no
        // origin, so its country row is absent too.
        prefs().putBoolean("show_barcode_image", false).apply();
        open("Some text", "QR_CODE");
        expandDetails();
        // The level shown is M, which open passes as BarcodeItem.M.
        shows("Format", "QR Code", "Error correction level: Medium (15%)");
        assertNull(ProgramLauncher.find(activity, "fragment_barcode_details_origin_layout"));
        assertNull(ProgramLauncher.find(activity, "fragment_barcode_image_image_view"));
    }

    @Test
    public void modifyContentsRefusesAnInvalidCodeThenSavesAndShowsTheNewOne() {
        prefs().putBoolean("product_lookup", false).apply();
        open("3017620422003", "EAN_13");
        // Saving first creates the row that the change updates, and waitFor lets the asynchronous
        // insert finish.
        tap("Save to history");
        waitFor(() -> contentsInDb() != null);
        tap("Modify contents");
        assertEquals("3017620422003", ((TextView) sheet().findViewById(R.id.tvscanitem)).getText().toString());
        // The check digit comes from the first twelve digits with weights 1 and 3 alternating:
        // 3+0+1+21+6+6+0+12+2+6+0+0 = 57, and 10 − 7 = 3, so a final 4 is refused.
        assertEquals("Wrong check digit: it should be 3", submit("3017620422004"));
        // null means the sheet closed, so the new contents were accepted.
        assertNull(submit("4006381333931"));
        // The row keeps its scan date, so contentsInDb finds it again with the new contents.
        waitFor(() -> "4006381333931".equals(contentsInDb()));
        shows("4006381333931");
    }

    @Test
    public void modifyContentsLimitsAndChecksEachFormat() {
        open("Some text", "QR_CODE");
        Object[][] rules = { // format, level, max length, input type, valid contents, invalid contents, message
                {"EAN_13", "", 13, TYPE_CLASS_NUMBER, "4006381333931", "4006381333932", "Wrong check digit: it should be 1"},
                {"EAN_13", "", 13, TYPE_CLASS_NUMBER, "4006381333931", "400638133393", "The contents must have 13 digits"},
                {"EAN_8", "", 8, TYPE_CLASS_NUMBER, "96385074", "96385075", "Wrong check digit: it should be 4"},
                {"UPC_A", "", 12, TYPE_CLASS_NUMBER, "036000291452", "03600029145x", "Only digits are allowed"},
                {"UPC_E", "", 8, TYPE_CLASS_NUMBER, "01234565", "01234566", "Wrong check digit: it should be 5"},
                {"UPC_E", "", 8, TYPE_CLASS_NUMBER, "01234565", "21234565", "The first digit must be 0 or 1"},
                {"ITF", "", 80, TYPE_CLASS_NUMBER, "1234", "123", "The number of digits must be even"},
                {"CODE_39", "", 80, TYPE_CLASS_TEXT, "ABC-12", "abc", "Only digits, capital letters, space and - . $ / + % are allowed"},
                {"CODE_93", "", 80, TYPE_CLASS_TEXT, "ABC-12", "AB*", "Only digits, capital letters, space and - . $ / + % are allowed"},
                {"CODE_128", "", 80, TYPE_CLASS_TEXT, "abc 12", "é", "Only printable ASCII characters are allowed"},
                {"CODABAR", "", Integer.MAX_VALUE, TYPE_CLASS_TEXT, "A12-3B", "A123", "Start and stop characters (A to D) go together"},
                {"CODABAR", "", Integer.MAX_VALUE, TYPE_CLASS_TEXT, "A12-3B", "12x", "Only digits and - $ : / . + are allowed"},
                {"QR_CODE", "L", 7089, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, "text", "", "Enter the contents"},
                {"QR_CODE", "H", 3057, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, "text", "", "Enter the contents"},
                {"DATA_MATRIX", "", Integer.MAX_VALUE, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, "text", "", "Enter the contents"},
                {"PDF_417", "", 2710, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, "text", "", "Enter the contents"},
                {"AZTEC", "", Integer.MAX_VALUE, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, "text", "", "Enter the contents"},
        };
        // In the first rule, 400638133393 sums to 4+0+0+18+3+24+1+9+3+9+9+9 = 89 with weights 1
        // and 3, so the check digit is 1 and a final 2 is refused.
        for (Object[] rule : rules) {
            Barcode code = new Barcode((String) rule[4], (String) rule[0], 1L, "TEXT", (String) rule[1], "");
            // as the "Modify contents" action does (FragmentAction kind 2)
            ((BarcodeDetailFragment) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BarcodeDetailFragment.class), null,
                    new BarcodeLookupProvider(code, 2))).show(((FragmentActivity) activity).getSupportFragmentManager(), SHEET);
            // Idling runs the fragment transaction, so the sheet's view exists before it is read.
            ShadowLooper.idleMainLooper();
            TextView input = sheet().findViewById(R.id.tvscanitem);
            String name = rule[0] + " " + rule[5];
            // The first filter is expected to be the length limit. Rules with Integer.MAX_VALUE
            // set no practical limit.
            assertEquals(name, rule[2], ((InputFilter.LengthFilter) input.getFilters()[0]).getMax());
            assertEquals(name, rule[3], input.getInputType());
            // The invalid text goes first because a refusal keeps the sheet open for the valid
            // text, which must then close it. The next rule shows a fresh sheet under the same
            // tag.
            assertEquals(name, rule[6], submit((String) rule[5]));
            assertNull(name, submit((String) rule[4]));
        }
    }

    @Test
    public void historyToggleAddsAndRemovesTheRow() {
        open("Keep me", "QR_CODE");
        // Saving only shows a snackbar and starts nothing.
        assertNull(tap("Save to history"));
        // The insert is asynchronous, and the card label switches to Remove from history only once
        // the row exists.
        waitFor(() -> "Keep me".equals(contentsInDb()) && count("Remove from history") == 1);
        assertEquals(0, count("Save to history"));
        assertEquals("Saved to history", snackbar());
        tap("Remove from history");
        // Removing deletes the row and brings back the Save card.
        waitFor(() -> contentsInDb() == null && count("Save to history") == 1);
        assertEquals(0, count("Remove from history"));
    }

    // ---- helpers ----

    /** Opens the analysis of a scan as ScanTask does: the Barcode built by Koin, under "barcodeKey". */
    private void open(String contents, String format) {
        // Koin builds the Barcode from the contents, the format and level M through the
        // ScanParseTask parameters, as a real scan does.
        barcode = (Barcode) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Barcode.class), null,
                new ScanParseTask(contents, format, BarcodeItem.M, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeAnalysisActivity.class);
        // The activity reads the barcode from "barcodeKey", and ProgramLauncher.start returns the
        // started activity.
        activity = ProgramLauncher.start(intent.putExtra("barcodeKey", barcode));
    }

    /**
     * An editor on the default preferences the app reads; callers call apply.
     */
    private static android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    private String screen() {
        return ProgramLauncher.screen(activity);
    }

    private void shows(String... texts) {
        String screen = screen();
        // The match has no closing quote, so it is a prefix test: "Start" passes for any text that
        // begins with Start, such as a date line.
        for (String text : texts) assertTrue(text + " in\n" + screen, screen.contains("text=\"" + text));
    }

    private int count(String label) {
        // Here the closing quote is included, so the label must match exactly. The -1 limit keeps
        // trailing empty pieces, so x text="A" splits into 2 pieces and counts 1.
        return screen().split("text=\"" + label + "\"", -1).length - 1;
    }

    /** Taps the action card of that label once it shows (some come with the stored row); returns the activity it starts, or null. */
    private Intent tap(String label) {
        String actions = "fragment_barcode_analysis_action_recycler_view";
        // Some cards appear late, for example after the stored row loads, so the tap waits for
        // both the list and the label.
        waitFor(() -> ProgramLauncher.find(activity, actions) != null && findText(ProgramLauncher.find(activity, actions), label) != null);
        return click(ProgramLauncher.find(activity, actions), label);
    }

    /** Taps the text of that label within root as a user does (the touch goes to its clickable parent). */
    private Intent click(View root, String label) {
        View view = findText(root, label);
        assertNotNull(label + " in\n" + screen(), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once, and null means none was started since the last read.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the item of that label in the dialog shown last. */
    private Intent choose(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (dialog.getListView().getAdapter().getItem(i).toString().equals(label)) {
                // performItemClick with a null view still calls the dialog's item listener with
                // the position.
                dialog.getListView().performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        // A label missing from the dialog fails the test here.
        throw new AssertionError("no " + label);
    }

    private static View findText(View view, String text) {
        // Hidden or gone views and their children are skipped, so labels inside collapsed sections
        // are not found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void expandDetails() {
        // The details section stays collapsed until its footer is clicked.
        click(ProgramLauncher.find(activity, "fragment_barcode_footer_details_frame_layout"), "Details");
    }

    /** The modify-contents sheet, when shown. */
    private View sheet() {
        Fragment sheet = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(SHEET);
        // null once the sheet has been dismissed, or before its view has been created.
        return sheet == null || sheet.getView() == null ? null : sheet.getView();
    }

    /** Types the text into the sheet and presses its button; returns the error shown, or null once it closed. */
    private String submit(String text) {
        ((TextView) sheet().findViewById(R.id.tvscanitem)).setText(text);
        // txtAction is the sheet's confirm button, and tv_item shows the error.
        sheet().findViewById(R.id.txtAction).performClick();
        ShadowLooper.idleMainLooper();
        // A closed sheet means the contents were accepted; a sheet still open returns its error
        // text.
        return sheet() == null ? null : ((TextView) sheet().findViewById(R.id.tv_item)).getText().toString();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent is the one the chosen app would receive.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String snackbar() {
        View text = ProgramLauncher.find(activity, "snackbar_text");
        // The snackbar's text view id; null when no snackbar is shown.
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static DatabaseHelper helper() {
        // The same DatabaseHelper instance the app gets from Koin, so raw SQL sees the app's data.
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), null, null);
    }

    private static SupportSQLiteDatabase db() {
        return helper().database.getOpenHelper().getWritableDatabase();
    }

    /** A custom search URL as the settings' list stores it; Room then tells its observers. */
    private void addCustomUrl(String name, String url) {
        // Raw SQL bypasses Room's change tracking, hence the explicit refresh that notifies
        // observers such as the custom URL card.
        db().execSQL("INSERT INTO CustomUrl (name, url) VALUES (?, ?)", new Object[]{name, url});
        helper().database.getInvalidationTracker().refreshVersionsAsync();
    }

    private String contentsInDb() {
        // The row is looked up by scan date, not by contents, because modifying the contents
        // changes them.
        try (Cursor cursor = db().query("SELECT contents FROM Barcode WHERE scan_date = ?", new Object[]{barcode.getScanDate()})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
