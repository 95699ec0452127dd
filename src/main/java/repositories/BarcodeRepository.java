/*
 * Caches downloaded reference files under files/taxonomies. A cached file younger than a week is
 * returned as it is; otherwise the file is downloaded to a side file that replaces the cache only
 * when complete. Calls are synchronized, so two threads never write the same side file at once.
 * Callers always get a File and must check exists().
 */
package repositories;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network.RetrofitProvider;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the reference files of the food analysis (the additives, allergens, countries and
 * labels taxonomies of Open Food Facts) and keeps them in the app's files, so each is downloaded
 * once a week at most. Not a database, whatever the DI name (AppDatabase) says.
 */
public final class BarcodeRepository {
    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public final Context context;

    public BarcodeRepository(Context context) {
        this.context = context;
    }

    /**
     * The local copy of url under fileName. A copy older than a week is downloaded again; when
     * the download fails the old copy is kept. Without any copy the returned file does not exist.
     * Blocks: call it off the main thread.
     */
    public synchronized File getFile(String fileName, String url) {
        File directory = new File(context.getFilesDir(), "taxonomies");
        File file = new File(directory, fileName);
        // Age is judged by the modification time, which the rename below carries over from the
        // freshly written side file.
        if (file.exists() && System.currentTimeMillis() - file.lastModified() < MAX_AGE_MILLIS) {
            return file;
        }
        // When the directory cannot be made, no download is tried and the stale or missing file is
        // returned.
        if (!directory.exists() && !directory.mkdirs()) {
            return file;
        }
        // Writing to a separate file means a failed or partial download never overwrites the copy
        // in use.
        File download = new File(directory, fileName + ".download");
        Request request = new Request.Builder().url(RetrofitProvider.resolveUrl(context, url)).build();
        try (Response response = RetrofitProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // An HTTP error or a missing body keeps the old copy. The try-with-resources closes
            // the response on every path.
            if (!response.isSuccessful() || body == null) {
                return file;
            }
            try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(download)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            if (!download.renameTo(file)) {
                download.delete();
            }
        } catch (IOException | IllegalArgumentException e) {
            download.delete();
        }
        return file;
    }
}
