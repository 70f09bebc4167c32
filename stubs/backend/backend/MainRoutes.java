// Stand-in for the app's backend (not available): paths of the main screen's three tabs (home,
// achievement, mine).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Store: "carousels" [{id, type (2 pad, 4 phone), image, url, enabled}]; "indexActivities" [{id,
 * type, platformType, enable, title, activityImg, jumpType (1 web page, 0 course as
 * {"coruseId","type"}), url}]; "openClass" {display, baseCount, reservedBy: [userId], createSource,
 * bigTitle, title, description, picUrl}; "sysSettings" [{name, value}]; "bills" [{id, userId, type
 * (1 spent), total, lessonName, createTime}]; "certificates" [{id, userId, certificateName,
 * certificate_status (1 received), content, lessonName, billTotal, imgUrl, createTime}];
 * "lessonReminders" [{id, userId, kind ("online" | "offline"), learned, coursesId, className,
 * lessonsName, coverImageSmall, unlockTime, schoolName, classRoom, startTime (dates as text)}]. It reads "orders"
 * (OrderRoutes) and the courses and course records of CourseRoutes, in that class's views.
 * Records of a user are read through the request's Bearer token.
 */
public class MainRoutes extends Routes {

    @Override
    protected void register() {
        // ?type=N: the enabled carousel pictures of that type (no token).
        get("/api/carousels/enabled", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : records("carousels")) {
                if (text(c, "type").equals(r.param("type")) && c.get("enabled").getAsBoolean()) {
                    data.add(without(c, "type", "enabled"));
                }
            }
            return ok(data);
        });
        // ?json={size, page, search: [{key, operation: eq, value}], sorts: [{orderField, orderType}]}
        get("/api/activity/getIndexActivity", r -> ok(page(search(records("indexActivities"), r.json()), r.json())));
        // The open-class card for the user of the path: shown (display 1) until the user reserved.
        get("/api/openclassconf/get/{userId}", r -> {
            currentUser(r);
            JsonObject conf = store.data.has("openClass") ? store.data.getAsJsonObject("openClass") : null;
            if (conf == null) {
                return ok(null);
            }
            JsonArray reserved = conf.has("reservedBy") ? conf.getAsJsonArray("reservedBy") : new JsonArray();
            JsonObject data = without(conf, "baseCount", "reservedBy");
            boolean mine = false;
            for (JsonElement e : reserved) {
                mine |= e.getAsString().equals(r.param("userId"));
            }
            data.addProperty("display", mine ? 0 : conf.get("display").getAsInt());
            data.addProperty("count", conf.get("baseCount").getAsInt() + reserved.size());
            return ok(data);
        });
        // ?name=X: the value of that system setting.
        get("/api/sys/setting/", r -> {
            JsonObject s = store.find("sysSettings", "name", r.param("name"));
            return s == null ? reply(404, "没有该设置", null) : ok(s.get("value"));
        });
        get("/api/bills", r -> {
            List<JsonObject> bills = ofUser("bills", currentUser(r));
            bills.sort(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed());
            return ok(withoutUser(bills));
        });
        get("/api/certificate/", r -> {
            List<JsonObject> list = ofUser("certificates", currentUser(r));
            list.sort(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed());
            return ok(withoutUser(list));
        });
        // The user's course records (CourseRoutes' view), pinned (top) ones first, then newest.
        get("/api/user/courses", r -> {
            JsonObject user = currentUser(r);
            CourseRoutes.enrol(store, user);
            List<JsonObject> list = ofUser("courseRecords", user);
            list.sort(Comparator.comparing((JsonObject c) -> !c.get("top").getAsBoolean())
                    .thenComparing(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed()));
            JsonArray data = new JsonArray();
            for (JsonObject c : list) {
                data.add(CourseRoutes.recordView(store, c));
            }
            return ok(data);
        });
        // The ad's course: {courseRecord} when the user holds it, else {courses}.
        get("/api/user/courserecord/{courseId}", r -> {
            JsonObject user = currentUser(r);
            CourseRoutes.enrol(store, user);
            JsonObject record = CourseRoutes.recordOf(store, user, r.param("courseId"));
            JsonObject course = store.find("courses", "id", r.param("courseId"));
            if (course == null) {
                return reply(404, "课程不存在", null);
            }
            JsonObject data = new JsonObject();
            if (record != null) {
                data.add("courseRecord", CourseRoutes.recordView(store, record));
            } else {
                data.add("courses", CourseRoutes.courseView(store, course));
            }
            return ok(data);
        });
        // The classic (featured) courses, no token.
        get("/api/courses/simple/classic", r -> {
            JsonArray content = new JsonArray();
            for (JsonObject c : records("courses")) {
                if (c.has("classic") && c.get("classic").getAsBoolean()) {
                    content.add(CourseRoutes.courseView(store, c));
                }
            }
            JsonObject data = new JsonObject();
            data.add("content", content);
            return ok(data);
        });
        // ?json={"status":N}: the user's orders in that status.
        get("/api/orders", r -> {
            String status = text(r.json(), "status");
            JsonArray data = new JsonArray();
            for (JsonObject o : ofUser("orders", currentUser(r))) {
                if (status.isEmpty() || text(o, "status").equals(status)) {
                    JsonObject order = without(o, "userId");
                    JsonObject course = store.find("courses", "id", text(o, "courseId"));
                    order.add("course", course == null ? null : CourseRoutes.courseView(store, course));
                    data.add(order);
                }
            }
            return ok(data);
        });
        // The online lessons still to learn: {result: [...]}.
        get("/api/lessonrecord/unLearnedOnline", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject l : ofUser("lessonReminders", currentUser(r))) {
                if (text(l, "kind").equals("online") && !l.get("learned").getAsBoolean()) {
                    result.add(without(l, "userId", "kind", "learned"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return ok(data);
        });
        // The next offline class that has not begun, or data null.
        get("/api/lessonrecord/unLearnedUnderline", r -> {
            JsonObject next = null;
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            for (JsonObject l : ofUser("lessonReminders", currentUser(r))) {
                String start = text(l, "startTime");
                if (text(l, "kind").equals("offline") && start.compareTo(now) > 0
                        && (next == null || start.compareTo(text(next, "startTime")) < 0)) {
                    next = l;
                }
            }
            return ok(next == null ? null : without(next, "userId", "kind", "learned"));
        });
    }

    private List<JsonObject> records(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> ofUser(String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(list)) {
            if (text(o, "userId").equals(text(user, "id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray withoutUser(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(without(o, "userId"));
        }
        return out;
    }

    /** The records matching every "eq" condition of the query's search, in its sort order. */
    static List<JsonObject> search(List<JsonObject> records, JsonObject query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            boolean match = true;
            if (query.has("search")) {
                for (JsonElement e : query.getAsJsonArray("search")) {
                    JsonObject s = e.getAsJsonObject();
                    match &= text(o, text(s, "key")).equals(text(s, "value"));
                }
            }
            if (match) {
                out.add(o);
            }
        }
        if (query.has("sorts")) {
            for (JsonElement e : query.getAsJsonArray("sorts")) {
                String field = text(e.getAsJsonObject(), "orderField");
                Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.has(field) ? o.get(field).getAsDouble() : 0);
                out.sort("desc".equals(text(e.getAsJsonObject(), "orderType")) ? by.reversed() : by);
            }
        }
        return out;
    }

    /** One page {content, totalElements, totalPages, number, size} of the records (size 10 if unset). */
    static JsonObject page(List<JsonObject> records, JsonObject query) {
        int size = text(query, "size").isEmpty() ? 10 : Integer.parseInt(text(query, "size"));
        int number = text(query, "page").isEmpty() ? 0 : Integer.parseInt(text(query, "page"));
        JsonArray content = new JsonArray();
        for (int i = number * size; i < Math.min(records.size(), (number + 1) * size); i++) {
            content.add(records.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("totalElements", records.size());
        data.addProperty("totalPages", (records.size() + size - 1) / size);
        data.addProperty("number", number);
        data.addProperty("size", size);
        return data;
    }
}
