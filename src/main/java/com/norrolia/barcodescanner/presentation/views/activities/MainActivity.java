/*
 * Hosts the app's tabs in one frame and keeps the bottom navigation or navigation rail in step
 * with them. The selectedTab LiveData carries a menu id to every navigation view present, and
 * their selection listeners call showTab. showTab swaps the lazily created fragment into the frame
 * and records currentTab. currentTab is saved across recreation; a fresh start instead reads the
 * tab from the launch intent's action. The class also offers snackbars, a keep-screen-on toggle
 * and up-button visibility to the hosted fragments.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.norrolia.barcodescanner.R;

import app.barcode.databinding.ActivityMainBinding;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.ResultDispatcher;
import app.barcode.handlers.ScanHostActivity;
import app.barcode.handlers.ServiceLookupProvider;
import app.barcode.ui.ClickRouter;
import app.barcode.ui.ViewBindingFactory;
import app.scan2.ShortcutManager;
import handlers.ActivityHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * The main screen: the toolbar, one tab shown at a time (scanner, history, code templates,
 * settings) and the bottom navigation, or the navigation rail in landscape. The launcher shortcut
 * actions choose the first tab.
 */
public final class MainActivity extends AppCompatActivity implements ScanHostActivity, ActivityHost {
    public static final String ACTION_SCAN = "com.norrolia.scanner.stqrscanner.SCAN";
    public static final String ACTION_HISTORY = "com.norrolia.scanner.stqrscanner.HISTORY";
    public static final String ACTION_CREATE = "com.norrolia.scanner.stqrscanner.CREATE";
    private static final String SELECTED_TAB_KEY = "selectedTabKey";

    /**
     * Unlike the other lazies in these screens, this one uses the default synchronized mode.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(this, 10));
    /**
     * Each tab's fragment is created once, on its first showTab, and the same instance is reused
     * on every later switch.
     */
    public final Lazy scannerFragment = LazyKt.lazy(new ServiceLookupProvider(this, 1));
    public final Lazy historyFragment = LazyKt.lazy(new ServiceLookupProvider(this, 4));
    public final Lazy templatesFragment = LazyKt.lazy(new ServiceLookupProvider(this, 5));
    public final Lazy settingsFragment = LazyKt.lazy(new ServiceLookupProvider(this, 6));
    public final Lazy shortcutManager = LazyKt.lazy(new ServiceLookupProvider(this, 2));
    // The menu id of the tab to select; the navigation views follow it.
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    /**
     * The menu id of the tab last shown, written only by onCreate and showTab, and saved in
     * onSaveInstanceState.
     */
    public int currentTab;

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding mainBinding = getBinding();
        setContentView(mainBinding.getRoot());
        setSupportActionBar(mainBinding.activityLayout.getToolbar());
        // The launcher shortcuts are published on the first start.
        ((ShortcutManager) this.shortcutManager.getValue()).initDefaultShortcuts(null);
        // Each navigation view the inflated layout contains is wired. A layout with both would get
        // both listeners and both observers.
        if (mainBinding.bottomNavigation != null) {
            setUpNavigation(mainBinding.bottomNavigation);
            this.selectedTab.observe(this, new CallbackObserver(5, new ResultDispatcher(mainBinding.bottomNavigation, 5)));
        }
        if (mainBinding.navigationRail != null) {
            setUpNavigation(mainBinding.navigationRail);
            this.selectedTab.observe(this, new CallbackObserver(4, new ResultDispatcher(mainBinding.navigationRail, 4)));
        }
        // After recreation the saved tab wins, with the scanner as fallback. Otherwise the intent
        // action decides: for example, ACTION_HISTORY gives main_tab_history.
        int tab = savedInstanceState != null ? savedInstanceState.getInt(SELECTED_TAB_KEY, R.id.main_tab_scan) : tabForAction(getIntent());
        this.currentTab = tab;
        // Every observer then selects this id on its navigation view. That reaches showTab through
        // the selection listener, or through the reselect listener when it is the already-selected
        // first item.
        this.selectedTab.setValue(tab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this intent, not the one that started the activity.
        setIntent(intent);
        String action = intent.getAction();
        // Other actions leave the current tab alone, so only the three shortcut actions switch
        // tabs.
        if (ACTION_SCAN.equals(action) || ACTION_HISTORY.equals(action) || ACTION_CREATE.equals(action)) {
            this.selectedTab.setValue(tabForAction(intent));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_TAB_KEY, this.currentTab);
    }

    private void setUpNavigation(NavigationBarView navigationView) {
        navigationView.setOnItemSelectedListener(this::showTab);
        // The first item is selected from the start, so selecting it shows nothing new: show its
        // tab while the frame is still empty.
        navigationView.setOnItemReselectedListener(item -> {
            if (getSupportFragmentManager().findFragmentById(R.id.activity_main_frame_layout) == null) {
                showTab(item);
            }
        });
    }

    /**
     * A null intent, a missing action or any other action gives the scanner tab.
     */
    private static int tabForAction(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_HISTORY.equals(action)) {
            return R.id.main_tab_history;
        }
        if (ACTION_CREATE.equals(action)) {
            return R.id.main_tab_create;
        }
        return R.id.main_tab_scan;
    }

    /**
     * Any id other than history, create or settings falls through to the scanner, including
     * main_tab_scan itself.
     */
    private boolean showTab(MenuItem item) {
        int itemId = item.getItemId();
        Fragment fragment;
        if (itemId == R.id.main_tab_history) {
            fragment = (Fragment) this.historyFragment.getValue();
        } else if (itemId == R.id.main_tab_create) {
            fragment = (Fragment) this.templatesFragment.getValue();
        } else if (itemId == R.id.main_tab_settings) {
            fragment = (Fragment) this.settingsFragment.getValue();
        } else {
            fragment = (Fragment) this.scannerFragment.getValue();
        }
        this.currentTab = itemId;
        setTitle(item.getTitle());
        // The scanner sets the option again when it attaches and the setting is on.
        applyActivityOption(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Replace removes whatever fragment the frame held, so exactly one tab is attached at a
        // time.
        fragmentManager.beginTransaction().replace(R.id.activity_main_frame_layout, fragment).commit();
        return true;
    }

    /**
     * Shown in the content frame and lifted above the anchor view, for example the bottom
     * navigation, so the bar does not cover it.
     */
    public final void showSnackbar(View anchor, String text) {
        Snackbar snackbar = Snackbar.make(getBinding().contentFrame, text, Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView(anchor);
        snackbar.show();
    }

    public final void showMessage(View anchor, String text) {
        showSnackbar(anchor, text);
    }

    /** A snackbar whose action button hands its view to onAction. */
    public final void showActionSnackbar(String text, String actionText, Function1 onAction, View anchor) {
        Snackbar snackbar = Snackbar.make(getBinding().contentFrame, text, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, new ClickRouter(onAction, 1));
        snackbar.setAnchorView(anchor);
        snackbar.show();
    }

    @Override
    public final void applyActivityOption(boolean enabled) {
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void setHomeButtonVisible(boolean visible) {
        // Does nothing before a support action bar is set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }
}
