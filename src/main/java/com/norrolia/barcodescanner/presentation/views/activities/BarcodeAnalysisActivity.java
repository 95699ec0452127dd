/*
 * Shows the analysis of one barcode taken from the intent, or from saved state after a
 * re-creation, and on first creation picks either a product lookup through ResultViewModel or a
 * plain DefaultBarcodeAnalysis. The lookup's results reach the screen through the observed
 * resultData. Every display path goes through applyAnalysis, which sets the shown barcode and
 * title, and then showAnalysisFragment, which replaces the single fragment in frameLayout. The
 * barcode field is the state that survives a re-creation: it is written in onSaveInstanceState and
 * read back first in onCreate.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.DefaultBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.analysis.UnknownProductFragment;
import app.barcode.databinding.ActivityBarcodeAnalysisBinding;
import app.barcode.detail.BarcodeFooterFragment;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.DependencyProvider;
import app.barcode.handlers.ResultDispatcher;
import app.barcode.interactor.ResultViewModel;
import app.barcode.ui.ViewBindingFactory;
import app.barcode2.AppSettings;
import app.sources.AnalysisSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The analysis screen of one barcode, opened with the Barcode under "barcodeKey". A product code
 * is looked up in the product databases (unless product lookup is off); the result, or the plain
 * analysis of any other code, is shown as a fragment under the app bar.
 */
public final class BarcodeAnalysisActivity extends AppCompatActivity {
    /**
     * Key of the Barcode in both the intent extras and the saved state; the two scan-from-image
     * screens put their barcode under this same literal.
     */
    public static final String BARCODE_KEY = "barcodeKey";
    /**
     * Argument key under which showAnalysisFragment hands the analysis to a fragment;
     * BarcodeDetailsActivity uses the same literal for its fragments.
     */
    public static final String ANALYSIS_KEY = "barcodeAnalysisKey";

    /**
     * NONE mode does no locking, so the binding must first be reached on one thread, here onCreate
     * on the main thread.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 3));
    public final Lazy historyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 1));
    private final Lazy resultViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 2));
    /**
     * Resolved from this activity's Koin scope on first use; SYNCHRONIZED makes that lookup happen
     * once, even if threads race.
     */
    private final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
    private Barcode barcode;

    public final ActivityBarcodeAnalysisBinding getBinding() {
        return (ActivityBarcodeAnalysisBinding) binding.getValue();
    }

    public final ResultViewModel getResultViewModel() {
        return (ResultViewModel) resultViewModel.getValue();
    }

    public final AppSettings getSettings() {
        return (AppSettings) settings.getValue();
    }

    public final Barcode getBarcode() {
        return barcode;
    }

    /** Called after the contents were modified, so that a restored screen shows the new ones. */
    public final void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBarcodeAnalysisBinding viewBinding = getBinding();
        setContentView(viewBinding.getRoot());
        setSupportActionBar(viewBinding.headerView.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A saved state takes priority over the intent because setBarcode and applyAnalysis may
        // have replaced the barcode the intent brought.
        barcode = savedInstanceState != null
                ? BundleCompat.getSerializable(savedInstanceState, BARCODE_KEY, Barcode.class)
                : IntentCompat.getSerializableExtra(getIntent(), BARCODE_KEY, Barcode.class);
        // Without a barcode nothing can be shown, so the screen closes before observing or looking
        // anything up.
        if (barcode == null) {
            finish();
            return;
        }
        // The lookup's states (loading, found, failed) are shown by ResultDispatcher kind 1.
        getResultViewModel().repository.resultData.observe(this, new CallbackObserver(1, new ResultDispatcher(this, 1)));
        // A recreated screen keeps its fragments and the lookup's last state.
        if (savedInstanceState == null) {
            // Only 1D product formats are looked up. Example: with lookup turned off in settings,
            // source NONE makes searchProduct show the code at once; with lookup on, null lets the
            // view model choose the database.
            if (barcode.is1DProductBarcodeFormat()) {
                searchProduct(barcode, getSettings().lookupEnabled ? null : AnalysisSource.NONE);
            } else {
                displayAnalysis(new DefaultBarcodeAnalysis(barcode));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a re-created onCreate reads the latest barcode rather than the one in the
        // original intent.
        outState.putSerializable(BARCODE_KEY, barcode);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Looks a product code up: source NONE shows the code without asking a database, null lets the
     * lookup pick the database, any other source asks that one.
     */
    public final void searchProduct(Barcode barcode, AnalysisSource source) {
        // NONE never reaches the view model; the analysis is built with that source so it records
        // that no database was asked.
        if (source == AnalysisSource.NONE) {
            displayAnalysis(new DefaultBarcodeAnalysis(barcode, AnalysisSource.NONE));
        } else {
            searchBarcode(barcode, source);
        }
    }

    /** Asks the product database source (null: the one the lookup picks) about the barcode. */
    public final void searchBarcode(Barcode barcode, AnalysisSource source) {
        getResultViewModel().searchBarcode(barcode, source);
    }

    /** Shows an analysis without product data: contents, details, image and actions. */
    public final void displayAnalysis(BarcodeAnalysis analysis) {
        applyAnalysis(analysis);
        showAnalysisFragment(new BarcodeFooterFragment(), analysis);
    }

    /** The barcode shown is the analysis's; the title names its content type. */
    public final void applyAnalysis(BarcodeAnalysis analysis) {
        // From here on, the analysis's barcode is the one saved on rotation and returned by
        // getBarcode.
        barcode = analysis.getBarcode();
        setTitle(barcode.getBarcodeType().labelRes);
    }

    /**
     * Shows fragment under the app bar in place of the previous one; a fragment without arguments
     * gets the analysis as its argument "barcodeAnalysisKey".
     */
    public final void showAnalysisFragment(Fragment fragment, BarcodeAnalysis analysis) {
        // Arguments the caller already set are left untouched, so the analysis is not written over
        // them.
        if (fragment.getArguments() == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(ANALYSIS_KEY, analysis);
            fragment.setArguments(arguments);
        }
        // replace removes whatever fragment frameLayout held. commit runs later on the main thread
        // and throws IllegalStateException if called after the state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(getBinding().frameLayout.getId(), fragment)
                .commit();
    }

    /** Shows that no database knew the product, or that the lookup failed. */
    public final void showUnknownProduct(UnknownProductBarcodeAnalysis analysis) {
        applyAnalysis(analysis);
        showAnalysisFragment(new UnknownProductFragment(), analysis);
    }

    /** Shows a short message at the bottom of the screen, above anchor when one is given. */
    public final void showSnackbar(View anchor, String text) {
        Snackbar snackbar = Snackbar.make(getBinding().getRoot(), text, Snackbar.LENGTH_SHORT);
        // An anchor keeps the message above that view instead of covering it.
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }
}
