/*
 * Hosts the scanner fragment alone in one frame for a calling app. The fragment comes lazily from
 * ServiceLookupProvider and is added only on first creation. Through ScanHostActivity, the scanner
 * gets this activity's root view and can switch keep-screen-on on and off.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.barcode.databinding.ActivityBarcodeScanOnlyBinding;
import app.barcode.handlers.BaseActivity;
import app.barcode.handlers.ScanHostActivity;
import app.barcode.handlers.ServiceLookupProvider;
import app.barcode.ui.ViewBindingFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Scans for another app: opened by a com.google.zxing.client.android.SCAN intent, it shows the
 * camera scanner alone. The scanner sees that action and answers the caller with SCAN_RESULT and
 * SCAN_RESULT_FORMAT, then finishes this activity.
 */
public final class BarcodeScanOnlyActivity extends BaseActivity implements ScanHostActivity {
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 6));
    /**
     * A lazy without a mode is synchronized, so the fragment is created only once even if it is
     * reached from several threads.
     */
    public final Lazy scannerFragment = LazyKt.lazy(new ServiceLookupProvider(this, 3));

    public final ActivityBarcodeScanOnlyBinding getBinding() {
        return (ActivityBarcodeScanOnlyBinding) this.binding.getValue();
    }

    @Override
    public final View getRootView() {
        return getBinding().rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is the one getRootView returns, so the content and the ScanHostActivity
        // view are the same.
        setContentView(getRootView());
        setSupportActionBar(getBinding().layout.toolbar);
        // After a re-creation the fragment manager restores the scanner itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(getBinding().frameLayout.getId(), (Fragment) this.scannerFragment.getValue())
                    .commit();
        }
    }

    @Override
    public final void applyActivityOption(boolean enabled) {
        // FLAG_KEEP_SCREEN_ON lasts only while this window is visible; clearing it lets the screen
        // time out again.
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
