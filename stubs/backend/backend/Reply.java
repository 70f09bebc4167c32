// Stand-in for the app's backend (not available): a reply of the replacement server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP status, content type and body. A route returns one, or throws one to end early (for
 * example HTTP 401 for a missing token).
 */
public class Reply extends RuntimeException {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        super(null, null, false, false);
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A JSON reply with HTTP status 200. */
    public static Reply json(JsonElement json) {
        return json(200, json);
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The app's reply shape {code, msg, data}; data may be null, a JsonElement or any object Gson writes. */
    public static Reply of(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    /** An HTTP error status with {code: status, msg}. */
    public static Reply status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        return json(status, o);
    }
}
