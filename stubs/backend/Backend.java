// Replacement for the app's HTTP backend, which can't be had here: a small in-memory server on a
// free local port. It routes by path (the host is ignored), answers in the envelope the app reads
// ({"result", "message", "data", "total_count"}), keeps its state per resource in memory, seeded
// from seed.json beside this file, so that what one call writes the next one reads.
// start() points the app at it through the system property cheyidao.api.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** One path of the API: the request's parameters in, the envelope out. */
    public interface Route {
        JsonObject handle(Map<String, String> params);
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject state;
    /** The file parts of the request being handled (multipart uploads), by part name. */
    private final Map<String, byte[]> files = new HashMap<>();

    private Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        System.setProperty("cheyidao.api", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("cheyidao.api");
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The records of one resource, e.g. "members"; the list the server reads and writes. */
    public synchronized JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && value != null && value.equals(row.get(key).getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The bytes of the file part {@code name} of the request being handled, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** A field of a record as text; "" when the record or the field is missing or null. */
    public static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** The next free numeric id of a table: one above the largest there. */
    static String nextId(Backend b, String table, String key) {
        int max = 0;
        for (JsonElement e : b.table(table)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    public static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", 1);
        envelope.addProperty("message", "成功");
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        if (data instanceof JsonArray) {
            envelope.addProperty("total_count", ((JsonArray) data).size());
        }
        return envelope;
    }

    public static JsonObject fail(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", 0);
        envelope.addProperty("message", message);
        return envelope;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(body.toString("UTF-8"), params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + 9), params, parts);
        }
        Route route = routes.get(exchange.getRequestURI().getPath());
        JsonObject answer;
        synchronized (this) {
            files.clear();
            files.putAll(parts);
            answer = route == null ? null : route.handle(params);
        }
        byte[] out = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A multipart/form-data body: text parts go to params; file parts go to files, and params maps
     * their name to the file name.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int end = indexOf(body, delimiter, headerStart);
            if (end < 0 || headerStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, end - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.put(name, content);
                params.put(name, fileName);
            }
            start = end;
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
