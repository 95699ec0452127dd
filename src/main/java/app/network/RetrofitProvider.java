/*
 * Creates Retrofit instances that share one lazily built OkHttpClient with fixed timeouts and a
 * User-Agent header. build passes the base URL through resolveUrl, which reads the override
 * setting on every call. A change of setting therefore reaches only Retrofit instances built
 * afterwards. ImageLoader uses the same client but does not apply the override.
 */
package app.network;

import android.content.Context;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the product databases, all on one OkHttp client.
 *
 * The setting "product_server_url" (default SharedPreferences) overrides every database address:
 * when it holds a root such as "http://127.0.0.1:8080/", a base URL
 * "https://world.openfoodfacts.org/" becomes "http://127.0.0.1:8080/world.openfoodfacts.org/",
 * so one server on this machine can stand for all the databases.
 */
public final class RetrofitProvider {
    public static final String PRODUCT_SERVER_URL_KEY = "product_server_url";

    private static final String USER_AGENT = "BarcodeScanner/1.0 (Android)";

    /**
     * Created on the first getClient call and reused afterwards. The synchronized getter keeps two
     * threads from each building one.
     */
    private static OkHttpClient client;

    private RetrofitProvider() {
    }

    /**
     * Each call makes a new Retrofit. Retrofit rejects a base URL not ending in "/", so url's path
     * must end in "/" whether or not the override applies.
     */
    public static Retrofit build(Context context, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolveUrl(context, baseUrl))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The address to use for url: url itself, or its host and path under the server of the
     * override setting.
     */
    public static String resolveUrl(Context context, String url) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(PRODUCT_SERVER_URL_KEY, null);
        if (server == null || server.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Adds a missing trailing slash so the host does not run into the server path.
        String root = server.endsWith("/") ? server : server + "/";
        // Scheme, port, user info and fragment of url are dropped; only the host, encoded path and
        // encoded query carry over. For example, server "S", host "h", path "/api/" and query
        // "q=1" give "S/h/api/?q=1".
        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
        // The query keeps its encoding and gets its "?" back only when url had one.
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        return root + uri.getHost() + path + query;
    }

    /**
     * The client every request of the program goes through; MusicBrainz refuses requests without
     * a User-Agent naming the application.
     */
    public static synchronized OkHttpClient getClient() {
        // Timeouts are 15 seconds to connect and 30 seconds between reads.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // header() replaces any User-Agent the request already carried instead of
                        // adding a second one.
                        Request request = chain.request().newBuilder().header("User-Agent", USER_AGENT).build();
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }
}
