// Stand-in for the app's backend (not available): the replacement server's in-memory store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows, kept in memory. The seed file (stubs/backend/seed.json, or the file
 * named by the system property "lilyenglish.seed") fills the JSON root: named lists of records
 * ("users", "versions", ...) and single settings ("signKey", "maintenance", ...). Each route class
 * reads and changes the records it serves. Tokens and SMS codes are made at run time.
 */
public class Store {
    public final JsonObject data;
    /** token -> {userId, expires} */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** phone -> {code, purpose, time} */
    private final Map<String, JsonObject> smsCodes = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** A store filled from the seed file. */
    public static Store seeded() {
        File file = seedFile();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file.getAbsolutePath(), e);
        }
    }

    /** Back to the seed, with no tokens or SMS codes: each test starts from the same store. */
    public synchronized void reset() {
        for (String key : new ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : seeded().data.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        tokens.clear();
        smsCodes.clear();
    }

    /** The folder of the seed file (stubs/backend): served files live in its "files" folder. */
    public static File folder() {
        return seedFile().getAbsoluteFile().getParentFile();
    }

    private static File seedFile() {
        String named = System.getProperty("lilyenglish.seed");
        if (named != null) {
            return new File(named);
        }
        // From the project folder or any folder below it.
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File seed = new File(dir, "stubs/backend/seed.json");
            if (seed.isFile()) {
                return seed;
            }
        }
        return new File("stubs/backend/seed.json");
    }

    /** The named list of records; an empty one is made when the seed has none. */
    public synchronized JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The record of the named list whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Adds record to the named list with the next free numeric id, and returns it. */
    public synchronized JsonObject add(String list, JsonObject record) {
        int id = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                id = Math.max(id, o.get("id").getAsInt());
            }
        }
        record.addProperty("id", id + 1);
        list(list).add(record);
        return record;
    }

    public synchronized String string(String name, String otherwise) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? otherwise : e.getAsString();
    }

    public synchronized boolean flag(String name) {
        JsonElement e = data.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The maintenance switch: while on, every path answers HTTP 503. */
    public synchronized void setMaintenance(boolean on) {
        data.addProperty("maintenance", on);
    }

    public String signKey() {
        return string("signKey", "");
    }

    // ----- users and tokens -----

    public JsonObject user(String username) {
        return find("users", "username", username);
    }

    /** A new token for user, valid for the seed's "tokenDays". */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("userId", user.get("id").getAsInt());
        t.addProperty("expires", System.currentTimeMillis() + tokenMillis());
        tokens.put(token, t);
        return token;
    }

    private long tokenMillis() {
        return Long.parseLong(string("tokenDays", "30")) * 24 * 3600 * 1000;
    }

    /** The user of an unexpired token, or null. */
    public synchronized JsonObject userOfToken(String token) {
        JsonObject t = token == null ? null : tokens.get(token);
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return find("users", "id", t.get("userId").getAsInt());
    }

    /** Makes the token last another "tokenDays"; false for an unknown or expired token. */
    public synchronized boolean renewToken(String token) {
        if (userOfToken(token) == null) {
            return false;
        }
        tokens.get(token).addProperty("expires", System.currentTimeMillis() + tokenMillis());
        return true;
    }

    /** Lets a token run out at once (tests of the expired-token paths). */
    public synchronized void expireToken(String token) {
        if (tokens.containsKey(token)) {
            tokens.get(token).addProperty("expires", 0L);
        }
    }

    // ----- SMS codes -----

    /** Keeps a new 6-digit code for phone and returns it. */
    public synchronized String newSmsCode(String phone, String purpose) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("purpose", purpose);
        c.addProperty("time", System.currentTimeMillis());
        smsCodes.put(phone, c);
        return code;
    }

    /** The last code sent to phone, or null. */
    public synchronized String smsCode(String phone) {
        JsonObject c = smsCodes.get(phone);
        return c == null ? null : c.get("code").getAsString();
    }

    /** When the last code went to phone (millis), or 0. */
    public synchronized long smsTime(String phone) {
        JsonObject c = smsCodes.get(phone);
        return c == null ? 0 : c.get("time").getAsLong();
    }

    /** True when code is the one last sent to phone; a matching code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String kept = smsCode(phone);
        if (kept == null || !kept.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }
}
