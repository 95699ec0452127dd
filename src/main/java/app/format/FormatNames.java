/*
 * Maps each ZXing BarcodeFormat to a string resource through one switch, then resolves that
 * resource with the given context, so the name follows the context's locale.
 */
package app.format;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.norrolia.barcodescanner.R;

/**
 * Display names of the ZXing formats ("QR Code", "EAN-13", ...).
 */
public final class FormatNames {
    private FormatNames() {
    }

    /**
     * format must not be null, because switching on a null enum value throws NullPointerException.
     */
    public static String getDisplayName(BarcodeFormat format, Context context) {
        int nameRes;
        switch (format) {
            case AZTEC: nameRes = R.string.zxing_format_aztec; break;
            case CODABAR: nameRes = R.string.zxing_format_codabar; break;
            case CODE_39: nameRes = R.string.zxing_format_code_39; break;
            case CODE_93: nameRes = R.string.zxing_format_code_93; break;
            case CODE_128: nameRes = R.string.zxing_format_code_128; break;
            case DATA_MATRIX: nameRes = R.string.zxing_format_data_matrix; break;
            case EAN_8: nameRes = R.string.zxing_format_ean_8; break;
            case EAN_13: nameRes = R.string.zxing_format_ean_13; break;
            case ITF: nameRes = R.string.zxing_format_itf; break;
            case MAXICODE: nameRes = R.string.zxing_format_maxicode; break;
            case PDF_417: nameRes = R.string.zxing_format_pdf_417; break;
            case QR_CODE: nameRes = R.string.zxing_format_qr_code; break;
            case RSS_14: nameRes = R.string.zxing_format_rss_14; break;
            case RSS_EXPANDED: nameRes = R.string.zxing_format_rss_expanded; break;
            case UPC_A: nameRes = R.string.zxing_format_upc_a; break;
            case UPC_E: nameRes = R.string.zxing_format_upc_e; break;
            // The default branch covers UPC_EAN_EXTENSION and any constant not named above. Such
            // formats are all shown under the extension's name.
            default: nameRes = R.string.zxing_format_upc_ean_extension; break;
        }
        return context.getString(nameRes);
    }
}
