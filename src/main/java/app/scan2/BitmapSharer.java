/*
 * Saves a bitmap as a PNG file in the app cache's images folder. It then turns that file into a
 * content Uri through FileProvider, using the context held by the RenderContext.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.render.RenderContext;
import app.data.ScanDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapSharer {
    public final RenderContext renderContext;
    public final ScanDataSource repository;

    public BitmapSharer(ScanDataSource dataSource, RenderContext renderContext) {
        this.repository = dataSource;
        this.renderContext = renderContext;
    }

    public final Uri saveBitmapToUri(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        RenderContext renderContext = this.renderContext;
        renderContext.getClass();
        File dir = new File(renderContext.context.getCacheDir(), "images");
        // The mkdirs result is ignored; if the folder cannot be made, opening the stream fails and
        // is caught below.
        dir.mkdirs();
        // The name is fixed, so each call overwrites the previous image.
        File file = new File(dir, "image.png");
        boolean saved = false;
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            // Write errors are only logged; saved stays false and null is returned.
            e.printStackTrace();
        }
        // compress returns false when encoding fails, so a file can exist on disk yet still yield
        // null.
        if (saved) {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // registered for the app, or getUriForFile throws.
            return FileProvider.getUriForFile(renderContext.context, renderContext.context.getPackageName() + ".fileprovider", file);
        }
        return null;
    }
}
