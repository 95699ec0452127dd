// Stand-in for the public product databases the program asks over the web: Open Food Facts,
// Open Beauty Facts, Open Pet Food Facts (product endpoint and the taxonomy files), MusicBrainz,
// the Cover Art Archive and Open Library, which cannot be reached here. A small HTTP server on
// this machine answers the requests of the program's Retrofit interfaces (app.api) and file
// fetcher from a data file (product-data.json beside this file): it looks each barcode up there
// and answers what it finds, or not found the way the real database does. The program reaches it
// when its setting "product_server_url" (app.network.RetrofitProvider) holds the server's address;
// each request then arrives as /<host of the real database>/<path>.
package productserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProductServer implements AutoCloseable {
    /** Where the data file is looked for when none is given: the source tree, then the class path. */
    public static final String DEFAULT_DATA_FILE = "stubs/productserver/product-data.json";

    private static final String FOOD_HOST = "world.openfoodfacts.org";
    private static final String BEAUTY_HOST = "world.openbeautyfacts.org";
    private static final String PET_FOOD_HOST = "world.openpetfoodfacts.org";
    private static final String MUSIC_HOST = "musicbrainz.org";
    private static final String COVER_HOST = "coverartarchive.org";
    private static final String BOOK_HOST = "openlibrary.org";
    private static final String IMAGES = "images";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final String root;

    private ProductServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
        this.root = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on the loopback port (0: a free one) with the data of dataFile. */
    public static ProductServer start(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Starts a server on the loopback port (0: a free one) with the default data file. */
    public static ProductServer start(int port) throws IOException {
        Path file = Paths.get(DEFAULT_DATA_FILE);
        if (Files.isRegularFile(file)) {
            return start(port, file);
        }
        InputStream stream = ProductServer.class.getResourceAsStream("product-data.json");
        if (stream == null) {
            throw new IOException("No data file: " + file.toAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private static ProductServer start(int port, JsonObject data) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "product-server");
            thread.setDaemon(true);
            return thread;
        });
        ProductServer productServer = new ProductServer(httpServer, executor, data);
        httpServer.createContext("/", productServer::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return productServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the program's "product_server_url" setting, e.g. "http://127.0.0.1:8080/". */
    public String getUrl() {
        return root + "/";
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            String host = parts[0];
            String rest = parts.length > 1 ? parts[1] : "";
            switch (host) {
                case FOOD_HOST:
                    if (rest.startsWith("data/taxonomies/") || rest.equals("labels.json")) {
                        taxonomy(exchange, rest.substring(rest.lastIndexOf('/') + 1));
                    } else {
                        product(exchange, "openfoodfacts", rest);
                    }
                    return;
                case BEAUTY_HOST:
                    product(exchange, "openbeautyfacts", rest);
                    return;
                case PET_FOOD_HOST:
                    product(exchange, "openpetfoodfacts", rest);
                    return;
                case MUSIC_HOST:
                    music(exchange, rest, query);
                    return;
                case COVER_HOST:
                    coverArt(exchange, rest);
                    return;
                case BOOK_HOST:
                    books(exchange, rest, query);
                    return;
                case IMAGES:
                    image(exchange, rest);
                    return;
                default:
                    notFound(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    /** api/v2/product/{code}: the product, or 404 with status 0 as Open Food Facts answers. */
    private void product(HttpExchange exchange, String database, String rest) throws IOException {
        if (!rest.startsWith("api/v2/product/")) {
            notFound(exchange);
            return;
        }
        // Only the path is read: query parameters such as fields are ignored and the whole stored
        // product is sent, while Open Food Facts trims the product to the fields asked for.
        String code = rest.substring("api/v2/product/".length()).replaceFirst("\\.json$", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        JsonElement product = object(database).get(code);
        if (product == null) {
            answer.addProperty("status", 0);
            answer.addProperty("status_verbose", "product not found");
            sendJson(exchange, 404, answer);
            return;
        }
        answer.addProperty("status", 1);
        answer.addProperty("status_verbose", "product found");
        answer.add("product", product);
        sendJson(exchange, 200, answer);
    }

    private void taxonomy(HttpExchange exchange, String fileName) throws IOException {
        JsonElement file = object("taxonomies").get(fileName);
        if (file == null) {
            notFound(exchange);
        } else {
            sendJson(exchange, 200, file);
        }
    }

    /**
     * ws/2/release/?query=barcode:{code}: the releases with that barcode (none: count 0);
     * ws/2/release/{id}: the release with its tracks and rating, or 404.
     */
    private void music(HttpExchange exchange, String rest, Map<String, String> query) throws IOException {
        JsonObject releases = object("musicbrainz");
        if (rest.equals("ws/2/release/") || rest.equals("ws/2/release")) {
            String search = query.getOrDefault("query", "");
            JsonArray found = new JsonArray();
            if (search.startsWith("barcode:")) {
                // A barcode maps to at most one stored release, and anything after it in the query
                // stays in the key and misses; MusicBrainz can return several releases and parses
                // a full query.
                JsonElement release = releases.get(search.substring("barcode:".length()).trim());
                if (release != null) {
                    found.add(release.getAsJsonObject().get("search"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", found.size());
            answer.addProperty("offset", 0);
            answer.add("releases", found);
            sendJson(exchange, 200, answer);
            return;
        }
        // Always JSON with tracks and rating, whatever inc asks for, while MusicBrainz answers XML
        // unless JSON is requested and adds tracks and ratings only when inc names them.
        if (rest.startsWith("ws/2/release/")) {
            JsonObject release = releaseById(rest.substring("ws/2/release/".length()));
            if (release != null) {
                JsonObject answer = release.getAsJsonObject("release").deepCopy();
                answer.add("id", release.getAsJsonObject("search").get("id"));
                answer.add("title", release.getAsJsonObject("search").get("title"));
                sendJson(exchange, 200, answer);
                return;
            }
        }
        notFound(exchange);
    }

    /** release/{id}: the release's front cover (served under /images), or 404 without one. */
    private void coverArt(HttpExchange exchange, String rest) throws IOException {
        JsonObject release = rest.startsWith("release/") ? releaseById(rest.substring("release/".length())) : null;
        if (release == null || !release.has("cover")) {
            notFound(exchange);
            return;
        }
        // The full image and both thumbnails point at the same file on this server, while the
        // Cover Art Archive links separate sizes.
        String image = root + "/" + IMAGES + "/" + release.get("cover").getAsString();
        JsonObject thumbnails = new JsonObject();
        thumbnails.addProperty("large", image);
        thumbnails.addProperty("small", image);
        JsonObject front = new JsonObject();
        front.addProperty("image", image);
        front.addProperty("front", true);
        front.add("thumbnails", thumbnails);
        JsonArray images = new JsonArray();
        images.add(front);
        JsonObject answer = new JsonObject();
        answer.add("images", images);
        sendJson(exchange, 200, answer);
    }

    /** api/books?bibkeys=ISBN:{isbn}: an object keyed by the bibkeys found, empty when none. */
    private void books(HttpExchange exchange, String rest, Map<String, String> query) throws IOException {
        if (!rest.equals("api/books")) {
            notFound(exchange);
            return;
        }
        JsonObject answer = new JsonObject();
        // Always a plain JSON object, whatever format or jscmd says, while Open Library answers
        // JavaScript unless format=json is given.
        for (String key : query.getOrDefault("bibkeys", "").split(",")) {
            String isbn = key.trim().replaceFirst("^ISBN:", "");
            JsonElement book = object("openlibrary").get(isbn);
            if (book != null) {
                answer.add(key.trim(), book);
            }
        }
        sendJson(exchange, 200, answer);
    }

    private void image(HttpExchange exchange, String name) throws IOException {
        JsonElement image = object("images").get(name);
        if (image == null) {
            notFound(exchange);
        } else {
            send(exchange, 200, "image/png", Base64.getDecoder().decode(image.getAsString()));
        }
    }

    private JsonObject releaseById(String id) {
        for (Map.Entry<String, JsonElement> entry : object("musicbrainz").entrySet()) {
            JsonObject release = entry.getValue().getAsJsonObject();
            if (id.equals(release.getAsJsonObject("search").get("id").getAsString())) {
                return release;
            }
        }
        return null;
    }

    private JsonObject object(String name) {
        JsonObject object = data.getAsJsonObject(name);
        return object == null ? new JsonObject() : object;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        // Any {server} in the stored JSON becomes this server's root, so links in the data lead
        // back here rather than to the real hosts.
        String text = json.toString().replace("{server}", root);
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    /**
     * Runs the server until the process ends. Arguments: [port (0 or none: a free one)] [data
     * file]. Prints the address to put into the "product_server_url" setting.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ProductServer productServer = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Product server on " + productServer.getUrl());
    }
}
