/*
 * Maps a stored level name to a constant that carries its ZXing level and display string; fromName
 * never returns null, because every failed match lands on NONE.
 */
package app.entity;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.norrolia.barcodescanner.R;

/**
 * The QR error-correction level of a barcode; the name is stored in the Barcode table's
 * error_correction_level column. NONE stands for formats without a QR level and has no ZXing
 * level.
 */
public enum BarcodeItem {
    /**
     * Callers reading level or value must expect null for NONE.
     */
    NONE(null, R.string.error_correction_level_none),
    L(ErrorCorrectionLevel.L, R.string.error_correction_level_l),
    M(ErrorCorrectionLevel.M, R.string.error_correction_level_m),
    Q(ErrorCorrectionLevel.Q, R.string.error_correction_level_q),
    H(ErrorCorrectionLevel.H, R.string.error_correction_level_h);

    // level and value are the same ZXing level; callers read it under both names.
    public final ErrorCorrectionLevel level;
    public final ErrorCorrectionLevel value;
    /**
     * String resource of the level's display name.
     */
    public final int nameResource;

    BarcodeItem(ErrorCorrectionLevel level, int nameResource) {
        this.level = level;
        this.value = level;
        this.nameResource = nameResource;
    }

    /**
     * The constant named name ("L", "M", "Q", "H" as ZXing reports them, or "NONE"); null, blank or
     * unknown names give NONE.
     */
    public static BarcodeItem fromName(String name) {
        if (name != null) {
            for (BarcodeItem item : values()) {
                // Matching trims the input but keeps its case: " M " gives M, "m" gives NONE.
                if (item.name().equals(name.trim())) {
                    return item;
                }
            }
        }
        return NONE;
    }
}
