/*
 * Runs one of three Uri writes picked by kind. Kinds 0 and 1 treat source as a BarcodeRepository
 * and payload as a barcode list, and write that list through the repository's export store with
 * two different writers. Any other kind treats source as text and payload as a ScanSession, and
 * writes the text through the session's bitmap sharer.
 */
package app.velrivex;

import app.barcode.handlers.ResultDispatcher;
import app.barcode.interactor.ViewActionHandler;
import app.scan2.BitmapSharer;
import app.scan2.ShortcutStore;

import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class UriTask implements Function0 {
    public final Object source;
    public final Uri uri;
    public final Object payload;
    public final int kind;

    public UriTask(Object source, Object payload, Uri uri, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // The casts rely on kind matching the objects given to the constructor; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ShortcutStore shortcutStore = ((BarcodeRepository) source).exportStore;
                List list = (List) payload;
                Uri uri = this.uri;
                // The writer's result is returned as is, whereas the default branch always boxes a
                // Boolean.
                return shortcutStore.repository.writeToUri(uri, new ResultDispatcher(list, 28));
            }
            case 1: {
                ShortcutStore shortcutStore = ((BarcodeRepository) source).exportStore;
                List list = (List) payload;
                Uri uri = this.uri;
                return shortcutStore.repository.writeToUri(uri, new ViewActionHandler(shortcutStore, 7, list));
            }
            default:
                String text = (String) source;
                boolean written = false;
                // A null text writes nothing and yields false.
                if (text != null) {
                    BitmapSharer bitmapSharer = ((ScanSession) payload).bitmapSharer;
                    Uri uri = this.uri;
                    written = bitmapSharer.repository.writeToUri(uri, new ResultDispatcher(text, 29));
                }
                return Boolean.valueOf(written);
        }
    }
}
