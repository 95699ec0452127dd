/*
 * Receives a shared image and hands it to BaseCropActivity through loadImage; BaseCropActivity
 * calls onBarcodeConfirmed once a code in the image is confirmed. That result becomes a Barcode
 * through Koin, with an error correction level also resolved from the result. The Barcode then
 * opens BarcodeAnalysisActivity, and this screen closes.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.IntentCompat;

import app.barcode.handlers.BaseCropActivity;
import app.barcode.handlers.ShareActivityDataProvider;
import app.barcode.handlers.ShareActivityStringProvider;
import app.entity.BarcodeItem;

import com.google.zxing.Result;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Scans an image shared to the program (an image/* SEND): the image opens in the crop screen, and
 * the confirmed code opens the analysis screen.
 */
public final class BarcodeScanFromImageShareActivity extends BaseCropActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // EXTRA_STREAM is where a SEND intent carries the shared image's Uri.
        final Uri uri = IntentCompat.getParcelableExtra(getIntent(), Intent.EXTRA_STREAM, Uri.class);
        // A share without an image stream has nothing to crop.
        if (uri == null) {
            finish();
            return;
        }
        loadImage(uri);
    }

    @Override
    public void onBarcodeConfirmed(Result barcodeResult) {
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The named qualifier selects the Koin definition that derives the level from the scan
        // result rather than the default one.
        final BarcodeItem errorCorrectionLevel = (BarcodeItem) scope.get(Reflection.getOrCreateKotlinClass(BarcodeItem.class),
                QualifierKt.named("koinNamedErrorCorrectionLevelByResult"), new ShareActivityDataProvider(barcodeResult, 0));
        final Barcode barcode = (Barcode) scope.get(Reflection.getOrCreateKotlinClass(Barcode.class), null,
                new ShareActivityStringProvider(barcodeResult.getText(), barcodeResult.getBarcodeFormat().name(), errorCorrectionLevel, 0));
        final Intent intent = new Intent(this, BarcodeAnalysisActivity.class);
        // The analysis screen reads the barcode under this key.
        intent.putExtra("barcodeKey", barcode);
        startActivity(intent);
        // Finishing takes the crop screen off the back stack, so going back from the analysis does
        // not return to it.
        finish();
    }
}
