package app.history;

import app.barcode.interactor.HistoryViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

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
 * Handles a decoded barcode. Kind 0 comes from the camera analyzer (owner is the ZXing Result),
 * kind 1 from a scanner activity's result (owner is its reply Intent); the casts in run only hold
 * for the matching kind.
 */
public final class ScanTask
        implements Runnable
{
    // 0: a frame decoded by the analyzer, 1: a result returned by a scanner activity
    public final int kind;
    public final String appId;
    public final Serializable payload;
    public final Object context;
    public final Object extra;
    public final Object listener;
    public final Object owner;

    /**
     * Used for kinds 0 and 1. owner must be a ZXing Result for kind 0 and an Intent for kind 1,
     * because the SCAN reply path casts it that way.
     */
    public ScanTask(final String appId, final String payload, final ScannerFragment context, final BarcodeItem extra, final ScannerFragment listener, final Object owner, final int kind) {
        this.kind = kind;
        this.appId = appId;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ScannerFragment fragment = (ScannerFragment) this.context;
                final String appId = this.appId;
                // A null appId or a null payload falls through to the error message below instead
                // of handling a scan.
                if (appId != null) {
                    final String str = (String) this.payload;
                    if (str != null) {
                        // The steps run in a fixed order: clipboard, beep, vibration, parsing,
                        // history, then navigation. This way the barcode is saved even when the
                        // activity finishes below.
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", appId);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(BeepPlayer.class), null, null);
                            BeepPlayer.playBeep(fragment.requireActivity());
                        }
                        if (fragment.settings().vibrate) {
                            final VibratorProvider vibratorProvider = (VibratorProvider) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(VibratorProvider.class), null, null);
                            // API 26 and later vibrate with a 500 ms one-shot effect, while older
                            // releases vibrate for 500 ms.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                            }
                            else {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(500L);
                            }
                        }
                        final Barcode barcode = (Barcode) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(Barcode.class), null, new ScanParseTask(appId, str, (BarcodeItem) extra, 0));
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.lazyHelper.getValue()).saveBarcode(barcode, fragment.settings().keepDuplicates);
                        }
                        final Fragment host = (ScannerFragment) this.listener;
                        final Intent intent = host.requireActivity().getIntent();
                        // When the screen was started by an external SCAN intent, the result goes
                        // back to the caller with RESULT_OK (-1) and the activity closes instead
                        // of opening the analysis screen.
                        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            final Intent resultIntent = ResultIntents.fromResult((Result) owner);
                            final Activity activity = host.requireActivity();
                            activity.setResult(-1, resultIntent);
                            activity.finish();
                            return;
                        }
                        final Intent intent2 = IntentFactory.createIntent(host.requireContext(), Reflection.getOrCreateKotlinClass(BarcodeAnalysisActivity.class));
                        // The analysis screen must read the barcode under this same key.
                        intent2.putExtra("barcodeKey", barcode);
                        host.startActivity(intent2, null);
                        return;
                    }
                }
                final String message = fragment.getString(2131887026);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                final FragmentActivity activity = fragment.requireActivity();
                // Outside MainActivity the failure message is dropped and no feedback is shown.
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showMessage(mainActivity.getBinding().messageAnchor, message);
                }
                return;
            }
            // This is the same flow as kind 0, except that owner is already the reply Intent and
            // the parse task receives 1.
            case 1: {
                final ScannerFragment fragment = (ScannerFragment) this.context;
                final String appId2 = this.appId;
                if (appId2 != null) {
                    final String str2 = (String) this.payload;
                    if (str2 != null) {
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", appId2);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(BeepPlayer.class), null, null);
                            BeepPlayer.playBeep(fragment.requireActivity());
                        }
                        if (fragment.settings().vibrate) {
                            final VibratorProvider vibratorProvider = (VibratorProvider) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(VibratorProvider.class), null, null);
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                            }
                            else {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(500L);
                            }
                        }
                        final Barcode barcode2 = (Barcode) AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(Barcode.class), null, new ScanParseTask(appId2, str2, (BarcodeItem) extra, 1));
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.lazyHelper.getValue()).saveBarcode(barcode2, fragment.settings().keepDuplicates);
                        }
                        final Fragment host = (ScannerFragment) this.listener;
                        final Intent intent3 = host.requireActivity().getIntent();
                        if (Intrinsics.areEqual(intent3 != null ? intent3.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            final Activity activity = host.requireActivity();
                            activity.setResult(-1, (Intent) owner);
                            activity.finish();
                            return;
                        }
                        final Intent intent4 = IntentFactory.createIntent(host.requireContext(), Reflection.getOrCreateKotlinClass(BarcodeAnalysisActivity.class));
                        intent4.putExtra("barcodeKey", barcode2);
                        host.startActivity(intent4, null);
                        return;
                    }
                }
                final String message = fragment.getString(2131887026);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                final FragmentActivity activity = fragment.requireActivity();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity2 = (MainActivity) activity;
                    mainActivity2.showMessage(mainActivity2.getBinding().messageAnchor, message);
                }
                return;
            }
        }
    }
}
