/*
 * Drives the program from its launcher intent under Robolectric and follows the app-open ad
 * through the application's own ad manager. It checks one load at start, a show and a reload on
 * each return to the foreground, and no show when the ad is four hours old or when a load fails. A
 * class-level reset first rewinds the process-wide lifecycle and startup singletons, so the
 * Application created for this test is the one they follow. Load counts are checked against the
 * counter read at the start, because that counter may already hold loads from earlier tests.
 */
package com.norrolia.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import app.ads.AppOpenAdManager;
import app.ads.AppOpenShowCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The app-open ad, loaded at the start and shown when the program comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * Four hours in milliseconds. Subtracting it from the manager's load time makes the held ad at
     * least four hours old without waiting.
     */
    private static final long FOUR_HOURS = 14400000L;

    /**
     * Robolectric runs all test classes in one process image: androidx.startup keeps the first test's Application
     * (so ProcessLifecycleOwner follows only its activities), ProcessLifecycleOwner still counts the activities
     * earlier tests left resumed and notifies their Applications' ad managers. Before this test's Application is
     * created, these are put back as a new process has them.
     */
    @BeforeClass
    public static void newProcess() throws ReflectiveOperationException {
        // ProcessLifecycleOwner.get() returns the one owner shared by every test class in this
        // process, so its fields are rewritten in place rather than replaced.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Swapping in an empty observer map below drops observers that earlier Applications
        // registered, so they stop hearing foreground events.
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        set(AppInitializer.class, null, "sInstance", null);
        set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "stopSent", true);
        set(LifecycleRegistry.class, registry, "observerMap", new FastSafeIterableMap<>());
        // With both counters at zero and pause and stop marked as sent, CREATED is the state of a
        // process with no started activity. A registry still at INITIALIZED is left for startup to
        // move.
        if (registry.getCurrentState() != Lifecycle.State.INITIALIZED) registry.setCurrentState(Lifecycle.State.CREATED);
        // The flag is static and shared by every manager in the process, so it is cleared to the
        // value a new process starts with.
        AppOpenAdManager.isShowingAd = false;
    }

    /**
     * Writes a field declared on the given class itself, not an inherited one. The target is null
     * for a static field, and a wrong name throws NoSuchFieldException.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Runs after the test whether it passes or fails, so the program started here is stopped
     * before another test builds one.
     */
    @After
    public void stopKoin() {
        ProgramLauncher.stop();
    }

    @Test
    public void startLoadsOneAdForegroundShowsItOnceThenReloadsAndStaleOrFailedAdsAreNotShown() {
        // The test's Application is the program's own application class, whose ad manager the
        // assertions read directly.
        Context context = RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = ((QRScanApplication) context).appOpenAdManager;
        // Every count check below is relative to this value: loads + 1 after start, + 2 after the
        // first return, + 3 after the stale return and + 4 after the failed one.
        int loads = AppOpenAd.getLoadCount();
        // Running the startup provider by hand, after the reset above, initialises
        // androidx.startup with this test's Application, so ProcessLifecycleOwner tracks this
        // test's activities.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ProgramLauncher.launcherIntent()).setup();
        ShadowLooper.idleMainLooper();
        // The first load is checked only after the permission answer, so it is counted whichever
        // start step requests it.
        ProgramLauncher.answerPermissions(main.get(), true);
        assertEquals(loads + 1, AppOpenAd.getLoadCount());
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Home, then back: the ad is shown over the main screen, dismissed, and a new one loaded.
        ProgramLauncher.backgroundAndForeground(main);
        // A callback of the program's own type on the first ad shows the manager showed it. The
        // flag back at false and one more load show the show ended and a replacement was
        // requested.
        assertTrue(first.getFullScreenContentCallback() instanceof AppOpenShowCallback);
        assertFalse(AppOpenAdManager.isShowingAd);
        assertEquals(loads + 2, AppOpenAd.getLoadCount());
        AppOpenAd second = manager.appOpenAd;
        assertNotNull(second);
        // A distinct object proves the replacement came from a new load, not from keeping the
        // shown ad.
        assertNotSame(first, second);

        // An ad kept more than four hours is not shown but replaced.
        manager.loadTime -= FOUR_HOURS;
        // Because the load time was pushed back, this return skips the show: the second ad never
        // gets a callback, and one more load is counted instead.
        ProgramLauncher.backgroundAndForeground(main);
        assertNull(second.getFullScreenContentCallback());
        assertEquals(loads + 3, AppOpenAd.getLoadCount());
        AppOpenAd third = manager.appOpenAd;
        assertNotSame(second, third);

        // A failed load is logged; the stale ad is neither shown nor dropped, and the screen goes on.
        manager.loadTime -= FOUR_HOURS;
        // The next load fails with this error. The attempt still counts as a load, but the manager
        // keeps the reference it already held.
        AppOpenAd.failNextLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        ProgramLauncher.backgroundAndForeground(main);
        assertEquals(loads + 4, AppOpenAd.getLoadCount());
        // assertSame proves the failure left the old ad in place rather than clearing it.
        assertSame(third, manager.appOpenAd);
        assertNull(third.getFullScreenContentCallback());
        // The failure must be logged under the tag ERROR with exactly the message
        // onAdFailedToLoad.
        assertTrue(ShadowLog.getLogsForTag("ERROR").stream().anyMatch(log -> log.msg.equals("onAdFailedToLoad")));
        // The main activity is still running and its scanning prompt is still on screen, so the
        // failed load neither closed nor covered it.
        assertFalse(main.get().isFinishing());
        assertTrue(ProgramLauncher.screen(main.get()).contains("Point the camera at a barcode"));
    }
}
