/*
 * Checks end to end under Robolectric what the analysis screen shows after a scan. The cases are
 * food details with additives, allergens and countries; a music release found after switching
 * database; a book; unknown codes; an unreachable server; and the caching of reference files. Each
 * test starts a local ProductServer on a free port and points the program at it through shared
 * preferences. It then runs a ScanTask for the code and polls the printed screen until the
 * expected texts appear. After every test the program is settled, Koin stopped and the server
 * closed, so the next test starts fresh.
 */
package com.norrolia.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.additives.Additive;
import app.additives.AdditiveViewHolder;
import app.additives.AdditivesAdapter;
import app.additives.OverexposureRisk;

import app.entity.BarcodeItem;
import app.history.ScanTask;
import app.history.ScannerFragment;
import productserver.ProductServer;
import repositories.BarcodeRepository;

/** Product lookup from a scan: the analysis screen asks the stand-in product server. */
@RunWith(RobolectricTestRunner.class)
public class ProductLookupTest {
    /**
     * A new server per test; serverDownEndsOnUnknownProductWithItsMessage closes it before its
     * scan.
     */
    private ProductServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; getUrl carries the port chosen.
        server = ProductServer.start(0);
        useServer(server.getUrl());
        // no scan beep: Robolectric's media player has no sound to play
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is stored before the first activity is
        // built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.pref_key_beep), false).commit();
    }

    @After
    public void stopKoin() {
        // Stopping the program first lets its last background results land before the server goes
        // away.
        ProgramLauncher.stop();
        server.close();
    }

    @Test
    public void foodShowsDetailsAndOpensVeggieScreen() {
        Activity analysis = scan("3760000001021");
        // the additives, allergens and countries each come with their own reference file
        String screen = waitFor(analysis, "Belgium, France", "text=\"E322 - Lecithins\"", "allergens_text_view text=\"Milk, Soybeans\"");
        assertTrue(screen, screen.contains("text=\"Milk chocolate bar\""));
        assertNotNull(waitForImage(analysis, "recycler_view_item_label_image_view"));
        assertTrue(new File(analysis.getFilesDir(), "taxonomies/additives.json").exists());
        // the E322 row (no risk, two classes) recycled for a risky additive with no class, and back
        RecyclerView additives = (RecyclerView) ProgramLauncher.find(analysis, "fragment_food_analysis_additives_recycler_view");
        // Position 0 holds E322, the first additive listed for this product; the added E338
        // becomes position 1.
        AdditiveViewHolder row = (AdditiveViewHolder) additives.findViewHolderForAdapterPosition(0);
        AdditivesAdapter adapter = (AdditivesAdapter) additives.getAdapter();
        adapter.additives.add(new Additive("en:e338", "E338 - Phosphoric acid", OverexposureRisk.HIGH, Collections.emptyList()));
        // Binding the same holder to another item checks that each bind resets the risk and class
        // views instead of keeping the last item's state.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.binding.riskLayout.getVisibility());
        assertEquals(View.GONE, row.binding.typeChipGroup.getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.binding.typeChipGroup.getVisibility());
        assertEquals(2, row.binding.typeChipGroup.getChildCount());

        ProgramLauncher.find(analysis, "fragment_food_analysis_veggie_card_view").performClick();
        Intent next = Shadows.shadowOf(analysis).getNextStartedActivity();
        String veggie = ProgramLauncher.screen(ProgramLauncher.start(next));
        assertTrue(veggie, veggie.startsWith("== VeggieActivity"));
        assertTrue(veggie, veggie.contains("text=\"Not vegan · Vegetarian\""));
        // The text between the "Whole milk powder" row and the next name_text_view belongs to that
        // ingredient alone, so its two labels are checked apart from the other ingredients.
        String milk = veggie.split("text=\"Whole milk powder\"")[1].split("name_text_view")[0];
        assertTrue(veggie, milk.contains("text=\"Not vegan\"") && milk.contains("text=\"Vegetarian\""));
    }

    @Test
    public void musicReleaseFoundInMusicBrainzAfterFoodDatabaseDoesNotKnowIt() {
        Activity analysis = scan("5050000004015");
        waitFor(analysis, "Open Food Facts does not know this product.");
        // Index 3 of the database dialog leads to the lookup that knows the release awaited next.
        chooseDatabase(analysis, 3);
        String screen = waitFor(analysis, "Late Train");
        assertTrue(screen, screen.contains("text=\"The Quiet Hours\""));
        assertTrue(screen, screen.contains("text=\"First Light\""));
        assertNotNull(waitForImage(analysis, "fragment_music_analysis_cover_image_view"));
    }

    @Test
    public void bookShowsItsDetails() {
        String screen = waitFor(scan("9780000000026"), "A Field Guide to Barcodes");
        assertTrue(screen, screen.contains("text=\"By Ada Lindqvist\""));
        assertTrue(screen, screen.contains("text=\"Pages: 212\""));
    }

    @Test
    public void unknownCodeAsksTheDatabaseChosen() {
        Activity analysis = scan("3760000009999");
        String screen = waitFor(analysis, "Open Food Facts does not know this product.");
        assertTrue(screen, screen.contains("text=\"Unknown product\""));
        // Index 1 picks another database, which answers with its own not-found message.
        chooseDatabase(analysis, 1);
        waitFor(analysis, "Open Beauty Facts does not know this product.");
    }

    @Test
    public void serverDownEndsOnUnknownProductWithItsMessage() {
        // Closing before the scan makes every request fail, so the screen must end on the
        // unreachable message.
        server.close();
        String screen = waitFor(scan("3760000001014"), "Open Food Facts could not be reached");
        assertTrue(screen, screen.contains("text=\"Unknown product\""));
    }

    /** The reference files are downloaded once, kept, and fetched again when a week old. */
    @Test
    public void referenceFilesAreCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BarcodeRepository repository = new BarcodeRepository(context);
        String url = "https://world.openfoodfacts.org/data/taxonomies/allergens.json";
        // No copy is stored yet, so the first call fetches the file; its content must hold the
        // allergen names.
        File file = repository.getFile("allergens.json", url);
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Soybeans"));
        // Overwriting with {} marks the stored copy: a second fetch would replace it, so reading
        // {} back proves the cache was used.
        Files.write(file.toPath(), "{}".getBytes());
        assertEquals("{}", new String(Files.readAllBytes(repository.getFile("allergens.json", url).toPath())));
        // Eight days is 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, past one week, so the next call
        // fetches again and the original content returns.
        file.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        assertTrue(new String(Files.readAllBytes(repository.getFile("allergens.json", url).toPath())).contains("Soybeans"));
    }

    private static void useServer(String url) {
        // Written with commit, so the URL is in place before the program's first request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("product_server_url", url).commit();
    }

    /** Starts the program and lets its scanner decode an EAN-13 as the camera does; returns the analysis screen. */
    private static Activity scan(String code) {
        FragmentActivity main = (FragmentActivity) ProgramLauncher.start(ProgramLauncher.launcherIntent());
        // Grants whatever permission the launch asked for, as a user would.
        ProgramLauncher.answerPermissions(main, true);
        ScannerFragment scanner = ProgramLauncher.scanner(main);
        // Runs the scan task directly on this thread with a ZXing Result for the same code and
        // EAN-13 format, where the camera's decode would otherwise supply one.
        new ScanTask(code, "EAN_13", scanner, BarcodeItem.NONE, scanner, new Result(code, null, null, BarcodeFormat.EAN_13), 0).run();
        idle();
        // The scan's outcome is the activity it started; that intent is started in turn and
        // returned as the analysis screen.
        return ProgramLauncher.start(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** Taps "Search in another database" and picks item index of the dialog. */
    private static void chooseDatabase(Activity analysis, int index) {
        ProgramLauncher.find(analysis, "fragment_search_api_button").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    /**
     * Polls for up to 10 s (10000 ms), idling about every 20 ms, until the printed screen contains
     * every text. On time-out, the last screen printed is part of the failure message.
     */
    private static String waitFor(Activity activity, String... texts) {
        String screen = "";
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            screen = ProgramLauncher.screen(activity);
            if (java.util.Arrays.stream(texts).allMatch(screen::contains)) return screen;
        }
        throw new AssertionError("no \"" + String.join("\", \"", texts) + "\" on\n" + screen);
    }

    /** The picture the image view of that id shows once loaded (the view shows only then). */
    private static Object waitForImage(Activity activity, String idName) {
        // Checks that the view exists before casting, since find returns null while the view is
        // hidden.
        ProgramLauncher.waitFor(() -> ProgramLauncher.find(activity, idName) != null && ((ImageView) ProgramLauncher.find(activity, idName)).getDrawable() != null);
        return ((ImageView) ProgramLauncher.find(activity, idName)).getDrawable();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
        try {
            // The pause gives background threads for network and disk time to post their results
            // to the main looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the runner still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
