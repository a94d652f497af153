/*
 * Stand-in API server (test stand-in, not the real service) for the pharmacy-ordering app, on the
 * JDK's com.sun.net.httpserver. The app rewrites every request URL to this origin (system property
 * api.origin), so only the path counts: the same path answers alike whatever host the app wrote.
 * POSTed forms, multipart uploads, query strings and JSON bodies are read by Req; answers are
 * computed from the Store. A GET of a path no handler owns is a file download (images, zips, APK),
 * served from uploads or generated.
 *
 * Start: java -cp target/test-classes:<class path> stubserver.StandInServer [port]  (default 8080)
 * Tests: StandInServer s = StandInServer.start(0); System.setProperty("api.origin", s.origin());
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StandInServer {
    /** One endpoint: reads the request, answers a JSON object or a Raw reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: bytes, their type and extra headers. */
    public static final class Raw {
        final byte[] bytes;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by the path they are served from. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private StandInServer(Store store, int port) throws IOException {
        this.store = store;
        new UserApi(this).routes(routes);
        new CatalogApi(this).routes(routes);
        new OrderApi(this).routes(routes);
        new MineApi(this).routes(routes);
        new MapApi(this).routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on the port (0 = a free one) with the default seed. */
    public static StandInServer start(int port) {
        return start(port, Store.defaultSeed());
    }

    public static StandInServer start(int port, File seed) {
        try {
            return new StandInServer(new Store(seed), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.origin());
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), Req.readAll(ex.getRequestBody()));
            String param = ex.getRequestHeaders().getFirst("param"); // the older API's fields
            if (param != null) r.parseJson(java.net.URLDecoder.decode(param, "UTF-8"));
            Handler h = routes.get(r.path);
            if (h == null) {
                answer = r.method.equals("GET") ? download(r.path) : null;
            } else {
                synchronized (store) {
                    try {
                        answer = h.handle(r);
                    } catch (Store.Fail f) {
                        answer = Api.fail(f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            answer = Api.fail("服务器错误：" + e);
        }
        if (answer == null) {
            byte[] b = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, b.length);
            ex.getResponseBody().write(b);
            ex.close();
            return;
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(Store.M.writeValueAsBytes((JsonNode) answer), "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Content-Type", raw.type);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(200, raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /** Saves an upload under Uploadfile/<folder>/ and returns its relative path. */
    String saveUpload(String folder, Req r, String field) {
        byte[] b = r.files.get(field);
        if (b == null) throw new Store.Fail("请选择文件");
        String name = r.fileNames.get(field);
        String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".png";
        String path = "Uploadfile/" + folder + "/" + store.nextId() + ext;
        uploads.put("/SKB2BApi/" + path, b);
        uploads.put("/" + path, b);
        return path;
    }

    /** File downloads: an upload, else generated bytes by the file's kind. */
    private Raw download(String path) throws IOException {
        byte[] up = uploads.get(path);
        String p = path.toLowerCase();
        if (up != null) return new Raw(up, "application/octet-stream");
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")) return new Raw(PNG, "image/png");
        if (p.endsWith(".apk")) return new Raw(("stand-in apk " + path).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
        if (p.endsWith(".zip") || p.endsWith(".rar") || p.endsWith(".pdf")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("readme.txt"));
                zip.write(("stand-in file for " + path).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new Raw(bytes.toByteArray(), "application/zip");
        }
        return null;
    }

    /** The certificate export (JSON body): header param = URL-encoded {"Message":..}, body = the zip path. */
    Raw exportCertificate(String text, String path) throws IOException {
        ObjectNode param = Store.M.createObjectNode().put("Message", text);
        Raw raw = new Raw(path.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        raw.headers.put("param", URLEncoder.encode(param.toString(), "UTF-8"));
        return raw;
    }
}
