package app.di;

import app.functions.BarcodeSupplier;

import app.generator.BarcodeFactory;

public final class LazyTextProvider implements BarcodeSupplier {
    public final int kind;
    public final String text;

    public LazyTextProvider(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BarcodeFactory.create(this.text);
            default:
                return BarcodeFactory.create(this.text);
        }
    }
}
