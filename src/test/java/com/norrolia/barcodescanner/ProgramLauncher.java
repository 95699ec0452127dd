/*
 * Runs the whole program under Robolectric from system properties and prints each screen as an
 * indented tree of visible views, with their id names and texts; other tests reuse its static
 * helpers. launch starts the product server and points preferences at it. run then builds the
 * starting intent, opens it through start, answers permissions, settles background work, and
 * applies each tap, type or frame step, following any activity a step starts. start resolves an
 * intent through the manifest or else the shortcuts the program publishes. find, findText and
 * print walk only visible views, and scanFrame hands a drawn camera frame to a BarcodeAnalyzer.
 * stop must end every test.
 */
package com.norrolia.barcodescanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.startup.InitializationProvider;

import app.history.ScannerFragment;
import app.network.RetrofitProvider;
import app.shortcut.ShortcutProvider;
import app.shortcuts.ShortcutSpec;
import app.zoom.BarcodeAnalyzer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;

import productserver.ProductServer;

/**
 * Starts the program under Robolectric as a user does, and prints what the screen shows.
 * <pre>
 * mvn -q test -Dtest=ProgramLauncher [-Daction=ACTION] [-Dtype=IMAGE_MIME] [-Dtap=step,step...] [-Dgrant=false] [-Dclipboard=text]
 * </pre>
 * Without an action the launcher entry of the manifest is started; with one, the activity the manifest
 * gives that action (android.intent.action.SEND with -Dtype=image/png, the SCAN intent of other apps), or
 * else the launcher shortcut of the program that carries it.
 * Each step of -Dtap (comma-separated) clicks the visible view of that id name, or with "@Text" the view
 * showing that text, or with "idName=text" types the text into that field; the screen is printed after
 * each step, and an activity a step starts is started in turn; "frame:FORMAT:contents" hands the
 * scanner a camera frame of that code (e.g. frame:QR_CODE:https://example.com). -Dclipboard=text puts text on the
 * clipboard first. A permission the program asks for is granted, or refused with
 * -Dgrant=false. Product lookups go to the stand-in server of stubs/productserver, started here. Tests use {@link #start(Intent)} and {@link #screen(Activity)}.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramLauncher {

    @Test
    public void launch() throws java.io.IOException {
        // the product databases are the stand-in server of stubs/, on a free port of this machine
        ProductServer products = ProductServer.start(0);
        // The URL is stored before any activity starts, so the first request already goes to the
        // local server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RetrofitProvider.PRODUCT_SERVER_URL_KEY, products.getUrl()).commit();
        // the beep's raw sound, as the media framework would play it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        try {
            run();
        } finally {
            // The server is closed in finally even when a step throws, which frees its port.
            products.close();
        }
    }

    private void run() {
        String action = System.getProperty("action", "");
        // An empty action means the launcher entry; any other action gets a bare intent that start
        // resolves.
        Intent intent = action.isEmpty() ? launcherIntent() : new Intent(action);
        String type = System.getProperty("type", "");
        if (!type.isEmpty()) intent.setType(type);
        String clip = System.getProperty("clipboard", "");
        // The clip is set before the first activity starts, so code that reads the clipboard at
        // start sees it.
        if (!clip.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", clip));
        }
        Activity activity = start(intent);
        // Only the exact text false refuses; an absent property grants.
        boolean grant = !"false".equals(System.getProperty("grant"));
        answerPermissions(activity, grant);
        settle();
        System.out.println(screenAndDialog(activity));
        // Splitting an empty property yields one empty step, which the isEmpty check skips; a step
        // itself cannot contain a comma.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.isEmpty()) continue;
            if (step.startsWith("frame:")) {
                // a frame of the code reaches the scanner's analyzer, as the camera would hand it
                String[] code = step.split(":", 3);
                System.out.println("frame " + code[1] + " " + code[2]);
                Intent analysis = scan(activity, code[2], BarcodeFormat.valueOf(code[1]));
                // scan returns null when the frame started nothing, and then the current activity
                // stays.
                if (analysis != null) activity = start(analysis);
                settle();
                System.out.println(screenAndDialog(activity));
                continue;
            }
            int eq = step.indexOf('=');
            // A leading @ searches by shown text. Otherwise the part before the first = is the id
            // name, and with no = the step is a tap. For name=a=b the typed text is a=b.
            View view = step.startsWith("@") ? findText(activity.getWindow().getDecorView(), step.substring(1))
                    : find(activity, eq < 0 ? step : step.substring(0, eq));
            System.out.println((eq < 0 ? "tap " : "type ") + step + (view == null ? ": no such view" : ""));
            // A missing view is reported and skipped, so later steps still run.
            if (view == null) continue;
            if (eq < 0) {
                view.performClick();
            } else {
                ((TextView) view).setText(step.substring(eq + 1));
            }
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // start returns null for a permission request, so the current activity stays and its
            // request is answered next.
            Activity started = next == null ? null : start(next);
            if (started != null) activity = started;
            // Permissions are answered after every step, since a tap may raise a new request.
            answerPermissions(activity, grant);
            settle();
            System.out.println(screenAndDialog(activity));
        }
    }

    @After
    public void stopProgram() {
        stop();
    }

    /** A test's end: the program's last background results land while its Application lives (else the next test's start runs them), then Koin stops. */
    public static void stop() {
        settle();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The manifest's launcher entry. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this program, so only its own launcher activity matches.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
    }

    /** Resolves the intent through the manifest, starts that activity and lets it settle. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        // The permission request is no activity of the program; null tells callers to keep the
        // current one.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return null;
        // Registers the androidx startup provider before each build, so its initializers have run
        // when the activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        ComponentName component = intent.getComponent();
        if (component == null) {
            // The first manifest match wins; the component pairs this package with that match's
            // class name.
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
            if (!found.isEmpty()) {
                component = new ComponentName(context.getPackageName(), found.get(0).activityInfo.name);
            } else {
                // not in the manifest: one of the launcher shortcuts the program publishes
                ShortcutProvider shortcuts = KoinJavaComponent.get(ShortcutProvider.class);
                for (Object entry : shortcuts.entries().values()) {
                    ShortcutSpec spec = (ShortcutSpec) entry;
                    // The loop does not break, so the last shortcut whose action matches wins.
                    if (spec.action.equals(intent.getAction())) component = new ComponentName(context, spec.activity);
                }
                if (component == null) throw new IllegalArgumentException("no activity for " + intent);
            }
            // The resolved component is stored on the intent, so the activity gets an explicit
            // intent.
            intent.setComponent(component);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // setup drives create, start, post-create, resume and visible; the idle then runs what
            // those posted.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The request already answered is kept across calls, and across tests because it is static.
     * This matters because the last requested permission stays the same object until a new request
     * is made; without it the same request would be answered again.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /** Answers the activity's open permission request as a user would: all granted, or all refused. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the application as well makes later permission checks agree with the result;
        // a refusal stores nothing.
        if (grant) Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Calls the activity's callback directly, as the system would once the dialog is answered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** The visible view of that id name in the activity, or null. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name, which is answered with null before any
        // walk.
        return id == 0 ? null : findVisible(activity.getWindow().getDecorView(), id);
    }

    /**
     * Searches depth-first in child order; a view that is not visible hides its whole subtree.
     */
    private static View findVisible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findVisible(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible view showing that text, or the clickable view around it, or null. */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.isClickable() ? target : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Each visible view of the activity with its id name and text, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== ").append(activity.getClass().getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static Intent scan(Activity activity, String contents, BarcodeFormat format) {
        try {
            scanFrame((FragmentActivity) activity, contents, format);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Returns the intent the decode started, or null when nothing was started.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The activity's scanner tab, or null. */
    public static ScannerFragment scanner(FragmentActivity activity) {
        ScannerFragment scanner = null;
        // With several ScannerFragments, the last one in the manager's list wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ScannerFragment) scanner = (ScannerFragment) f;
        return scanner;
    }

    /** The user leaves for the home screen (the process is paused after its 700 ms delay) and comes back. */
    public static void backgroundAndForeground(ActivityController<? extends Activity> activity) {
        activity.pause().stop();
        // One second of main-looper time covers the 700 ms delay, so the paused state is reached
        // before the return.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the scanner's analyzer, on the camera's executor, a frame whose Y plane holds the code drawn by ZXing. */
    public static void scanFrame(FragmentActivity activity, String contents, BarcodeFormat format) throws Exception {
        ScannerFragment scanner = scanner(activity);
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer(scanner, 0);
        ImageProxy frame = frame(contents, format);
        // Runs analyze on the camera controller's executor and waits up to 10 s, so an exception
        // inside it surfaces through get. The idle then runs what the result posted to the main
        // thread.
        scanner.cameraController.executor.submit(() -> analyzer.analyze(frame)).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static ImageProxy frame(String contents, BarcodeFormat format) throws Exception {
        int width = 640, height = 480;
        // QR codes are drawn 200 by 200 and other formats 200 by 100. ZXing may return a larger
        // matrix when the code needs more room.
        BitMatrix code = new MultiFormatWriter().encode(contents, format, 200, format == BarcodeFormat.QR_CODE ? 200 : 100);
        byte[] y = new byte[width * height];
        // A white frame (255) with dark modules set to 0 gives a black-on-white luminance image.
        Arrays.fill(y, (byte) 255);
        // Centred: for a 200-wide code, left = (640 - 200) / 2 = 220; for a height of 100, top =
        // (480 - 100) / 2 = 190.
        int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
        for (int r = 0; r < code.getHeight(); r++) {
            // Row r, column c lands at index (top + r) * width + left + c, in row-major order with
            // the frame width as stride.
            for (int c = 0; c < code.getWidth(); c++) if (code.get(c, r)) y[(top + r) * width + left + c] = 0;
        }
        // Only getBuffer and getRowStride get real answers; every other plane call, pixel stride
        // included, returns 1. A row stride of 640 equal to the width means rows carry no padding.
        Object plane = proxy(ImageProxy.PlaneProxy.class, name -> name.equals("getBuffer") ? ByteBuffer.wrap(y) : name.equals("getRowStride") ? width : 1);
        // Every ImageInfo call answers 0, so the rotation reads as 0 degrees.
        Object info = proxy(ImageInfo.class, name -> 0);
        // Only size, planes and image info are answered; every other method gets null.
        return (ImageProxy) proxy(ImageProxy.class, name -> switch (name) {
            case "getWidth" -> width;
            case "getHeight" -> height;
            case "getPlanes" -> new ImageProxy.PlaneProxy[] {(ImageProxy.PlaneProxy) plane};
            case "getImageInfo" -> info;
            default -> null;
        });
    }

    private static Object proxy(Class<?> type, java.util.function.Function<String, Object> answer) {
        // Each call is answered from the method name alone and its arguments are ignored, so the
        // answer must suit that method's return type.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> answer.apply(method.getName()));
    }

    /** Waits up to 10 s for the condition, letting the main thread run; fails when it never holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Parks 20 ms (20,000,000 ns) between checks; the condition is first tested right after an
        // idle, before any wait.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; LockSupport.parkNanos(20_000_000)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** Lets the program's background work (database, network) come back to the main thread. */
    static void settle() {
        // Twenty rounds of idle plus a 25 ms park give background threads about 500 ms to post.
        // The final idle runs whatever arrived during the last park.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(25_000_000);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The screen, and the dialog shown over it. */
    private static String screenAndDialog(Activity activity) {
        StringBuilder out = new StringBuilder(screen(activity));
        // Only the latest dialog is checked, and only while it shows, so a dismissed one is not
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog\n");
            print(dialog.getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, such as a
                // generated one; such ids print as # followed by the id in hex.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                name = "#" + Integer.toHexString(view.getId());
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with neither id nor text is left out, but its children are still printed one
        // level deeper.
        if (!name.isEmpty() || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (!name.isEmpty()) out.append(" id=").append(name);
            // Newlines become spaces, so each view stays on one line and tests can match its text
            // as one string.
            if (text != null && text.length() > 0) out.append(" text=\"").append(text.toString().replace('\n', ' ')).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1, out);
        }
    }
}
