package app.history;

import functions.BarcodeSupplier;

import model.BarcodeItem;

import parsing.BarcodeFactory;

/**
 * Builds the parsed barcode from scanned contents and format, only when get is called.
 */
public final class ScanParseTask implements BarcodeSupplier {
    public final int kind;
    public final String contents;
    public final String format;
    public final BarcodeItem easyFactory;

    public ScanParseTask(String contents, String format, BarcodeItem easyFactory, int kind) {
        this.kind = kind;
        this.contents = contents;
        this.format = format;
        this.easyFactory = easyFactory;
    }

    @Override
    public final Object get() {
        String format = this.format;
        String contents = this.contents;
        BarcodeItem easyFactory = this.easyFactory;
        // Both kinds call the same factory with the same arguments, so kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                return BarcodeFactory.create(contents, format, easyFactory);
            default:
                return BarcodeFactory.create(contents, format, easyFactory);
        }
    }
}
