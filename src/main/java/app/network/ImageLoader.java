/*
 * Fetches pictures on a two-thread pool and applies them on the main thread. load must run on the
 * main thread since it touches the view: it tags the view with the url, clears it, and queues
 * download. download goes through RetrofitProvider's shared client and turns every failure into
 * null.
 */
package app.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a picture from the web (product photo, album cover, label logo) into an ImageView. The
 * view shows nothing until the picture arrives and stays hidden when it cannot be had. The url is
 * kept as the view's tag, so a recycled view only takes the picture it asked for last.
 */
public final class ImageLoader {
    /**
     * At most two downloads run at once; further calls wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * Posts results back to the UI thread, the only thread allowed to change views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url) {
        // The tag is set before anything else, so even an empty url cancels any earlier load still
        // in flight for this view.
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            MAIN.post(() -> {
                // A later load replaced the tag, so this older result is dropped. For example, a
                // row asks for A, is recycled and asks for B, then A arrives first and is ignored.
                if (!url.equals(imageView.getTag())) {
                    return;
                }
                if (bitmap == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    private static Bitmap download(String url) {
        Request request;
        try {
            // A malformed url makes the builder throw IllegalArgumentException, which is treated
            // as having no picture.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return null;
        }
        // try-with-resources closes the response on every path, including errors and non-2xx
        // statuses, which frees the connection.
        try (Response response = RetrofitProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream stream = body.byteStream()) {
                // decodeStream returns null for data it cannot decode, which hides the view the
                // same way a failed request does.
                return BitmapFactory.decodeStream(stream);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
