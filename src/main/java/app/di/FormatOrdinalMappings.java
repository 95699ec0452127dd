/*
 * Builds three int tables in one static initializer, and each maps an index to that index plus
 * one. The 12-entry table becomes kindOrdinals. The other two are sized from
 * BarcodeFormat.values() and ContentType.values() and get 23 and 18 entries, which match the
 * counts of ordinals ServiceFactory switches on for those enums. Each store sits in its own try
 * that catches only NoSuchFieldError, which the JVM raises when a referenced enum constant is
 * missing at link time. A write past the end of a table is not caught and aborts class
 * initialization.
 */
package app.di;

import app.barcode.model.BarcodeFormat;
import app.barcodescanner.model.ContentType;

// Switch lookup tables for the enums; only the first table is kept.
public abstract class FormatOrdinalMappings {
    /**
     * Holds 1 through 12 at indices 0 through 11, so a lookup at index o yields o + 1; for
     * example, kindOrdinals[3] is 4. No entry keeps the default 0. It is assigned once, during
     * class initialization, and the array itself stays writable because final fixes only the
     * reference.
     */
    public static final int[] kindOrdinals;

    static {
        // The table is sized by the 12 constants of an unboxed enum, because index 11 is written
        // below.
        int[] orderMap = new int[12];
        // None of the twelve stores in this table reads an enum constant, and every index is below
        // the fixed length 12, so these try blocks never reach their catch.
        try {
            orderMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMap[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after all twelve stores, and JVM class initialization makes
        // the whole table visible to any later reader.
        kindOrdinals = orderMap;
        // The stores below reach index 22, so BarcodeFormat needs at least 23 constants. With
        // fewer, the first out-of-range store throws ArrayIndexOutOfBoundsException, which the
        // NoSuchFieldError catch does not stop.
        int[] formatMap = new int[BarcodeFormat.values().length];
        try {
            // Index 0 is written without first reading an enum field, unlike every later index of
            // this table.
            formatMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Reading BarcodeFormat.AZTEC is the step that can raise NoSuchFieldError. If it does,
            // the store on the next line is skipped and the slot keeps its default 0, so a lookup
            // of that ordinal gets 0 rather than 2.
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[13] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[14] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[16] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[17] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[18] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[19] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[20] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            formatMap[21] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            BarcodeFormat format = BarcodeFormat.AZTEC;
            // This is the last store of the table: ordinal 22 maps to 23, matching case 22 of the
            // BarcodeFormat switch in ServiceFactory.
            formatMap[22] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        // The stores below reach index 17, so ContentType must have at least 18 constants for
        // class initialization to finish.
        int[] groupMap = new int[ContentType.values().length];
        try {
            // As in the format table, index 0 skips the enum read, and every following slot
            // depends on ContentType.AGENDA resolving first.
            groupMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[13] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[14] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            groupMap[16] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentType type = ContentType.AGENDA;
            // Ordinal 17 maps to 18, the last slot written; any ContentType constants past the
            // eighteenth keep 0 in this table.
            groupMap[17] = 18;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
