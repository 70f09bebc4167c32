// Stand-in for the app's backend (not available): launch paths (version, keys, time, splash ad,
// novice guides, notices dot).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Store: "versions" [{ver, body, downUrl, forced}], "signKey", "activities" [{id, typeId,
 * platformType, title, activityImg, url, enabled}], "noviceGuides" [{id, step, pics: [path]}],
 * "circulars" [{id, title, content, createTime, readBy: [userId]}].
 */
public class AppRoutes extends Routes {

    @Override
    protected void register() {
        // ?json={appId, channelCode, os, ver}: the newest version when it is newer than the app's
        // ver, else data null (no update).
        get("/api/appversion/up", r -> {
            String appVer = text(r.json(), "ver").isEmpty() ? r.header("ver") : text(r.json(), "ver");
            JsonObject latest = null;
            for (JsonElement e : store.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (latest == null || compareVersions(text(v, "ver"), text(latest, "ver")) > 0) {
                    latest = v;
                }
            }
            boolean newer = latest != null && compareVersions(text(latest, "ver"), appVer) > 0;
            return ok(newer ? latest : null);
        });
        get("/api/common/secretkey", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("signKey", store.signKey());
            return ok(data);
        });
        get("/api/common/systemtime", r -> ok(System.currentTimeMillis()));
        // ?typeId=&platformType=: the newest enabled activity of that type and platform.
        get("/api/activity", r -> {
            JsonObject found = null;
            for (JsonElement e : store.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("enabled").getAsBoolean() && text(a, "typeId").equals(r.param("typeId"))
                        && (r.param("platformType") == null || text(a, "platformType").equals(r.param("platformType")))
                        && (found == null || a.get("id").getAsInt() > found.get("id").getAsInt())) {
                    found = a;
                }
            }
            return ok(found == null ? null : without(found, "enabled"));
        });
        // ?step=N: the guide pictures of that step.
        get("/api/noviceGuide/typeNoviceGuides", r -> {
            JsonObject guide = store.find("noviceGuides", "step", r.param("step"));
            JsonArray details = new JsonArray();
            if (guide != null) {
                JsonArray pics = guide.getAsJsonArray("pics");
                for (int i = 0; i < pics.size(); i++) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", i + 1);
                    d.addProperty("sort", i);
                    d.add("pic", pics.get(i));
                    details.add(d);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("step", r.param("step"));
            data.add("noviceGuideDetailList", details);
            return ok(data);
        });
        // The newest notice the user has not read, or data null (the red dot on "mine").
        get("/api/circular/userindex", r -> {
            JsonObject user = currentUser(r);
            JsonObject newest = null;
            for (JsonElement e : store.list("circulars")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("readBy") || !c.getAsJsonArray("readBy").contains(user.get("id"))) {
                    if (newest == null || c.get("createTime").getAsLong() > newest.get("createTime").getAsLong()) {
                        newest = c;
                    }
                }
            }
            return ok(newest == null ? null : without(newest, "readBy"));
        });
    }

    /** Compares dotted version names by their numbers: "1.10" > "1.9" > "1.0" = "1". */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
