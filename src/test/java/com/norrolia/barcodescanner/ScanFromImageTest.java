/*
 * Robolectric tests that feed PNG images drawn with ZXing to the image-cropping scan screen. The
 * images arrive through content Uris registered on the shadow content resolver, by share intent,
 * by the launcher shortcut's picker or by the scanner menu. confirm() drags a crop corner so the
 * image is cropped again, waits for the confirm menu item, which shows only once a code is
 * decoded, taps it and returns the analysis intent. setUp resets static state in the cropper and
 * FileProvider, and the @After method stops the launcher.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropOverlayView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/** Scanning an image shared to the program or picked from the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
public class ScanFromImageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Numbers the Uris made by image(), so every image in a test has its own path.
     */
    private int images;

    @Before
    public void setUp() {
        // no GPU here: the cropper's EGL probe of the largest texture gets the size a GPU reports
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 4096);
        // each test has its own data folders: FileProvider's roots cached by an earlier test are stale
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the scan beep
    }

    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void sharedImageOfAQrCodeEndsOnTheAnalysisScreen() throws Exception {
        // A share of a PNG must be routed to the share crop activity.
        Activity crop = ProgramLauncher.start(share(image("https://example.com/shared", false)));
        assertTrue(crop instanceof BarcodeScanFromImageShareActivity);
        // confirm() returns the analysis intent only after a code was decoded from the crop.
        Intent analysis = confirm(crop);
        assertEquals("https://example.com/shared", analyzed(analysis));
        // The analysis intent is started by hand, because Robolectric only records it.
        assertTrue(ProgramLauncher.screen(ProgramLauncher.start(analysis)).contains("https://example.com/shared"));
    }

    @Test
    public void imageWithoutACodeLeavesConfirmDisabled() throws Exception {
        // With no contents, image() draws a plain white picture.
        Activity crop = ProgramLauncher.start(share(image(null, false)));
        dragCropCorner(crop);
        // Waits until the analyser has logged under its tag, showing the decode was attempted on
        // the crop.
        waitFor(() -> !ShadowLog.getLogsForTag("BitmapBarcodeAnalyser").isEmpty());
        // The sleep and the idle let any result posted from the decoding thread reach the main
        // thread before the check.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertNull(ProgramLauncher.find(crop, "menu_item_confirm"));
    }

    @Test
    public void launcherShortcutPicksAnImageIntoTheSameCropScreen() throws Exception {
        // The main activity is started first so that the program registers its dynamic shortcuts.
        ProgramLauncher.start(ProgramLauncher.launcherIntent());
        Intent shortcut = null;
        // Picks the shortcut with id "scanFromImage"; its intent opens the crop screen.
        for (ShortcutInfoCompat info : ShortcutManagerCompat.getDynamicShortcuts(context)) if (info.getId().equals("scanFromImage")) shortcut = info.getIntent();
        Activity crop = ProgramLauncher.start(shortcut);
        // The crop screen starts by asking for an image with ACTION_GET_CONTENT and waits for the
        // result.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Delivers the picker's answer as if the user had chosen this image.
        Shadows.shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image("5901234123457", false)));
        assertNotNull(ProgramLauncher.find(crop, "activity_barcode_scan_from_image_crop_image_view"));
        assertEquals("5901234123457", analyzed(confirm(crop)));
    }

    @Test
    public void lightCodeOnDarkIsReadWithInvertedColours() throws Exception {
        // The inverted image is white modules on black, which the analyser must read as well.
        Activity crop = ProgramLauncher.start(share(image("inverted", true)));
        assertEquals("inverted", analyzed(confirm(crop)));
    }

    @Test
    public void scannerMenuScansAnImageForTheScannerWhichOpensTheAnalysis() throws Exception {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.answerPermissions(main, true);
        ProgramLauncher.find(main, "menu_scanner_scan_from_image").performClick();
        // The menu starts the crop screen for a result, so its reply has to come back to the main
        // activity.
        Intent menu = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Activity crop = ProgramLauncher.start(menu);
        Intent pick = Shadows.shadowOf(crop).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image("from the menu", false)));
        confirm(crop);
        assertTrue(crop.isFinishing());
        // Robolectric does not pass results between activities, so the crop screen's code and
        // intent are handed to the main activity here.
        Shadows.shadowOf(main).receiveResult(menu, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The main activity opens the analysis screen from the returned result.
        assertEquals("from the menu", analyzed(Shadows.shadowOf(main).getNextStartedActivity()));
    }

    /** Adjusts the crop frame, waits for the confirm item, taps it and returns the analysis screen it opens. */
    private static Intent confirm(Activity crop) throws InterruptedException {
        dragCropCorner(crop);
        // The confirm item is absent until a code is found, so it is polled.
        waitFor(() -> ProgramLauncher.find(crop, "menu_item_confirm") != null);
        ProgramLauncher.find(crop, "menu_item_confirm").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping confirm starts the analysis screen; its intent is taken from the recorded
        // starts.
        return Shadows.shadowOf(crop).getNextStartedActivity();
    }

    /** The contents of the code an analysis screen opens with. */
    private static String analyzed(Intent analysis) {
        // Fails unless the intent targets the analysis screen, before its Barcode extra is read.
        assertEquals(BarcodeAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        return ((Barcode) analysis.getSerializableExtra("barcodeKey")).getContents();
    }

    /**
     * The user drags the crop frame's corner a little inwards once the image shows; each move crops
     * again. (Here the image may load before the first layout, and that first crop of an empty frame fails.)
     */
    private static void dragCropCorner(Activity crop) throws InterruptedException {
        // The cropper library's overlay view, found by that library's id.
        CropOverlayView overlay = crop.findViewById(com.canhub.cropper.R.id.CropOverlayView);
        // The frame is empty until layout, so the drag waits for a real rectangle.
        waitFor(() -> !overlay.getCropWindowRect().isEmpty());
        RectF frame = overlay.getCropWindowRect();
        long t = SystemClock.uptimeMillis();
        // Sends DOWN, two MOVEs and UP, 20 ms apart, each 3 px further in from the top-left
        // corner, ending 9 px inside it.
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, frame.left + 3 * i, frame.top + 3 * i, 0));
        }
    }

    private static Intent share(Uri image) {
        // Shaped like a gallery share: ACTION_SEND of a PNG with the Uri in EXTRA_STREAM.
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
    }

    /** A PNG (a QR code or EAN-13 drawn by ZXing, light on dark when inverted; blank without contents) as a gallery shares it, behind a content Uri. */
    private Uri image(String contents, boolean inverted) throws Exception {
        // The code is drawn at 300 by 300 with a 50 px blank margin on every side of the 400 px
        // square.
        int size = 400;
        BufferedImage png = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // Exactly 13 digits make an EAN-13; any other contents make a QR code.
        BarcodeFormat format = contents != null && contents.matches("\\d{13}") ? BarcodeFormat.EAN_13 : BarcodeFormat.QR_CODE;
        // With null contents there is no matrix, so every pixel stays the background.
        BitMatrix code = contents == null ? null : new MultiFormatWriter().encode(contents, format, 300, 300);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A pixel is dark only inside the 300 px square, where the matrix module at the
                // offset position is set.
                boolean dark = code != null && x >= 50 && y >= 50 && x < 350 && y < 350 && code.get(x - 50, y - 50);
                // Inverting flips every pixel: a set module becomes white, and the margin becomes
                // black.
                png.setRGB(x, y, dark != inverted ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ImageIO encodes the PNG on the JVM where the test runs.
        ImageIO.write(png, "png", bytes);
        // A media-style content Uri, made unique by the counter.
        Uri uri = Uri.parse("content://media/external/images/media/" + (++images));
        // The supplier returns a new stream on each open, so the image can be read more than once.
        Shadows.shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        return uri;
    }
}
