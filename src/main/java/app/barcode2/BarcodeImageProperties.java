/*
 * Holds the inputs for drawing one barcode image (contents, format, an optional error-correction
 * item and two colors) and derives from them a linear flag, a default image dimension, a module
 * width and the ZXing encode hints. equals and hashCode cover contents, format, the
 * error-correction item and both colors, but not moduleSize, scale or dimension, so objects that
 * differ only in those are equal.
 */
package app.barcode2;

import android.graphics.Color;

import app.entity.BarcodeItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.Serializable;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeImageProperties implements Serializable {

    public final String contents;

    public final BarcodeFormat format;

    public final BarcodeItem errorCorrectionLevel;

    public int moduleSize;

    public int frontColor;

    public int backgroundColor;

    public final boolean linear;

    public float scale;

    public int dimension;

    public BarcodeImageProperties(String contents, BarcodeFormat barcodeFormat, BarcodeItem qrCodeErrorCorrectionLevel) {
        this.contents = contents;
        this.format = barcodeFormat;
        this.errorCorrectionLevel = qrCodeErrorCorrectionLevel;
        this.frontColor = Color.BLACK;
        this.backgroundColor = Color.WHITE;
        boolean linear;
        // The flag depends on the declaration order of BarcodeFormat: ordinals 0, 5 and 9 to 13
        // set it, and every other ordinal clears it.
        switch (barcodeFormat.ordinal()) {
            case 0:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                linear = true;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            default:
                linear = false;
                break;
        }
        this.linear = linear;
        this.moduleSize = 1024;
        // For example, a format whose linear flag is false gets 512, as does PDF_417 whatever its
        // flag, and any other format gets 1024.
        this.dimension = (!linear || barcodeFormat == BarcodeFormat.PDF_417) ? 512 : 1024;
    }

    public final float getModuleWidth() {
        // Linear formats always get 0. Otherwise the width is moduleSize spread over the content
        // length plus two, so with the default 1024 and 10 characters of content it is 1024 / 12,
        // about 85.33.
        return this.linear ? 0.0f : this.moduleSize / (this.contents.length() + 2.0f);
    }

    public final Map getHints() {
        String charset;
        // Ordinals 10 and 11 are encoded as UTF-8, and all other formats as ISO-8859-1.
        switch (this.format.ordinal()) {
            case 10:
            case 11:
                charset = "UTF-8";
                break;
            default:
                charset = "ISO-8859-1";
                break;
        }


        EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
        // The error-correction hint is added only when an item is present and its level is
        // non-null. Otherwise the map holds just the character set.
        ErrorCorrectionLevel errorCorrection = this.errorCorrectionLevel != null ? this.errorCorrectionLevel.level : null;
        if (errorCorrection != null) {
            return MapsKt.mapOf(
                    new Pair(charsetHint, charset),
                    new Pair(EncodeHintType.ERROR_CORRECTION, errorCorrection)
            );
        }
        return MapsKt.mapOf(
                new Pair(charsetHint, charset)
        );
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BarcodeImageProperties)) {
            return false;
        }
        BarcodeImageProperties otherProps = (BarcodeImageProperties) o;
        if (!Intrinsics.areEqual(this.contents, otherProps.contents)) {
            return false;
        }
        if (this.format != otherProps.format) {
            return false;
        }
        // The items are compared by reference, not with equals.
        if (this.errorCorrectionLevel != otherProps.errorCorrectionLevel) {
            return false;
        }
        if (this.frontColor != otherProps.frontColor) {
            return false;
        }
        return this.backgroundColor == otherProps.backgroundColor;
    }

    public final int hashCode() {
        int contentsHash = this.contents.hashCode() * 31;
        int hashCode = (this.format.hashCode() + contentsHash) * 31;
        BarcodeItem item = this.errorCorrectionLevel;
        // The constant 1024 stands where moduleSize would go, which keeps the hash consistent with
        // equals because equals ignores moduleSize.
        return (((((hashCode + (item == null ? 0 : item.hashCode())) * 31) + 1024) * 31 + this.frontColor) * 31) + this.backgroundColor;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BarcodeImageGeneratorProperties(contents=");
        builder.append(this.contents);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", qrCodeErrorCorrectionLevel=");
        builder.append(this.errorCorrectionLevel);
        builder.append(", size=");
        // Prints the constant 1024, not the current moduleSize or dimension.
        builder.append(1024);
        builder.append(", frontColor=");
        builder.append(this.frontColor);
        builder.append(", backgroundColor=");
        return builder.append(this.backgroundColor).append(")").toString();
    }
}
