// Stand-in for the app's backend (not available): one request as the route classes read it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The method, path, query parameters, path parameters ({name} parts of a route), body, Bearer
 * token and headers of a request. The app's GET helpers send their JSON argument as ?json=...,
 * the others as the body; json() and body() read them.
 */
public class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public final String bodyText;
    /** The body as sent (an uploaded file's bytes stay whole). */
    public final byte[] bodyBytes;
    private final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            // The app writes "&&" in places: empty parts are skipped.
            for (String part : raw.split("&")) {
                if (part.isEmpty()) {
                    continue;
                }
                int eq = part.indexOf('=');
                String name = decode(eq < 0 ? part : part.substring(0, eq));
                query.put(name, eq < 0 ? "" : decode(part.substring(eq + 1)));
            }
        }
        this.bodyBytes = read(exchange.getRequestBody());
        this.bodyText = new String(bodyBytes, StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject object(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject body() {
        return object(bodyText);
    }

    /** The ?json= query parameter as an object (empty when there is none). */
    public JsonObject json() {
        return object(query.get("json"));
    }

    /** A path parameter, else a query parameter, else null. */
    public String param(String name) {
        return pathParams.containsKey(name) ? pathParams.get(name) : query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String token = auth.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : token;
    }
}
