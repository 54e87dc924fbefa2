/*
 * Stand-in for the app's backend servers, which cannot be had here. One process serves, from the
 * in-memory Store: the API on 9181 (any *.action path, dispatched on the form field cmd, plus
 * get_version.action and the files it lists), the room dispatcher on 9182 and the room chat
 * server on 9183, uploads on 8181, music search and its files on 8888, WeChat Pay orders on 9191
 * and Alipay orders on 9083. Every answer is computed from the state. The API and the uploads are
 * served over TLS, with the key in the keystore that -Dstubs.keystore names (the build makes it).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer implements AutoCloseable {

    public static final String HOST = "127.0.0.1";
    private static final String REGISTRY_KEY = "gv.stubserver";
    static final Path SEED = Paths.get(System.getProperty("stubs.seed", "stubs/server/seed.json"));
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Api api;
    public final RoomServer rooms;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public StubServer(Store store) throws IOException {
        this.store = store;
        this.api = new Api(this);
        this.rooms = new RoomServer(store, 9183);
        Media.addFiles(this);
        serve(9181, true, api::handle);
        serve(9182, false, api::dispatcher);
        serve(8181, true, api::upload);
        serve(8888, false, api::music);
        serve(9191, false, api::wechatOrder);
        serve(9083, false, api::alipayOrder);
    }

    /**
     * Starts a server on this machine's ports with the seed's state, closing one that an earlier
     * start in this JVM left running.
     */
    public static synchronized StubServer start() throws IOException {
        Object previous = System.getProperties().get(REGISTRY_KEY);
        if (previous instanceof AutoCloseable) {
            try {
                ((AutoCloseable) previous).close();
            } catch (Exception ignored) {
            }
        }
        StubServer server = new StubServer(Store.load(SEED));
        System.getProperties().put(REGISTRY_KEY, server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server running on " + HOST + " (9181, 9182, 9183, 8181, 8888, 9191, 9083)");
    }

    interface Route {
        void handle(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException;
    }

    private void serve(int port, boolean tls, Route route) throws IOException {
        HttpServer server;
        if (tls) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(HOST, port), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            server = https;
        } else {
            server = HttpServer.create(new InetSocketAddress(HOST, port), 50);
        }
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                byte[] body = readAll(exchange.getRequestBody());
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), form);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                }
                route.handle(exchange, form, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        servers.add(server);
    }

    private static javax.net.ssl.SSLContext tls;

    /**
     * The TLS context of the servers, with the key that the build made for this machine's host
     * names. It is read once and serves every TLS port of every server started after.
     */
    private static synchronized javax.net.ssl.SSLContext tlsContext() throws IOException {
        if (tls != null) {
            return tls;
        }
        char[] password = "changeit".toCharArray();
        try (InputStream in = java.nio.file.Files.newInputStream(Paths.get(System.getProperty("stubs.keystore", "target/tls/server.p12")))) {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            javax.net.ssl.KeyManagerFactory factory = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            tls = context;
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        rooms.close();
    }

    static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                form.put(key, value);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void json(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Serves a file that the server holds, or 404.
     */
    void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        name = name.substring(name.lastIndexOf('/') + 1);
        byte[] bytes = files.get(URLDecoder.decode(name, "UTF-8"));
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", bytes);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
