/*
 * Runs the reaction to one decoded barcode on behalf of a scanner fragment. With both contents and
 * format name present it applies the user's settings in order (copy with a toast, beep, vibrate),
 * builds a Barcode through the fragment's Koin scope, and saves it to history when enabled. It
 * then either replies to an activity started with the SCAN action and finishes it, or opens the
 * analysis screen with the barcode as an extra. When contents or format name is missing, only a
 * message is shown, and only inside MainActivity.
 */
package app.history;

import app.barcode.interactor.HistoryViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import intents.IntentFactory;
import intents.ResultIntents;

import java.io.Serializable;

import app.entity.BarcodeItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.barcode2.BeepPlayer;
import app.barcode2.VibratorProvider;

/**
 * Handles a decoded barcode. Kind 0 comes from the camera analyzer (result is the ZXing Result),
 * kind 1 from a scanner activity's result (result is its reply Intent); the casts in run only hold
 * for the matching kind.
 */
public final class ScanTask
        implements Runnable
{
    // 0: a frame decoded by the analyzer, 1: a result returned by a scanner activity
    public final int kind;
    public final String contents;
    /**
     * Declared Serializable but cast to String in run, so it must hold a String or null.
     */
    public final Serializable formatName;
    /**
     * Cast to ScannerFragment in run; it provides settings, clipboard, toasts, the Koin scope and
     * the history view model.
     */
    public final Object fragment;
    /**
     * Cast to BarcodeItem and handed to the ScanParseTask that parameterises the Barcode lookup.
     */
    public final Object errorCorrectionLevel;
    /**
     * Cast to ScannerFragment; its activity's intent decides between replying to a caller and
     * opening the analysis screen.
     */
    public final Object host;
    public final Object result;

    /**
     * Used for kinds 0 and 1. result must be a ZXing Result for kind 0 and an Intent for kind 1,
     * because the SCAN reply path casts it that way.
     */
    public ScanTask(final String contents, final String formatName, final ScannerFragment fragment, final BarcodeItem errorCorrectionLevel, final ScannerFragment host, final Object result, final int kind) {
        this.kind = kind;
        this.contents = contents;
        this.formatName = formatName;
        this.fragment = fragment;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.host = host;
        this.result = result;
    }

    @Override
    public final void run() {
        // A kind other than 0 or 1 matches no case, so run does nothing.
        switch (kind) {
            case 0: {
                final ScannerFragment fragment = (ScannerFragment) this.fragment;
                final String contents = this.contents;
                // Null contents or a null format name fall through to the error message below instead
                // of handling a scan.
                if (contents != null) {
                    final String formatName = (String) this.formatName;
                    if (formatName != null) {
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", contents);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(BeepPlayer.class), null, null);
                            BeepPlayer.playBeep(fragment.requireActivity());
                        }
                        if (fragment.settings().vibrate) {
                            // vibrator is a Lazy, so the Vibrator itself is obtained on its first
                            // getValue.
                            final VibratorProvider vibratorProvider = (VibratorProvider) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(VibratorProvider.class), null, null);
                            // API 26 and later vibrate with a 500 ms one-shot effect, while older
                            // releases vibrate for 500 ms.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibratorProvider.vibrator.getValue().vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                            }
                            else {
                                vibratorProvider.vibrator.getValue().vibrate(500L);
                            }
                        }
                        // The ScanParseTask is passed as the parameters argument of the Koin
                        // lookup, carrying contents, format name and the BarcodeItem into the
                        // Barcode definition.
                        final Barcode barcode = (Barcode) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(Barcode.class), null, new ScanParseTask(contents, formatName, (BarcodeItem) errorCorrectionLevel, 0));
                        // The save call is issued before the reply or navigation below, so it
                        // happens even when the activity then finishes.
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.viewModel.getValue()).saveBarcode(barcode, fragment.settings().keepDuplicates);
                        }
                        final Fragment host = (ScannerFragment) this.host;
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when this task runs.
                        final Intent intent = host.requireActivity().getIntent();
                        // When the screen was started by an external SCAN intent, the result goes
                        // back to the caller with RESULT_OK and the activity closes instead
                        // of opening the analysis screen.
                        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            // The reply is built from the raw ZXing Result rather than from the
                            // parsed Barcode.
                            final Intent resultIntent = ResultIntents.fromResult((Result) result);
                            final Activity activity = host.requireActivity();
                            activity.setResult(Activity.RESULT_OK, resultIntent);
                            activity.finish();
                            return;
                        }
                        final Intent analysisIntent = IntentFactory.createIntent(host.requireContext(), Reflection.getOrCreateKotlinClass(BarcodeAnalysisActivity.class));
                        // Stored under the key barcodeKey; changing the key means changing it
                        // wherever the extra is read.
                        analysisIntent.putExtra("barcodeKey", barcode);
                        host.startActivity(analysisIntent, null);
                        return;
                    }
                }
                // Reached when contents or format name is null; the null check on the string only
                // satisfies Kotlin's non-null contract.
                final String message = fragment.getString(2131887026);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                final FragmentActivity activity = fragment.requireActivity();
                // Only a MainActivity host shows the message, anchored to its messageAnchor view;
                // under any other activity nothing is shown.
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showMessage(mainActivity.getBinding().messageAnchor, message);
                }
                return;
            }
            // This is the same flow as kind 0, except that result is already the reply Intent and
            // the parse task receives 1.
            case 1: {
                final ScannerFragment fragment = (ScannerFragment) this.fragment;
                final String contents = this.contents;
                if (contents != null) {
                    final String formatName = (String) this.formatName;
                    if (formatName != null) {
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", contents);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(BeepPlayer.class), null, null);
                            BeepPlayer.playBeep(fragment.requireActivity());
                        }
                        if (fragment.settings().vibrate) {
                            final VibratorProvider vibratorProvider = (VibratorProvider) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(VibratorProvider.class), null, null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibratorProvider.vibrator.getValue().vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                            }
                            else {
                                vibratorProvider.vibrator.getValue().vibrate(500L);
                            }
                        }
                        // Same lookup as kind 0, with 1 as the task's last argument.
                        final Barcode barcode = (Barcode) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(Barcode.class), null, new ScanParseTask(contents, formatName, (BarcodeItem) errorCorrectionLevel, 1));
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.viewModel.getValue()).saveBarcode(barcode, fragment.settings().keepDuplicates);
                        }
                        final Fragment host = (ScannerFragment) this.host;
                        final Intent intent = host.requireActivity().getIntent();
                        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            final Activity activity = host.requireActivity();
                            // The scanner activity's reply Intent is forwarded unchanged as this
                            // activity's result.
                            activity.setResult(Activity.RESULT_OK, (Intent) result);
                            activity.finish();
                            return;
                        }
                        final Intent analysisIntent = IntentFactory.createIntent(host.requireContext(), Reflection.getOrCreateKotlinClass(BarcodeAnalysisActivity.class));
                        analysisIntent.putExtra("barcodeKey", barcode);
                        host.startActivity(analysisIntent, null);
                        return;
                    }
                }
                // Same failure path as kind 0: the message appears only when the host is a
                // MainActivity.
                final String message = fragment.getString(2131887026);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                final FragmentActivity activity = fragment.requireActivity();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showMessage(mainActivity.getBinding().messageAnchor, message);
                }
                return;
            }
        }
    }
}
