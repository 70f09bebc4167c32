// Stand-in for the app's backend (not available): base of the route classes, one per area.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class named backend.*Routes that extends this one is found by the server and asked to
 * register() its paths with get/post/put/delete/any. A path may hold {name} parts, read with
 * Request.param(name). Helpers: ok/reply for the app's {code, msg, data} replies, currentUser for
 * the Bearer token's user, md5 as the app computes its secretKey values.
 */
public abstract class Routes {
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        /** The path with each {name} part as the highest character: literal parts sort first. */
        final String order;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.order = path.replaceAll("\\{\\w+\\}", "\uffff");
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last))).append("/?");
            this.pattern = Pattern.compile(regex.toString());
        }

        boolean matches(Request request) {
            if (!method.equals("*") && !method.equals(request.method)) {
                return false;
            }
            Matcher m = pattern.matcher(request.path);
            if (!m.matches()) {
                return false;
            }
            for (int i = 0; i < names.size(); i++) {
                request.pathParams.put(names.get(i), m.group(i + 1));
            }
            return true;
        }
    }

    protected Store store;
    final List<Route> routes = new ArrayList<>();

    /** Registers this area's paths. */
    protected abstract void register();

    protected void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    protected void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    protected void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    protected void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    /** Any method. */
    protected void any(String path, Handler h) {
        routes.add(new Route("*", path, h));
    }

    /**
     * A GET path ending in a numeric id, read as "id" (so that ".../classic" or
     * "/api/lessonrecord/unLearnedOnline" stay other routes').
     */
    protected void numeric(String prefix, Handler h) {
        for (int d = 0; d <= 9; d++) {
            final String digit = String.valueOf(d);
            get(prefix + digit, r -> {
                r.pathParams.put("id", digit);
                return h.handle(r);
            });
            get(prefix + digit + "{rest}", r -> {
                r.pathParams.put("id", digit + r.param("rest"));
                return h.handle(r);
            });
        }
    }

    // ----- replies -----

    protected static Reply ok(Object data) {
        return Reply.of(200, "成功", data);
    }

    protected static Reply reply(int code, String msg, Object data) {
        return Reply.of(code, msg, data);
    }

    /** The user of the request's Bearer token; without a valid token the request ends with HTTP 401. */
    protected JsonObject currentUser(Request request) {
        JsonObject user = store.userOfToken(request.token());
        if (user == null) {
            throw Reply.status(401, "未登录或登录已过期");
        }
        return user;
    }

    // ----- values -----

    /** Lowercase hex MD5 of the UTF-8 text, as the app's MD5Util.MD5Encode gives it. */
    protected static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field as a whole number ("12", 12.0 or "12.5" give 12); 0 when missing or not a number. */
    protected static int number(JsonObject o, String field) {
        String t = text(o, field);
        try {
            return t.isEmpty() ? 0 : (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The field as text ("" when absent or null). */
    protected static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the record without the named fields (e.g. a user without its password). */
    protected static JsonObject without(JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }
}
