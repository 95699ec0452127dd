/*
 * Drives the barcode creation screens the way a user does: openForm starts the program, taps a
 * template and starts the form it opens, then submit types (id name, text) pairs and taps the
 * create item. A submission either starts the details screen, whose extras carry contents, format
 * and error correction level, or leaves the form showing a message, which assertStays checks.
 * History rows and saved banks are read straight from the app database through query. Settings
 * changes are committed before a form opens so that the form sees them.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.model.BarcodeFormat;
import app.barcode2.AppSettings;
import app.barcode2.CodeEncoderSupplier;
import app.barcode2.DatabaseHelper;

import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.presentation.customView.CardIconTextView;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** From the program's start: a template's form filled in, then the code's details (and history) or the form's message. */
@RunWith(RobolectricTestRunner.class)
public class CreateTest {
    /**
     * FIELD is the single input of the EAN-13, Code 39 and Data Matrix forms. QR is the prefix of
     * every QR template view id and is completed by in() and by the card, button and list names
     * below.
     */
    static final String FIELD = "fragment_barcode_form_creator_text_input_edit_text";
    static final String QR = "fragment_barcode_form_creator_qr_";

    @After
    public void stopKoin() {
        // Runs after each test, so every test starts the program afresh through openForm or
        // ProgramLauncher.start.
        ProgramLauncher.stop();
    }

    @Test
    public void ean13WrongCheckDigitOrLetterStaysValidIsCreatedAndInHistory() {
        Activity form = openForm(BarcodeFormat.EAN_13);
        // With weights 1,3,1,3 on the first twelve digits, 5+12+4+27+0+0+0+0+0+0+9+27 = 84, so
        // only 6 brings the total to a multiple of ten; the 7 typed here is rejected.
        assertStays(form, "Wrong check digit: it should be 6", FIELD, "5449000000997");
        assertStays(form, "Only digits are allowed", FIELD, "54490000009a6");
        // Formats other than QR carry "NONE" as their error correction level.
        assertDetails(submit(form, FIELD, "5449000000996"), "5449000000996", "EAN_13", "NONE");
        // The history write is asynchronous, so the row is polled for rather than asserted at
        // once.
        waitFor(() -> history().contains("5449000000996|EAN_13"));
    }

    @Test
    public void code39LowerCaseStaysValidIsCreated() {
        Activity form = openForm(BarcodeFormat.CODE_39);
        assertStays(form, "Only digits, capital letters, space and - . $ / + % are allowed", FIELD, "abc");
        assertDetails(submit(form, FIELD, "ABC-1"), "ABC-1", "CODE_39", "NONE");
    }

    @Test
    public void dataMatrixEmptyStaysValidIsCreated() {
        Activity form = openForm(BarcodeFormat.DATA_MATRIX);
        assertStays(form, "Enter the contents", FIELD, "");
        assertDetails(submit(form, FIELD, "Hello"), "Hello", "DATA_MATRIX", "NONE");
    }

    @Test
    public void textBlankStaysLevelFromSettingsSavedOnlyWithHistoryOn() {
        // History saving is turned off first, so the first created code must not reach the Barcode
        // table.
        history(false);
        // commit() writes synchronously, so the level "H" is already stored when the form reads
        // it; other QR tests get "L".
        settings().putString(RuntimeEnvironment.getApplication().getString(R.string.pref_key_error_correction), "H").commit();
        Activity form = openForm(BarcodeFormat.QR_TEXT);
        assertStays(form, "Enter a text", in("text"), "  ");
        // A blank text of two spaces was refused above, so this is the first accepted submission,
        // and it carries the level chosen in the settings.
        assertDetails(submit(form, in("text"), "not saved"), "not saved", "QR_CODE", "H");
        history(true);
        submit(form, in("text"), "saved");
        waitFor(() -> history().contains("saved|QR_CODE"));
        // Exactly one row proves that "not saved", created while history was off, was never
        // stored.
        assertEquals(1, history().size());
    }

