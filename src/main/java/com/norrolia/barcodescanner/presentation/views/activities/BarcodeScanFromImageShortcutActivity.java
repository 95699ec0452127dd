/*
 * Picks an image with the system content picker, loads it into BaseCropActivity and acts on the
 * confirmed code according to how the screen was opened. The picked Uri is kept in imageUri and
 * saved across re-creation, so the image is loaded again without asking the user a second time. A
 * caller using the SCAN action gets the ResultIntents reply and the screen closes. Any other
 * opener gets the analysis screen, with the Barcode built through Koin as on the share path.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.barcode.handlers.BaseCropActivity;
import app.barcode.handlers.ShareActivityDataProvider;
import app.barcode.handlers.ShareActivityStringProvider;
import app.entity.BarcodeItem;

import com.google.zxing.Result;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import intents.ResultIntents;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Scans an image the user picks: opened by the "scan from image" launcher shortcut, and by the
 * scanner's menu. It asks for an image first and opens it in the crop screen. Opened with the
 * com.google.zxing.client.android.SCAN action (the scanner's menu), the confirmed code goes back
 * to the caller as a ZXing reply; otherwise it opens the analysis screen.
 */
public final class BarcodeScanFromImageShortcutActivity extends BaseCropActivity {
    /**
     * Set by the picker callback and restored in onCreate; it stays null until an image is chosen.
     */
    public Uri imageUri;
    // No image picked leaves nothing to scan.
    public final ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri == null) {
            finish();
        } else {
            this.imageUri = uri;
            loadImage(uri);
        }
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The picker opens only on first creation; a re-created screen uses the saved Uri instead
        // of asking again.
        if (bundle == null) {
            this.imagePicker.launch("image/*");
            return;
        }
        // After a re-creation the picked image is loaded again, so its crops are decoded again.
        this.imageUri = BundleCompat.getParcelable(bundle, "imageUri", Uri.class);
        // Null when the screen was re-created before an image was picked. Nothing is loaded then;
        // a pending pick result is still delivered to the re-registered launcher.
        if (this.imageUri != null) {
            loadImage(this.imageUri);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", this.imageUri);
    }

    @Override
    public void onBarcodeConfirmed(Result barcodeResult) {
        final Intent callerIntent = getIntent();
        // Only the SCAN action answers the caller; a null intent, or any other action, falls
        // through to the analysis path.
        if (callerIntent != null && "com.google.zxing.client.android.SCAN".equals(callerIntent.getAction())) {
            // The caller receives RESULT_OK together with the ZXing reply.
            setResult(RESULT_OK, ResultIntents.fromResult(barcodeResult));
            finish();
            return;
        }
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        final BarcodeItem errorCorrectionLevel = (BarcodeItem) scope.get(Reflection.getOrCreateKotlinClass(BarcodeItem.class),
                QualifierKt.named("koinNamedErrorCorrectionLevelByResult"), new ShareActivityDataProvider(barcodeResult, 1));
        // Kind 1 here against kind 0 on the share screen; otherwise this builds the barcode in the
        // same way.
        final Barcode barcode = (Barcode) scope.get(Reflection.getOrCreateKotlinClass(Barcode.class), null,
                new ShareActivityStringProvider(barcodeResult.getText(), barcodeResult.getBarcodeFormat().name(), errorCorrectionLevel, 1));
        final Intent intent = new Intent(this, BarcodeAnalysisActivity.class);
        // The analysis screen reads the barcode under this key.
        intent.putExtra("barcodeKey", barcode);
        startActivity(intent);
        finish();
    }
}
