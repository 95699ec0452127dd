/*
 * Room maps the six stored fields to columns of the Barcode table, and the typed getters turn the
 * stored names back into ZXing, ContentType and BarcodeItem values on every call. The country is
 * derived lazily: getCountry works it out on first use and caches it in transient fields. Room
 * ignores those fields and Java serialisation skips them, so a deserialised copy starts unresolved
 * and works the country out again. contents, type and name can be changed later; format, scan date
 * and error correction level are fixed once the object is built.
 */
package com.norrolia.barcodescanner.domain.entity.barcode;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.barcodescanner.model.ContentType;
import app.entity.BarcodeItem;
import app.entity.Country;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

/**
 * A scanned or created barcode, one row of the history. The scan date (epoch millis) is the key.
 * formatName is the ZXing BarcodeFormat name, type the ContentType name and errorCorrectionLevel
 * the BarcodeItem name; name is the user's label, "" when none.
 */
@Entity(tableName = "Barcode")
public final class Barcode implements Serializable {
    @NonNull
    @ColumnInfo(name = "contents")
    private String contents;

    @NonNull
    @ColumnInfo(name = "format_name")
    private final String formatName;

    /**
     * The scan time in milliseconds doubles as the row key, so two barcodes saved in the same
     * millisecond would share a key.
     */
    @PrimaryKey
    @ColumnInfo(name = "scan_date")
    private final long scanDate;

    @NonNull
    @ColumnInfo(name = "type")
    private String type;

    @NonNull
    @ColumnInfo(name = "error_correction_level")
    private final String errorCorrectionLevel;

    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    // Derived from contents and format; not stored, and found again after deserialisation.
    @Ignore
    private transient Country country;
    /**
     * Kept apart from country because null is a valid result: without this flag, a barcode with no
     * country would be looked up again on every getCountry call. After deserialisation it reads
     * false, which forces a fresh lookup.
     */
    @Ignore
    private transient boolean countryResolved;

    public Barcode(@NonNull String contents, @NonNull String formatName, long scanDate, @NonNull String type, @NonNull String errorCorrectionLevel, @NonNull String name) {
        this.contents = contents;
        this.formatName = formatName;
        this.scanDate = scanDate;
        this.type = type;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.name = name;
    }

    @NonNull
    public String getContents() {
        return contents;
    }

    public void setContents(@NonNull String contents) {
        this.contents = contents;
    }

    @NonNull
    public String getFormatName() {
        return formatName;
    }

    public long getScanDate() {
        return scanDate;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getErrorCorrectionLevel() {
        return errorCorrectionLevel;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public BarcodeFormat getBarcodeFormat() {
        // Enum.valueOf throws IllegalArgumentException unless formatName is the exact constant
        // name, for example "qr_code" fails. The three format tests below all go through this
        // call.
        return BarcodeFormat.valueOf(formatName);
    }

    public ContentType getBarcodeType() {
        return ContentType.fromName(type);
    }

    public BarcodeItem getQrCodeErrorCorrectionLevel() {
        return BarcodeItem.fromName(errorCorrectionLevel);
    }

    /** The country of origin of a product code, or null. */
    public Country getCountry() {
        if (!countryResolved) {
            updateCountry();
        }
        return country;
    }

    /** Finds the country again; called after the contents change. */
    public void updateCountry() {
        // Sets the flag even when the result is null and overwrites any earlier country.
        // setContents leaves the cache as it was, so a caller that changes the contents must call
        // this before getCountry reflects the change.
        country = Country.fromBarcode(contents, getBarcodeFormat());
        countryResolved = true;
    }

    /** EAN-13, EAN-8, UPC-A and UPC-E: the retail product codes a product lookup can use. */
    public boolean is1DProductBarcodeFormat() {
        // The three format lists do not overlap. ZXing formats in none of them, such as RSS_14,
        // make all three tests return false.
        switch (getBarcodeFormat()) {
            case EAN_13:
            case EAN_8:
            case UPC_A:
            case UPC_E:
                return true;
            default:
                return false;
        }
    }

    /** Codabar, Code 39, Code 93, Code 128 and ITF. */
    public boolean is1DIndustrialBarcodeFormat() {
        switch (getBarcodeFormat()) {
            case CODABAR:
            case CODE_39:
            case CODE_93:
            case CODE_128:
            case ITF:
                return true;
            default:
                return false;
        }
    }

    /** Aztec, Data Matrix, MaxiCode, PDF417 and QR Code. */
    public boolean is2DBarcodeFormat() {
        switch (getBarcodeFormat()) {
            case AZTEC:
            case DATA_MATRIX:
            case MAXICODE:
            case PDF_417:
            case QR_CODE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Barcode)) {
            return false;
        }
        Barcode barcode = (Barcode) other;
        // Compares every stored field and leaves out the cached country, so two copies with the
        // same scan date key but different names are unequal.
        return scanDate == barcode.scanDate && contents.equals(barcode.contents) && formatName.equals(barcode.formatName)
                && type.equals(barcode.type) && errorCorrectionLevel.equals(barcode.errorCorrectionLevel) && name.equals(barcode.name);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, each multiplied in by 31 in the same order, so equal
        // barcodes hash alike. Because contents, type and name have setters, a change through a
        // setter changes the hash as well.
        int result = contents.hashCode();
        result = result * 31 + formatName.hashCode();
        result = result * 31 + Long.hashCode(scanDate);
        result = result * 31 + type.hashCode();
        result = result * 31 + errorCorrectionLevel.hashCode();
        return result * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "Barcode(contents=" + contents + ", formatName=" + formatName + ", scanDate=" + scanDate + ", type=" + type
                + ", errorCorrectionLevel=" + errorCorrectionLevel + ", name=" + name + ")";
    }
}