    @Test
    public void urlWithoutHttpStaysValidIsCreatedAndInHistory() {
        Activity form = openForm(BarcodeFormat.QR_URL);
        assertStays(form, "The URL must start with http:// or https://", in("url"), "example.org");
        assertQr(submit(form, in("url"), "https://example.org"), "https://example.org");
        waitFor(() -> history().contains("https://example.org|QR_CODE"));
    }

    /** Rules: tel:NUMBER; smsto:NUMBER:TEXT, or tel: without a text; MATMSG with every field once one is filled. */
    @Test
    public void phoneSmsAndEmailPayloads() {
        Activity phone = openForm(BarcodeFormat.QR_PHONE);
        // A number of a single space counts as blank.
        assertStays(phone, "Enter a phone number", in("phone_number"), " ");
        assertEquals("tel:+33 1 23", contents(submit(phone, in("phone_number"), "+33 1 23")));
        Activity sms = openForm(BarcodeFormat.QR_SMS);
        // Filling only the message with the number blank gives the phone number message. The "hi"
        // stays in the field for the next submission on the same form.
        assertStays(sms, "Enter a phone number", in("sms_content"), "hi");
        assertQr(submit(sms, in("sms_phone_number"), "12345"), "smsto:12345:hi");
        // Blanking the message turns the same number into a plain tel: payload.
        assertEquals("tel:12345", contents(submit(sms, in("sms_content"), " ")));
        Activity mail = openForm(BarcodeFormat.QR_MAIL);
        assertStays(mail, "Fill in at least one field of the e-mail", in("email_body"), " ");
        // The subject was left empty but still appears as an empty SUB: field, because MATMSG
        // carries every field once one is filled.
        assertEquals("MATMSG:TO:a@b.org;SUB:;BODY:Hello;;", contents(submit(mail, in("email_address"), "a@b.org", in("email_body"), "Hello")));
    }

