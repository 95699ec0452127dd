/*
 * Creates codes through the program's own create forms, reusing CreateTest's helpers, and checks
 * each result by decoding its image with ZXing rather than by comparing pixels. The details
 * screen's menu items are clicked through Robolectric shadows. Share must offer a PNG through the
 * file provider, save must write PNG, JPEG or SVG to the file named in the picker answer, and full
 * screen must open an activity showing the same code. The clipboard shortcut must refuse an empty
 * clipboard with a dialog and turn copied text into a QR code. Native graphics mode gives bitmaps
 * with real pixels to decode.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.CreateTest.openForm;
import static com.norrolia.barcodescanner.CreateTest.submit;
import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.barcode.model.BarcodeFormat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norrolia.barcodescanner.presentation.views.activities.ImageFullScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

/** The details screen of a created code (image, share, save, full screen); the clipboard shortcut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeDetailsTest {
    /**
     * QR is the string decode returns for the created URL code: the contents, a space, then the
     * format name.
     */
    private static final String URL = "https://example.org/a?b=1";
    private static final String QR = URL + " QR_CODE";
    /**
     * Id name of the image view on the details screen.
     */
    private static final String IMAGE = "fragment_barcode_image_image_view";

    /**
     * Stops the started program after each test.
     */
    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void aCreatedQrCodeAndACreatedEan13ShowTheirImage() throws Exception {
        // The URL form's details screen shows an image that decodes back to the URL as QR_CODE.
        assertEquals(QR, decode(shown(createdUrl(), IMAGE)));
        // The EAN-13 value has a valid check digit: weights 1 and 3, alternating over the first
        // twelve digits, give a sum of 89, and 10 minus 9 is the last digit, 1.
        Activity ean = ProgramLauncher.start(submit(openForm(BarcodeFormat.EAN_13), CreateTest.FIELD, "4006381333931"));
        assertEquals("4006381333931 EAN_13", decode(shown(ean, IMAGE)));
    }

    @Test
    public void sharingOffersThePngThroughTheFileProvider() throws Exception {
        Activity details = createdUrl();
        Shadows.shadowOf(details).clickMenuItem(R.id.menu_barcode_details_share);
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] chooser = new Intent[1];
        // The share intent may start only after the click returns, so it is polled for rather than
        // read at once.
        waitFor(() -> (chooser[0] = Shadows.shadowOf(details).getNextStartedActivity()) != null);
        // The started intent is a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/png", send.getAction() + " " + send.getType());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the app's file provider, not be a plain file path.
        assertEquals("com.norrolia.barcodescanner.fileprovider", png.getAuthority());
        // Reading back through the content resolver proves the provider serves the file, and
        // decoding the bytes proves it holds this code.
        try (InputStream in = details.getContentResolver().openInputStream(png)) {
            assertEquals(QR, decode(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void savingAsPngJpegAndSvgWritesFilesOfThatCode() throws Exception {
        Activity details = createdUrl();
        byte[] png = save(details, R.id.menu_barcode_details_save_png, "image/png");
        // A PNG file starts with one byte followed by the letters PNG, so bytes 1 to 3 are
        // compared.
        assertEquals("PNG", new String(png, 1, 3));
        assertEquals(QR, decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
        byte[] jpeg = save(details, R.id.menu_barcode_details_save_jpeg, "image/jpeg");
        // JPEG files begin with the bytes FF D8. Both bytes are masked to unsigned and joined into
        // one int before the comparison.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        assertEquals(QR, decode(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
        String svg = new String(save(details, R.id.menu_barcode_details_save_svg, "image/svg+xml"));
        // Splitting on the rect tag gives more than 100 pieces only when there are at least 100
        // rect elements. The SVG text is the failure message.
        assertTrue(svg, svg.startsWith("<svg ") && svg.trim().endsWith("</svg>") && svg.split("<rect ").length > 100);
    }

    @Test
    public void fullScreenShowsTheImage() throws Exception {
        Activity details = createdUrl();
        Shadows.shadowOf(details).clickMenuItem(R.id.menu_barcode_details_full_screen);
        Intent next = Shadows.shadowOf(details).getNextStartedActivity();
        // The intent is only recorded by the shadow, so the full-screen activity is started by
        // hand on the next line.
        assertEquals(ImageFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QR, decode(shown(ProgramLauncher.start(next), "activity_image_full_screen_image_view")));
    }

    @Test
    public void clipboardShortcutMakesACodeOfTheTextOrSaysItIsEmpty() throws Exception {
        String shortcut = "com.norrolia.scanner.stqrscanner.CREATE_FROM_CLIPBOARD";
        // A fresh test's clipboard holds no text, so the shortcut answers with its message dialog.
        Activity empty = ProgramLauncher.start(new Intent(shortcut));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The clipboard holds no text to make a code of.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog finishes the activity; idling lets the click's work run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(empty.isFinishing());
        // Once text is copied, a second start of the same shortcut makes a QR code of it on the
        // details screen.
        empty.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("copied", "Copied text"));
        assertEquals("Copied text QR_CODE", decode(shown(ProgramLauncher.start(new Intent(shortcut)), IMAGE)));
    }

    /** From the program's start: the URL form's code on its details screen. */
    private static Activity createdUrl() {
        // Opens the URL form from the start, types the URL into its field and submits, then
        // returns the details activity that submission started.
        return ProgramLauncher.start(submit(openForm(BarcodeFormat.QR_URL), CreateTest.QR + "url_input_edit_text", URL));
    }

    /**
     * Takes the bitmap behind the image view; the casts hold only while the drawable is a
     * BitmapDrawable.
     */
    private static Bitmap shown(Activity activity, String imageView) {
        return ((BitmapDrawable) ((ImageView) ProgramLauncher.find(activity, imageView)).getDrawable()).getBitmap();
    }

    /** Taps the save item, answers the file picker with a new file: its bytes once the message shows. */
    private static byte[] save(Activity details, int item, String type) throws Exception {
        // The toast count is taken before the click, so the wait below detects the new message and
        // not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        Shadows.shadowOf(details).clickMenuItem(item);
        Intent create = Shadows.shadowOf(details).getNextStartedActivity();
        // The picker request's MIME type must match the format of the chosen menu item.
        assertEquals(type, create.getType());
        // The answer is a new temporary file whose suffix is the MIME type with the slash turned
        // into a dot, so image/png gives a name ending in image.png.
        File file = File.createTempFile("saved", type.replace('/', '.'));
        Shadows.shadowOf(details).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file is read only after the toast appears, so the write has finished.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        return Files.readAllBytes(file.toPath());
    }

    /** What ZXing reads in the image: "contents FORMAT". */
    private static String decode(Bitmap bitmap) throws Exception {
        // The pixels are ARGB values row by row, with a stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // MultiFormatReader tries every supported format, so the result names the one it found,
        // and TRY_HARDER makes it search more thoroughly. If no code is read it throws
        // NotFoundException, which fails the test.
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.TRY_HARDER, true));
        return result.getText() + " " + result.getBarcodeFormat();
    }
}
