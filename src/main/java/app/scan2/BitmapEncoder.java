/*
 * Writes the held bitmap to whatever output stream it is given at quality 100, picking JPEG or PNG
 * by formatId. It returns Unit so it fits where a Kotlin one-argument function is expected.
 */
package app.scan2;

import android.graphics.Bitmap;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapEncoder implements Function1 {
    public final int formatId;
    public final Bitmap bitmap;

    public BitmapEncoder(Bitmap bitmap, int formatId) {
        this.formatId = formatId;
        this.bitmap = bitmap;
    }

    // Id 0 writes JPEG, any other id writes PNG
    @Override
    public final Object invoke(Object obj) {
        switch (formatId) {
            case 0:
                OutputStream outputStream = (OutputStream) obj;
                // A null stream fails here with Kotlin's null-parameter exception, before any
                // compress call.
                Intrinsics.checkNotNullParameter(outputStream, "it");
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                return Unit.INSTANCE;
            default:
                OutputStream outputStream2 = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream2, "it");
                // PNG is lossless, so the quality of 100 has no effect in this branch.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream2);
                return Unit.INSTANCE;
        }
    }
}
