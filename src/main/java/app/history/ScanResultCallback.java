/*
 * Handles two activity results for the scanner fragment, with the path picked by kind. Kind 0
 * takes a scan result. It reads the SCAN_RESULT and SCAN_RESULT_FORMAT extras and resolves a
 * BarcodeItem from Koin through a named qualifier with parameters from the intent. It then runs a
 * ScanTask on the UI thread. Other kinds take a permission Boolean and start or stop the camera.
 */
package app.history;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.entity.BarcodeItem;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.StringQualifier;

import scanning.IntentParameters;

public final class ScanResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ScannerFragment fragment;

    public ScanResultCallback(ScannerFragment scannerFragment, int kind) {
        this.kind = kind;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        int i = this.kind;
        ScannerFragment scannerFragment = this.fragment;
        switch (i) {
            case 0:
                ActivityResult it = (ActivityResult) obj;
                // Cancelled results and results without an intent are ignored.
                if (it.getResultCode() != Activity.RESULT_OK || (intent = it.getData()) == null) {
                    return;
                }
                // getStringExtra returns null for a missing extra; such nulls are passed on to
                // ScanTask unchanged.
                String contents = intent.getStringExtra("SCAN_RESULT");
                String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
                // The qualifier picks a named Koin definition, and IntentParameters kind 4 builds
                // its parameters from the result intent.
                StringQualifier qualifier = new StringQualifier("koinNamedErrorCorrectionLevelByString");
                IntentParameters parameters = new IntentParameters(intent, 4);
                BarcodeItem barcodeItem = (BarcodeItem) AndroidKoinScopeExtKt.getKoinScope(scannerFragment).get(Reflection.getOrCreateKotlinClass(BarcodeItem.class), qualifier, parameters);
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                scannerFragment.requireActivity().runOnUiThread(new ScanTask(contents, formatName, scannerFragment, barcodeItem, scannerFragment, intent, 1));
                return;
            default:
                Boolean granted = (Boolean) obj;
                // A denied permission stops the camera instead of leaving it running.
                if (granted.booleanValue()) {
                    scannerFragment.startCamera();
                    return;
                } else {
                    scannerFragment.stopCamera();
                    return;
                }
        }
    }
}
