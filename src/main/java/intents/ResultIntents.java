/*
 * Packs a decoded ZXing Result into the reply intent of a SCAN request. The optional extras are
 * added only when present, so readers get null for them otherwise.
 */
package intents;

import android.content.Intent;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

/**
 * The reply to an app that asked for a scan with com.google.zxing.client.android.SCAN, in the
 * extras ZXing's own scanner sends: the contents, the format name, the raw bytes when the format
 * has them, and the error-correction level when the code reports one.
 */
public final class ResultIntents {
    private ResultIntents() {
    }

    public static Intent fromResult(Result result) {
        final Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("SCAN_RESULT", result.getText());
        // Stores the enum constant name, such as QR_CODE or EAN_13, not a display name.
        intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().name());
        final byte[] rawBytes = result.getRawBytes();
        // A null or zero-length array adds no extra, so SCAN_RESULT_BYTES is absent rather than
        // empty.
        if (rawBytes != null && rawBytes.length > 0) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
        }
        final Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata != null) {
            final Object level = metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
            if (level != null) {
                // toString turns whatever object the decoder stored into text. IntentParameters
                // reads this extra back for Koin.
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level.toString());
            }
        }
        return intent;
    }
}
