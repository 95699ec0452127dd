/*
 * Robolectric tests that drive the main activity's camera scanner through ProgramLauncher. Each
 * test sets preferences, launches the program, answers the camera permission and feeds a synthetic
 * frame with scanFrame. It then checks the analysis intent that comes back, along with the
 * clipboard, the beep count, the vibrator and the history rows, which are read straight from the
 * database. setUp starts a ProductServer, stores its URL in preferences and counts beeps through
 * ShadowMediaPlayer. The @After method stops the launcher and closes the server. Gesture helpers
 * send double taps and two-finger pinches to the scan overlay, so tests can read the zoom slider
 * and the "zoom" preference.
 */
package com.norrolia.barcodescanner;

import static com.norrolia.barcodescanner.ProgramLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.startup.InitializationProvider;

import app.barcode2.DatabaseHelper;
import app.zoom.BarcodeCamera;

import com.google.android.material.slider.Slider;
import com.google.zxing.BarcodeFormat;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import productserver.ProductServer;

/** Scanning with the camera from the scanner tab, and scanning for another app. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraTest {
    /**
     * The application context shared with every launched activity, so preferences and system
     * services read here are the ones the program uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ProductServer server;
    /**
     * Counts data sources that a ShadowMediaPlayer asked media info for; tests treat each one as
     * one beep and expect 1 after a scan with beeping on, 0 with it off.
     */
    private int beeps;

    @Before
    public void setUp() throws Exception {
        // Started before any activity launches, so its URL is already in preferences when the
        // program first reads them.
        server = ProductServer.start(0);
        // apply() updates the in-memory preferences at once, so the launch below already sees the
        // URL.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("product_server_url", server.getUrl()).apply();
        // the beep's raw sound, as the media framework would play it
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            // Runs once for each sound loaded, so one scan with the beep on adds exactly one.
            beeps++;
            // Robolectric's MediaInfo takes a duration of 100 ms and a preparation delay of 0, so
            // the beep prepares at once.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void stopKoin() {
        // Stops the program's container so the next test's launch builds a new one; the server is
        // closed after, once nothing can call it.
        ProgramLauncher.stop();
        server.close();
    }

    @Test
    public void scannerTabScansAQrUrlAndAnEan13IntoHistoryAndAnalysis() throws Exception {
        // Written before launch so the scanner already reads it as true at the first scan.
        setting("copy_to_clipboard", true);
        FragmentActivity main = (FragmentActivity) ProgramLauncher.start(ProgramLauncher.launcherIntent());
        // The launch must ask for the camera before anything else; the test reads the first
        // permission of the last request.
        assertEquals("android.permission.CAMERA", Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission lets the scanner fragment show the camera views checked below
        // instead of the permission text.
        ProgramLauncher.answerPermissions(main, true);
        // Each id is the resource entry name after the shared prefix; it is also the assertion
        // message, so a failure names the missing view.
        for (String id : new String[] {"preview_view", "scan_overlay", "slider", "preview_hint_text_view"}) {
            assertNotNull(id, ProgramLauncher.find(main, "fragment_main_camera_x_scanner_" + id));
        }
        assertNull(ProgramLauncher.find(main, "fragment_main_camera_x_scanner_permission_text_view"));

        // scan() already asserts that the analysis screen is opened with these exact contents.
        Intent next = scan(main, "https://example.com/page?q=1", BarcodeFormat.QR_CODE);
        assertEquals("QR_CODE", barcode(next).getFormatName());
        assertEquals("https://example.com/page?q=1", clipboard());
        assertEquals(1, beeps);
        assertTrue(Shadows.shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        // The history row is written off the main thread, so it is polled; rows() formats each row
        // as "contents/FORMAT ".
        waitFor(() -> rows().contains("https://example.com/page?q=1/QR_CODE"));
        // Robolectric only records started intents, so the analysis screen is started here from
        // the captured one.
        Activity qrAnalysis = ProgramLauncher.start(next);
        assertTrue(ProgramLauncher.screen(qrAnalysis).contains("https://example.com/page?q=1"));

        // back on the scanner through the tabs: a new camera and analyzer
        ProgramLauncher.find(main, "main_tab_history").performClick();
        // Idling runs the posted fragment transactions, so the history tab really replaces the
        // scanner before the scan tab is tapped.
        ShadowLooper.idleMainLooper();
        ProgramLauncher.find(main, "main_tab_scan").performClick();
        ShadowLooper.idleMainLooper();
        // A second scan after the tab round trip proves the recreated analyzer is bound and
        // delivering results.
        next = scan(main, "5901234123457", BarcodeFormat.EAN_13);
        assertEquals("EAN_13", barcode(next).getFormatName());
        waitFor(() -> rows().contains("5901234123457/EAN_13"));
        Activity analysis = ProgramLauncher.start(next);
        // The analysis screen fills its text asynchronously, so it is polled rather than checked
        // once.
        waitFor(() -> ProgramLauncher.screen(analysis).contains("5901234123457"));
    }

    @Test
    public void backFromTheHomeScreenTheCameraBoundBeforeIsStopped() throws Exception {
        // Registers androidx.startup's provider under its package authority, so its initializers
        // run for an activity built directly through an ActivityController rather than
        // ProgramLauncher.start.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // The controller is kept so the test can move the activity to the background and back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ProgramLauncher.launcherIntent()).setup();
        ProgramLauncher.answerPermissions(main.get(), true);
        // Holds the camera bound before leaving, to check afterwards that it is the one shut down.
        BarcodeCamera first = ProgramLauncher.scanner(main.get()).cameraController;
        ProgramLauncher.backgroundAndForeground(main);
        // A shut-down executor shows the earlier camera was stopped; the scan after it checks that
        // a new camera takes frames.
        assertTrue(first.executor.isShutdown());
        scan(main.get(), "5901234123457", BarcodeFormat.EAN_13);
    }

    @Test
    public void settingsOffStopCopyBeepVibrateAndHistory() throws Exception {
        // All four are turned off before launch, so not even the first scan can copy, beep,
        // vibrate or save.
        for (String key : new String[] {"copy_to_clipboard", "beep", "vibrate", "save_to_history"}) setting(key, false);
        FragmentActivity main = (FragmentActivity) ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.answerPermissions(main, true);
        scan(main, "https://example.com/", BarcodeFormat.QR_CODE);
        // No primary clip at all means the program copied nothing, not even an empty text.
        assertNull(context.getSystemService(ClipboardManager.class).getPrimaryClip());
        assertEquals(0, beeps);
        assertFalse(Shadows.shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        // An empty string means the Barcode table has no rows.
        assertEquals("", rows());
    }

    @Test
    public void refusedCameraShowsThePermissionText() {
        Activity main = ProgramLauncher.start(ProgramLauncher.launcherIntent());
        // Refusing the camera must leave only the permission text, with no preview or zoom slider.
        ProgramLauncher.answerPermissions(main, false);
        assertNotNull(ProgramLauncher.find(main, "fragment_main_camera_x_scanner_permission_text_view"));
        assertNull(ProgramLauncher.find(main, "fragment_main_camera_x_scanner_preview_view"));
        assertNull(ProgramLauncher.find(main, "fragment_main_camera_x_scanner_slider"));
    }

    @Test
    public void scanIntentGetsContentsAndFormatBack() throws Exception {
        // The ZXing scan action, with which another app asks for a scan; the scanner must answer
        // it instead of opening the analysis screen.
        FragmentActivity scanOnly = (FragmentActivity) ProgramLauncher.start(new Intent("com.google.zxing.client.android.SCAN"));
        ProgramLauncher.answerPermissions(scanOnly, true);
        // scanFrame is called directly because no analysis intent is expected, so scan() and its
        // assertions do not apply.
        ProgramLauncher.scanFrame(scanOnly, "5901234123457", BarcodeFormat.EAN_13);
        assertTrue(scanOnly.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanOnly).getResultCode());
        Intent reply = Shadows.shadowOf(scanOnly).getResultIntent();
        // SCAN_RESULT and SCAN_RESULT_FORMAT are the extra names of ZXing's intent protocol.
        assertEquals("5901234123457", reply.getStringExtra("SCAN_RESULT"));
        assertEquals("EAN_13", reply.getStringExtra("SCAN_RESULT_FORMAT"));
    }

    @Test
    public void duplicatesAreKeptOnlyWhenAskedAndZoomStaysWithinBounds() throws Exception {
        FragmentActivity main = (FragmentActivity) ProgramLauncher.start(ProgramLauncher.launcherIntent());
        ProgramLauncher.answerPermissions(main, true);
        scan(main, "same", BarcodeFormat.QR_CODE);
        // keep_duplicates is off by default, so the test first waits until the one row exists.
        waitFor(() -> rows().equals("same/QR_CODE "));
        // The repeat, with the same contents and format, is dropped; the same contents in
        // DATA_MATRIX count as a new code and are saved.
        scan(main, "same", BarcodeFormat.QR_CODE);
        scan(main, "same", BarcodeFormat.DATA_MATRIX);
        waitFor(() -> rows().equals("same/QR_CODE same/DATA_MATRIX "));
        // Turned on while the scanner runs: the setting takes effect without a relaunch.
        setting("keep_duplicates", true);
        scan(main, "same", BarcodeFormat.QR_CODE);
        waitFor(() -> rows().equals("same/QR_CODE same/DATA_MATRIX same/QR_CODE "));
        // Gives any late extra insert time to land, so the exact match below proves nothing more
        // was written.
        Thread.sleep(200);
        assertEquals("same/QR_CODE same/DATA_MATRIX same/QR_CODE ", rows());

        // double taps step the zoom up by halves to the top, then back to 0; the level is kept as percent
        Slider slider = (Slider) ProgramLauncher.find(main, "fragment_main_camera_x_scanner_slider");
        View overlay = ProgramLauncher.find(main, "fragment_main_camera_x_scanner_scan_overlay");
        // The slider starts at 0.5 before any gesture.
        assertEquals(0.5f, slider.getValue(), 0.001f);
        // From 0.5, a double tap goes up half a step to 1.0, the top; the next wraps to 0.0, and
        // the next goes to 0.5.
        float[] expected = {1.0f, 0.0f, 0.5f};
        for (float level : expected) {
            doubleTap(overlay);
            assertEquals(level, slider.getValue(), 0.001f);
            // The preference stores the level as a whole percent, for example 0.5 as 50 and 1.0 as
            // 100.
            assertEquals(Math.round(level * 100), PreferenceManager.getDefaultSharedPreferences(context).getInt("zoom", -1));
        }
        // a pinch (span 240 -> 264) zooms once by its factor squared; a wide one stops at the top
        pinch(overlay, 200, 240, 264);
        // Span ratio 264/240 = 1.1, squared 1.21; from 0.5: (0.5 + 0.33) * 1.21 - 0.33 = 1.0043 -
        // 0.33 ≈ 0.674.
        assertEquals((0.5f + 0.33f) * 1.21f - 0.33f, slider.getValue(), 0.001f);
        // Ratio 310/240 ≈ 1.29, squared ≈ 1.67; (0.674 + 0.33) * 1.67 - 0.33 ≈ 1.35, which is held
        // at the top, 1.0.
        pinch(overlay, 200, 240, 310);
        assertEquals(1.0f, slider.getValue(), 0.001f);
        assertEquals(100, PreferenceManager.getDefaultSharedPreferences(context).getInt("zoom", -1));
        // gestures go on from where the slider was dragged: 0.2 snaps up to 0.5
        slider.setValue(0.2f);
        doubleTap(overlay);
        assertEquals(0.5f, slider.getValue(), 0.001f);
    }

    /** Two fingers on a horizontal line, spread to each span in turn, then lifted. */
    private static void pinch(View view, float... spans) {
        // One down time shared by every event, so all of them belong to a single gesture.
        long t = SystemClock.uptimeMillis();
        // The fingers are centred on the view and placed on one horizontal line.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // The first finger goes down alone, at the left end of the first span.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - spans[0] / 2, y, 0));
        // The loop runs one step past the last span. With spans 200, 240 and 264 it sends
        // POINTER_DOWN at 200, MOVE to 240, MOVE to 264, then POINTER_UP at 264, because the index
        // is clamped to the last span.
        for (int i = 0; i <= spans.length; i++) {
            float span = spans[Math.min(i, spans.length - 1)];
            // The pointer index field is set to 1, so the event concerns the second finger.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : i == spans.length ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Ids 0 and 1 are set the same way on every event, so each finger keeps its identity
            // across the gesture.
            MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            for (int p = 0; p < 2; p++) {
                properties[p].id = p;
                // The two fingers sit symmetrically about the centre, exactly the span apart.
                coords[p].x = x + (p == 0 ? -span : span) / 2;
                coords[p].y = y;
            }
            // Events are 10 ms apart. The trailing arguments are metaState, buttonState, x and y
            // precision, device, edge flags, source and flags.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The last finger lifts with a single-pointer UP, ending the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * spans.length + 10, MotionEvent.ACTION_UP, x - spans[0] / 2, y, 0));
        // Advances the main looper 400 ms, so work posted by the gesture runs before the slider is
        // read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /**
     * Two taps at the same point, 100 ms apart and each held 20 ms, form one double tap.
     */
    private void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        // Moves the clock past the double-tap window, so its handling finishes before the
        // assertions.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** A frame of the code reaches the analyzer; it opens the analysis screen with the barcode. */
    private static Intent scan(FragmentActivity main, String contents, BarcodeFormat format) throws Exception {
        ProgramLauncher.scanFrame(main, contents, format);
        // getNextStartedActivity removes the recorded intent, so each scan sees only the activity
        // it started.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BarcodeAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(contents, barcode(next).getContents());
        return next;
    }

    private static Barcode barcode(Intent analysis) {
        // The analysis screen receives the Barcode as a Serializable under "barcodeKey".
        return (Barcode) analysis.getSerializableExtra("barcodeKey");
    }

    private void setting(String key, boolean value) {
        // apply() updates memory at once, which is enough for code that reads these preferences in
        // the same process.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    private String clipboard() {
        // Reads the first item of the primary clip as text; it is only called after a copy is
        // expected.
        return context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The history rows as "contents/format " in scan order. */
    private static String rows() {
        // Fetched from Koin, so it is the same database instance the program writes to.
        DatabaseHelper helper = KoinJavaComponent.get(DatabaseHelper.class);
        StringBuilder out = new StringBuilder();
        // Ordering by scan_date gives scan order; try-with-resources closes the cursor even when
        // an append fails.
        try (Cursor cursor = helper.database.getOpenHelper().getReadableDatabase().query("SELECT contents, format_name FROM Barcode ORDER BY scan_date")) {
            while (cursor.moveToNext()) out.append(cursor.getString(0)).append('/').append(cursor.getString(1)).append(' ');
        }
        return out.toString();
    }
}
