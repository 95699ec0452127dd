/*
 * Keeps a copy of the user's settings in public fields and checks the text a user wants encoded as
 * a barcode. The constructor reads every preference once and then registers the object as a change
 * listener. After that, each change rereads them all through read. The content checks share small
 * helpers that run in a fixed order (emptiness, character set, length, then check digit), and the
 * localized message of the first failing step is returned.
 */
package app.barcode2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.entity.BarcodeItem;

import com.norrolia.barcodescanner.R;

import kotlin.jvm.functions.Function0;

/**
 * The program's settings and its content checker, one Koin single.
 *
 * Settings: the fields mirror the default SharedPreferences, the ones the settings screen writes
 * under the keys in strings_data.xml (pref_key_*). They are read when the object is made and again
 * whenever a preference changes, so callers read the fields directly.
 *
 * Checker: validate* (contents edited on the analysis screen) and encode* (contents typed in a
 * create form) return the message of a bad input, or null when the contents can be encoded in the
 * format. The two names of each format's check run the same rule.
 */
public final class AppSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    // Characters ZXing's Code 39 and Code 93 writers encode without the extended mode.
    private static final String CODE_39_CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    /**
     * The Codabar data characters. A to D are not among them, because they may appear only as
     * guards.
     */
    private static final String CODABAR_CHARACTERS = "0123456789-$:/.+";
    /**
     * Start and stop characters, compared after toUpperCase, so lowercase a to d count too.
     */
    private static final String CODABAR_GUARDS = "ABCD";
    // The longest contents ZXing's one-dimensional writers accept.
    private static final int MAX_1D_LENGTH = 80;

    public final Context context;
    public final SharedPreferences preferences;
    // The key of the zoom slider position, an int percent (0..100).
    public final String zoomKey;

    // Search engine of the web-search action: "default" (the system search) or an engine name.
    public String engine;
    public boolean copyToClipboard;
    public boolean beep;
    public boolean vibrate;
    // Keep the screen on while the scanner is shown.
    public boolean keepScreenOn;
    // Save scans and created codes to the history.
    public boolean saveToHistory;
    public boolean historyEnabled;
    // Keep duplicates in the history: when true a barcode is saved without the duplicate check.
    public boolean keepDuplicates;
    public boolean autoSave;
    public boolean showBarcodeImage;
    // Look product codes up in the product databases.
    public boolean lookupEnabled;
    private BarcodeItem defaultErrorCorrection;

    /**
     * read runs before the listener is registered, so every field holds a value before any change
     * can arrive.
     */
    public AppSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.zoomKey = context.getString(R.string.pref_key_zoom);
        read();
        // The preferences keep listeners weakly; this single lives as long as the program.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Ignores the key and rereads every field, so one code path sets them all. On newer
        // Android versions the key may be null when the preferences are cleared, which does no
        // harm here.
        read();
    }

    private void read() {
        // Defaults when a key is absent: beep, vibrate, saving to history, the barcode image and
        // product lookup are on; clipboard copy, keeping the screen on and keeping duplicates are
        // off.
        engine = preferences.getString(context.getString(R.string.pref_key_search_engine), "default");
        copyToClipboard = readBoolean(R.string.pref_key_copy_to_clipboard, false);
        beep = readBoolean(R.string.pref_key_beep, true);
        vibrate = readBoolean(R.string.pref_key_vibrate, true);
        keepScreenOn = readBoolean(R.string.pref_key_keep_screen_on, false);
        saveToHistory = readBoolean(R.string.pref_key_save_to_history, true);
        // historyEnabled always equals saveToHistory, a second name for the same preference.
        historyEnabled = saveToHistory;
        keepDuplicates = readBoolean(R.string.pref_key_keep_duplicates, false);
        autoSave = keepDuplicates;
        showBarcodeImage = readBoolean(R.string.pref_key_show_barcode_image, true);
        lookupEnabled = readBoolean(R.string.pref_key_product_lookup, true);
        // L's name is the default, so a missing preference yields L.
        defaultErrorCorrection = BarcodeItem.fromName(preferences.getString(context.getString(R.string.pref_key_error_correction), BarcodeItem.L.name()));
        // A QR code always has a level; NONE stored by mistake falls back to L.
        if (defaultErrorCorrection == BarcodeItem.NONE) {
            defaultErrorCorrection = BarcodeItem.L;
        }
    }

    private boolean readBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyRes), defaultValue);
    }

    /** The error-correction level of new QR codes. */
    public BarcodeItem getDefaultErrorCorrection() {
        // Never NONE, because read replaces NONE with L.
        return defaultErrorCorrection;
    }

    // ---- content checks ----

    private String message(int res) {
        return context.getString(res);
    }

    /** QR, Aztec, PDF417, MaxiCode, RSS: any contents but empty ones. */
    public String validateText(String text) {
        // Only the empty string fails; whitespace, even a single space, passes.
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        return null;
    }

    public String encodeDefault(String text) {
        return validateText(text);
    }

    /** Data Matrix: any non-empty contents. */
    public String validateDataMatrix(String text) {
        return validateText(text);
    }

    public String encodeDataMatrix(String text) {
        return validateDataMatrix(text);
    }

    /** Code 128: printable ASCII, at most 80 characters. */
    public String validateCode128(String text) {
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Accepts space (32) through tilde (126); a tab or an accented letter such as é fails
            // with the ASCII message.
            if (c < ' ' || c > '~') {
                return message(R.string.error_contents_ascii);
            }
        }
        // Length is checked last, so an 81-character text with a bad character reports the
        // character, not the length.
        return checkMaxLength(text);
    }

    public String encodeCode128(String text) {
        return validateCode128(text);
    }

    /** Code 39: digits, capital letters, space and - . $ / + %, at most 80 characters. */
    public String validateCode39(String text) {
        return checkCode39Characters(text);
    }

    public String encodeCode39(String text) {
        return validateCode39(text);
    }

    /** Code 93: the same character set as Code 39. */
    public String validateCode93(String text) {
        return checkCode39Characters(text);
    }

    public String encodeCode93(String text) {
        return validateCode93(text);
    }

    private String checkCode39Characters(String text) {
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        for (int i = 0; i < text.length(); i++) {
            // indexOf is case-sensitive, so "abc" fails while "ABC" passes.
            if (CODE_39_CHARACTERS.indexOf(text.charAt(i)) < 0) {
                return message(R.string.error_contents_code39);
            }
        }
        return checkMaxLength(text);
    }

    /**
     * Codabar: digits and - $ : / . +, optionally between a start and a stop character A to D
     * (both or none), at most 80 characters.
     */
    public String validateCodabar(String text) {
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        String body = text;
        char first = Character.toUpperCase(text.charAt(0));
        char last = Character.toUpperCase(text.charAt(text.length() - 1));
        boolean startGuard = CODABAR_GUARDS.indexOf(first) >= 0;
        // length > 1 stops a one-character text from being both guards: "A" has a start guard but
        // no stop guard, so it fails with the guards message.
        boolean stopGuard = text.length() > 1 && CODABAR_GUARDS.indexOf(last) >= 0;
        if (startGuard != stopGuard) {
            return message(R.string.error_contents_codabar_guards);
        }
        // Example: "A40156B" strips to "40156", while "A4015" fails because its start guard has no
        // matching stop guard.
        if (startGuard) {
            body = text.substring(1, text.length() - 1);
        }
        // "AB" strips to an empty body and gets the empty message.
        if (body.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        for (int i = 0; i < body.length(); i++) {
            if (CODABAR_CHARACTERS.indexOf(body.charAt(i)) < 0) {
                return message(R.string.error_contents_codabar);
            }
        }
        // The limit counts the guards too, so 79 data characters between two guards make 81 and
        // fail.
        return checkMaxLength(text);
    }

    public String encodeCodabar(String text) {
        return validateCodabar(text);
    }

    /** ITF: an even number of digits, at most 80. */
    public String validateItf(String text) {
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        // Digits are checked before parity, so "12a" reports the digits message, "123" reports the
        // odd count and "1234" passes.
        if (!isDigits(text)) {
            return message(R.string.error_contents_digits);
        }
        if (text.length() % 2 != 0) {
            return message(R.string.error_contents_itf_even);
        }
        return checkMaxLength(text);
    }

    public String encodeItf(String text) {
        return validateItf(text);
    }

    /**
     * UPC-E: 8 digits, number system 0 or 1 first, and the check digit last, that of the UPC-A code
     * the UPC-E code stands for.
     */
    public String validateUpcE(String text) {
        // Empty, digits and length come first; "0123456" has only 7 digits and fails on the length
        // of 8.
        String error = checkDigits(text, 8);
        if (error != null) {
            return error;
        }
        // A first digit other than 0 or 1, as in "21234565", fails here before any check digit is
        // computed.
        if (text.charAt(0) != '0' && text.charAt(0) != '1') {
            return message(R.string.error_contents_upce_number_system);
        }
        // The check digit is computed on the expanded 12-digit code with weights 3, 1. For
        // example, "01234565" expands to "012345000065", whose first 11 digits give 5, and that
        // matches its last digit.
        return checkDigitError(text, (Integer) computeCheckDigit(3, 1, 12, expandUpcE(text)), 8);
    }

    public String encodeUpcE(String text) {
        return validateUpcE(text);
    }

    /**
     * EAN-13, EAN-8, UPC-A: exactly length digits, the last one the check digit that checkDigit
     * (a CodeEncoderSupplier) computes. checkDigit runs only once the digits and length are right.
     */
    public String validateFixedLength(String text, int length, Function0 checkDigit) {
        String error = checkDigits(text, length);
        if (error != null) {
            return error;
        }
        // The cast expects the supplier to return an Integer, which is then unboxed for the
        // comparison.
        return checkDigitError(text, (Integer) checkDigit.invoke(), length);
    }

    public String encodeFixedLength(String text, int length, Function0 checkDigit) {
        return validateFixedLength(text, length, checkDigit);
    }

    /**
     * The check digit of the first length - 1 digits of data, weighted from the left with first,
     * second, first, ... (1, 3 for EAN-13; 3, 1 for EAN-8 and UPC-A): the digit that brings the
     * weighted sum to a multiple of 10.
     */
    public static Object computeCheckDigit(int first, int second, int length, String data) {
        int sum = 0;
        // Only indices 0 to length - 2 are read, so a check digit already at the end of data is
        // ignored. For example, EAN-8 weights 3, 1 on "9638507" give 27+6+9+8+15+0+21 = 86, and
        // (10 - 6) % 10 = 4.
        for (int i = 0; i < length - 1; i++) {
            int digit = data.charAt(i) - '0';
            sum += digit * (i % 2 == 0 ? first : second);
        }
        // The outer % 10 turns a sum that is already a multiple of 10 into 0 instead of 10. The
        // int is boxed into the Object return, so callers cast it back to Integer.
        return (10 - sum % 10) % 10;
    }

    private String checkDigits(String text, int length) {
        // The order decides the message: empty, then any non-digit, then the exact length, which
        // is formatted into the message, such as 8 for UPC-E.
        if (text.isEmpty()) {
            return message(R.string.error_contents_empty);
        }
        if (!isDigits(text)) {
            return message(R.string.error_contents_digits);
        }
        if (text.length() != length) {
            return context.getString(R.string.error_contents_length, length);
        }
        return null;
    }

    private String checkDigitError(String text, int expected, int length) {
        // Compares the digit at the last position, length - 1, with expected; "96385075" fails,
        // and the message names 4.
        if (text.charAt(length - 1) - '0' != expected) {
            return context.getString(R.string.error_contents_check_digit, expected);
        }
        return null;
    }

    private String checkMaxLength(String text) {
        // Exactly 80 characters pass; 81 fail, and 80 is formatted into the message.
        if (text.length() > MAX_1D_LENGTH) {
            return context.getString(R.string.error_contents_too_long, MAX_1D_LENGTH);
        }
        return null;
    }

    private static boolean isDigits(String text) {
        // Only ASCII 0 to 9 count, so other Unicode digits fail. An empty string returns true,
        // which is why callers test for emptiness first.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** The 12-digit UPC-A code (check digit last) that the 8-digit UPC-E code stands for. */
    private static String expandUpcE(String upce) {
        // digits holds the six middle characters, between the number system and the check digit;
        // the last of them picks the expansion.
        char[] digits = upce.substring(1, 7).toCharArray();
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastDigit = digits[5];
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                // With number system 0, the middle "123450" gives "01200000345": the first two
                // digits, then the last digit, four zeros and the next three.
                result.append(digits, 0, 2).append(lastDigit).append("0000").append(digits, 2, 3);
                break;
            case '3':
                // The middle "123453" gives "01230000045": three digits, five zeros, then two.
                result.append(digits, 0, 3).append("00000").append(digits, 3, 2);
                break;
            case '4':
                // The middle "123454" gives "01234000005": four digits, five zeros, then the
                // fifth.
                result.append(digits, 0, 4).append("00000").append(digits[4]);
                break;
            default:
                // For a last digit of 5 to 9, the middle "123456" gives "01234500006": five
                // digits, four zeros, then the last one.
                result.append(digits, 0, 5).append("0000").append(lastDigit);
                break;
        }
        // The UPC-E check digit is copied, not recomputed, so the result always has 12 characters;
        // computeCheckDigit then reads only its first 11.
        result.append(upce.charAt(7));
        return result.toString();
    }
}