    /** Rules: WIFI:T:type;S:ssid;P:password;H:hidden; with the chosen security (None is nopass), \ ; , " : escaped; geo:LAT,LON. */
    @Test
    public void wifiAndLocationPayloads() {
        Activity wifi = openForm(BarcodeFormat.QR_WIFI);
        ((AutoCompleteTextView) ProgramLauncher.find(wifi, "security_dropdown")).setText("WPA/WPA2", false);
        // The checkbox stays ticked for every later submission on this form, which is why every
        // expected payload below ends with H:true.
        ProgramLauncher.find(wifi, "hidden_check_box").performClick();
        // The dropdown label "WPA/WPA2" becomes T:WPA in the payload.
        assertQr(submit(wifi, "ssid_input", "Home", "password_input", "pw"), "WIFI:T:WPA;S:Home;P:pw;H:true;");
        ((AutoCompleteTextView) ProgramLauncher.find(wifi, "security_dropdown")).setText("None", false);
        assertEquals("WIFI:T:nopass;S:Cafe;P:;H:true;", contents(submit(wifi, "ssid_input", "Cafe", "password_input", "")));
        // The ";" in the SSID and the ":" and "," in the password each get a backslash, which
        // gives the escaped string asserted next.
        String escaped = contents(submit(wifi, "ssid_input", "Home;Office", "password_input", "p:w,1"));
        assertEquals("WIFI:T:nopass;S:Home\\;Office;P:p\\:w\\,1;H:true;", escaped);
        // ZXing's own parser reads the escaped payload back to the raw SSID and password, which
        // shows that the escaping round-trips.
        WifiParsedResult read = (WifiParsedResult) ResultParser.parseResult(new Result(escaped, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        assertEquals("Home;Office p:w,1", read.getSsid() + " " + read.getPassword());
        Activity place = openForm(BarcodeFormat.QR_LOCATION);
        // A latitude without a longitude is refused.
        assertStays(place, "Enter the contents", in("location_latitude"), "48.85");
        assertEquals("geo:48.85,2.35", contents(submit(place, in("location_longitude"), "2.35")));
    }

    /** Rule: a timed event is stamped in UTC from the local day and time on its cards; an all-day one carries dates only. */
    @Test
    public void eventTimedAndAllDay() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is forced, so the form's local cards and utc() use the same zone. The
        // finally block restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            Activity event = openForm(BarcodeFormat.QR_AGENDA);
            assertStays(event, "Enter the contents", in("agenda_title"), " ");
            // The default begin and end cards are read, not fixed, so the expected stamps follow
            // whatever day and time the form picked.
            String day = card(event, "begin_date"), end = card(event, "end_date");
            String rest = "\nLOCATION:Hall\nDESCRIPTION:\nEND:VEVENT", head = "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART";
            assertQr(submit(event, in("agenda_title"), "Party", in("agenda_location"), "Hall"),
                    head + ":" + utc(day, card(event, "begin_time")) + "\nDTEND:" + utc(end, card(event, "end_time")) + rest);
            ProgramLauncher.find(event, QR + "agenda_all_day_check_box").performClick();
            // Ticking all-day on the same form drops the times. For example, a day "2026-12-16"
            // becomes DTSTART;VALUE=DATE:20261216.
            assertEquals(head + ";VALUE=DATE:" + day.replace("-", "") + "\nDTEND;VALUE=DATE:" + end.replace("-", "") + rest, contents(submit(event)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Rule: MECARD with the filled fields only, \ ; , : escaped. */
    @Test
    public void contactPickedAfterThePermission() {
        Activity form = openForm(BarcodeFormat.QR_CONTACT);
        // With no contact chosen, the form refuses to submit.
        assertStays(form, "Enter the contents");
        ProgramLauncher.find(form, QR + "contact_pick_button").performClick();
        // Lets the click's work run so the permission request has been made before it is
        // inspected.
        ShadowLooper.idleMainLooper();
        assertEquals("android.permission.READ_CONTACTS", Shadows.shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission is what starts the ACTION_PICK intent read on the next line.
        ProgramLauncher.answerPermissions(form, true);
        Intent pick = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The name holds a comma, and the organization holds a colon, a semicolon and a backslash,
        // so each escaping rule is exercised.
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PhoneContacts.add("Lee, Ann", "A:B; C\\D", "+331234")));
        ShadowLooper.idleMainLooper();
        // The picker result is applied asynchronously on the main looper, so it must be idled
        // first. The expected MECARD then reads "Lee, Ann" as N:Lee\, Ann and "C\D" as C\\D, and
        // it has no field for the absent items.
        assertQr(submit(form), "MECARD:N:Lee\\, Ann;ORG:A\\:B\\; C\\\\D;TEL:+331234;;");
    }

    /** Rule: EPC lines BCD/002/1/SCT/BIC/name/IBAN/EURamount/-/-/text, the IBAN checked. */
    @Test
    public void bankPickedFromSavedBanksIsCreatedAndSaved() {
        Activity form = openForm(BarcodeFormat.QR_BANK);
        // The holder name is filled too, so the only refusal left is the IBAN.
        assertStays(form, "This IBAN is not valid", in("bank_name"), "Ann", in("bank_iban"), "DE89 3704 0044 0532 0130 01");
        ProgramLauncher.find(form, QR + "bank_pick_button").performClick();
        Intent pick = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(BankListActivity.class.getName(), pick.getComponent().getClassName());
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(BankListActivity.BANK_KEY, new Bank("DE89370400440532013000", "Ann Lee", "COBADEFFXXX")));
        // An amount typed with a decimal comma, "12,50", is written as EUR12.50. The two empty
        // lines stand for the "-" fields of the rule above.
        assertQr(submit(form, in("bank_amount"), "12,50", in("bank_remittance"), "Rent"),
                "BCD\n002\n1\nSCT\nCOBADEFFXXX\nAnn Lee\nDE89370400440532013000\nEUR12.50\n\n\nRent");
        // The created payment also stores its bank in the Bank table, asynchronously.
        waitFor(() -> query("SELECT iban FROM Bank").contains("DE89370400440532013000"));
    }

    @Test
    public void appStoreLinkOfATappedApplication() {
        Activity form = openForm(BarcodeFormat.QR_APPLICATION);
        // The installed applications load in the background; the progress bar leaving the view
        // tree marks the end of the load.
        waitFor(() -> ProgramLauncher.find(form, QR + "application_progress_bar") == null);
        ((RecyclerView) ProgramLauncher.find(form, QR + "application_recycler_view")).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The tapped row opens the details screen with a store link built from that row's package
        // id, which here is this program's own.
        assertQr(Shadows.shadowOf(form).getNextStartedActivity(), "market://details?id=com.norrolia.barcodescanner");
    }

    /** EAN-13 weighs 1,3,1...; EAN-8 and UPC-A 3,1,3... (CodeEncoderSupplier 0, 1, 2); UPC-E is checked as the UPC-A it stands for. */
    @Test
    public void checkDigitsLengthsAndCharacters() {
        // The check routines are read from the AppSettings instance held by Koin. The last
        // argument of CodeEncoderSupplier selects the weighting listed above.
        AppSettings checker = KoinJavaComponent.get(AppSettings.class);
        // 4+0+0+18+3+24+1+9+3+9+9+9 = 89, so the check digit is 1.
        assertEquals(1, new CodeEncoderSupplier(checker, "4006381333931", 0).invoke());
        assertEquals(0, new CodeEncoderSupplier(checker, "5012345678900", 0).invoke());
        // With weights 3,1: 27+6+9+8+15+0+21 = 86, which gives 4.
        assertEquals(4, new CodeEncoderSupplier(checker, "96385074", 1).invoke());
        // 0+4+6+1+0+0+0+0+15+2+18 = 46, which also gives 4.
        assertEquals(4, new CodeEncoderSupplier(checker, "042100005264", 2).invoke());
        // Twelve digits for a 13-digit format are refused for their length before any check digit
        // is looked at.
        assertEquals("The contents must have 13 digits", checker.encodeFixedLength("400638133393", 13, new CodeEncoderSupplier(checker, "400638133393", 0)));
        assertEquals("Wrong check digit: it should be 4", checker.encodeFixedLength("96385070", 8, new CodeEncoderSupplier(checker, "96385070", 1)));
        // null means the contents are accepted.
        assertNull(checker.encodeUpcE("01234565"));
        assertNull(checker.encodeUpcE("04252614"));
        assertEquals("Wrong check digit: it should be 4", checker.encodeUpcE("04252613"));
        assertEquals("The first digit must be 0 or 1", checker.encodeUpcE("21234565"));
        assertEquals("The number of digits must be even", checker.encodeItf("123"));
        // A start character without a matching stop character is refused, while "A…B" on the next
        // line passes.
        assertEquals("Start and stop characters (A to D) go together", checker.encodeCodabar("A40156"));
        assertNull(checker.encodeCodabar("A40156B"));
        assertEquals("Only printable ASCII characters are allowed", checker.encodeCode128("caf\u00e9"));
        // 81 characters is one past the limit of 80.
        assertEquals("At most 80 characters are allowed", checker.encodeCode128("x".repeat(81)));
    }

    /** The phone's contacts as the picker's result reads them: contact 7. */
    public static class PhoneContacts extends android.content.ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; add() fills the map
         * and query() reads it. Key "" holds the display name, and the other keys are data MIME
         * types.
         */
        static Map<String, String> data;

        static Uri add(String name, String organization, String phone) {
            // Registers this provider under the contacts authority, so the form's contact queries
            // land here instead of on a real address book.
            Robolectric.setupContentProvider(PhoneContacts.class, Contacts.CONTENT_URI.getAuthority());
            data = Map.of("", name, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, organization, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone);
            // The picker result always points at contact 7, whatever the name.
            return Uri.withAppendedPath(Contacts.CONTENT_URI, "7");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Without selection arguments the query is the contact lookup and gets the name.
            // Otherwise args[1] is taken as the MIME type of the data row wanted.
            String value = data.get(args == null ? "" : args[1]);
            // The contact lookup gets a two-column row (id "7", name), and a data query gets a
            // one-column row. An unknown type yields an empty cursor.
            if (value != null) cursor.addRow(args == null ? new Object[]{"7", value} : new Object[]{value});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The text of a date or time card ("2026-12-16", "10:30 CET"). */
    private static String card(Activity event, String name) {
        // The date and time cards are read as their displayed text, which utc() and the all-day
        // assertion then parse.
        return ((CardIconTextView) ProgramLauncher.find(event, QR + "agenda_" + name + "_card")).getContent();
    }

    private static String utc(String day, String time) {
        // Only the first five characters of the time are parsed, so "10:30 CET" becomes 10:30. On
        // a winter day in that zone, this gives "…T093000Z", one hour earlier in UTC.
        return LocalDate.parse(day).atTime(java.time.LocalTime.parse(time.substring(0, 5))).atZone(ZoneId.of("Europe/Paris"))
                .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"));
    }

    /** Starts the program, opens the create tab and taps the template's card: the form screen. */
    static Activity openForm(BarcodeFormat template) {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.find(main, "main_tab_create").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView templates = (RecyclerView) ProgramLauncher.find(main, "fragment_main_create_recycler_view");
        // The count matching the enum is what lets template.ordinal() be used as the adapter
        // position.
        assertEquals(BarcodeFormat.values().length, templates.getAdapter().getItemCount());
        templates.scrollToPosition(template.ordinal());
        templates.measure(0, 0);
        // A tall manual layout binds the holder at that position so it can be clicked. The loop
        // below then drains earlier started activities, so the next one read is the form.
        templates.layout(0, 0, 1080, 20000);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        templates.findViewHolderForAdapterPosition(template.ordinal()).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The form activity is started from the intent the card click produced.
        return ProgramLauncher.start(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** Types each (field id name, text) pair and taps the create item: the screen it opens, or null. */
    static Intent submit(Activity form, String... fields) {
        // Arguments alternate view id name and text, so an odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) ProgramLauncher.find(form, fields[i])).setText(fields[i + 1]);
        }
        ProgramLauncher.find(form, "menu_form_creator_confirm").performClick();
        ShadowLooper.idleMainLooper();
        // null when nothing was started, which means the form stayed on screen.
        return Shadows.shadowOf(form).getNextStartedActivity();
    }

    static String in(String field) {
        // For example, in("url") gives the id of the URL form's text input.
        return QR + field + "_input_edit_text";
    }

    /** Submits: the form stays and its message card shows the message. */
    private static void assertStays(Activity form, String message, String... fields) {
        // A refused form starts nothing.
        assertNull(submit(form, fields));
        // The form's message card is found by this view id.
        assertEquals(message, ((TextView) ProgramLauncher.find(form, "controllerNextActivitytext")).getText().toString());
    }

    private static String contents(Intent details) {
        // The contents travel in this extra of the details intent.
        return details.getStringExtra("barcodeStringKey");
    }

    private static void assertQr(Intent details, String contents) {
        // QR forms without a level setting use "L".
        assertDetails(details, contents, "QR_CODE", "L");
    }

    private static void assertDetails(Intent details, String contents, String format, String level) {
        // The four values are compared as one concatenated string, so a single failure shows all
        // of them together.
        assertEquals(BarcodeDetailsActivity.class.getName() + contents + format + level, details.getComponent().getClassName()
                + contents(details) + details.getStringExtra("barcodeFormatKey") + details.getStringExtra("qrCodeErrorCorrectionLevelKey"));
    }

    private static android.content.SharedPreferences.Editor settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    private static void history(boolean on) {
        // Commits the history switch synchronously, under the key from the app's string resources.
        settings().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_key_save_to_history), on).commit();
    }

    /** "contents|format" of each code in the history table. */
    private static List<String> history() {
        // SQLite's || operator joins the two columns, giving rows such as "saved|QR_CODE".
        return query("SELECT contents || '|' || format_name FROM Barcode");
    }

    private static List<String> query(String sql) {
        List<String> rows = new ArrayList<>();
        // The helper's Room database is read through its open helper, and try-with-resources
        // closes the cursor when the loop ends or throws.
        try (Cursor cursor = ((DatabaseHelper) KoinJavaComponent.get(DatabaseHelper.class)).database.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0));
        }
        return rows;
    }
}
