package app.velrivex;

import app.scan2.BitmapEncoder;
import app.scan2.BitmapSharer;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

/**
 * Writes bitmap to uri through the session's image store, in the BitmapEncoder format of the same
 * id: kind 0 JPEG, any other kind PNG. The result is true only when the write reports success.
 */
public final class BitmapSaveTask implements Function0 {
    public final Bitmap bitmap;
    public final ScanSession session;
    public final Uri uri;
    public final int kind;

    public BitmapSaveTask(Bitmap bitmap, ScanSession scanSession, Uri uri, int kind) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.session = scanSession;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Bitmap bitmap = this.bitmap;
                boolean written = false;
                // A null bitmap writes nothing and yields false.
                if (bitmap != null) {
                    BitmapSharer bitmapSharer = session.bitmapSharer;
                    Uri uri = this.uri;
                    written = bitmapSharer.repository.writeToUri(uri, new BitmapEncoder(bitmap, 0));
                }
                return Boolean.valueOf(written);
            }
            default: {
                Bitmap bitmap = this.bitmap;
                boolean written = false;
                if (bitmap != null) {
                    BitmapSharer bitmapSharer = session.bitmapSharer;
                    Uri uri = this.uri;
                    written = bitmapSharer.repository.writeToUri(uri, new BitmapEncoder(bitmap, 1));
                }
                return Boolean.valueOf(written);
            }
        }
    }
}
