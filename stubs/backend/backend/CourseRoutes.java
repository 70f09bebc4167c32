// Stand-in for the app's backend (not available): course lists and details, the user's course
// records (enrolment, pinning, statistics), lesson maps and their lesson records, classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Store: "courses" [{id, name, type (3 free trial), level, classic, publish, price,
 * preferentialPrice, introduction, ccVid, updateTime, baseCount, evaluationAllowCount,
 * coverImageLarge, coverImageSmall, details: [image path], guideVid, guideCcVid, guideDetail,
 * resource {type 0 novel / 1 film, categoryName, categoryDetail, lessonName, tapeDuration}}],
 * "units" [{id, courseId, name, lessonIds}] (a course's lessons in no unit form a last unit),
 * "lessons" [{id, courseId, name, type, level, courseStage, extendType, lessonsDuration,
 * coverImageSmall}], "elements" [{id, lessonId, type, level}], "classes" [{id, courseId, name,
 * address, type (0 online, 1 offline), status (0 open, 1 full, 2 not begun), upperLimit, numbers,
 * startTime, teacherName}], "courseRecords" [{id, userId, courseId, classId, className,
 * classType, status (0 waiting for the class, 1 learning, 2 finished, 3 closed), top,
 * createTime, closeTime (text)}], "lessonRecords" [{id, userId, lessonId, courseRecordId, classId,
 * status (0 locked, 1 open, 2 expired), isAnswer, score, scoreLevel, start, createTime}] and
 * "elementRecords" [{id, lessonRecordId, elementId, count, status}]; it reads "orders".
 * A user holds a course once an order of it is paid, or at once for a free course (type 3): the
 * course record, its lesson records (the first lesson open) and their element records are made
 * when the user's records are next read (enrol).
 */
public class CourseRoutes extends Routes {
    static final int FREE_COURSE = 3;
    private static final long WEEK = 7 * 24 * 3600 * 1000L;

    @Override
    protected void register() {
        // ?json={page, size, search: [{key, operation istrue|like|eq, value}], sorts}: one page of
        // the courses (no token).
        get("/api/courses/simple/", r -> {
            JsonObject q = r.json();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : records("courses")) {
                if (matches(c, q)) {
                    found.add(c);
                }
            }
            sort(found, q);
            int size = q.has("size") ? q.get("size").getAsInt() : 10;
            int page = q.has("page") ? q.get("page").getAsInt() : 0;
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                content.add(courseView(store, found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("content", content);
            data.addProperty("totalElements", found.size());
            data.addProperty("number", page);
            data.addProperty("size", size);
            return ok(data);
        });
        // A course's details page: units with their lessons and the detail pictures (no token).
        numeric("/api/courses/simple/", r -> {
            JsonObject course = store.find("courses", "id", r.param("id"));
            if (course == null) {
                return reply(804, "课程不存在", null);
            }
            JsonObject data = courseView(store, course);
            data.add("units", units(course));
            JsonArray details = new JsonArray();
            if (course.has("details")) {
                for (JsonElement d : course.getAsJsonArray("details")) {
                    JsonObject detail = new JsonObject();
                    detail.add("content", d);
                    details.add(detail);
                }
            }
            data.add("courseDetails", details);
            return ok(data);
        });
        // ?json={id, lazy}: the course with its units and lessons, as the lesson map reads it.
        get("/api/courses/course", r -> {
            currentUser(r);
            JsonObject course = store.find("courses", "id", text(r.json(), "id"));
            if (course == null) {
                return reply(804, "课程不存在", null);
            }
            JsonObject data = courseView(store, course);
            data.addProperty("evaluationAllowCount", number(course, "evaluationAllowCount"));
            data.addProperty("firstTimeLastReplay", number(course, "firstTimeLastReplay"));
            for (String f : new String[]{"guideVid", "guideCcVid", "guideDetail"}) {
                data.addProperty(f, text(course, f));
            }
            JsonArray units = units(course);
            data.add("units", units);
            data.add("unitsLazy", units);
            return ok(data);
        });
        // The user's record of the course (a held course enrolled first), or data null.
        numeric("/api/coursesrecords/", r -> {
            JsonObject user = currentUser(r);
            enrol(store, user);
            JsonObject record = recordOf(store, user, r.param("id"));
            return ok(record == null ? null : recordView(store, record));
        });
        // {"id": courseRecordId}: that record is pinned to the top of the home page, no other.
        put("/api/coursesrecords/setTop", r -> {
            JsonObject user = currentUser(r);
            JsonObject record = store.find("courseRecords", "id", text(r.body(), "id"));
            if (record == null || !text(record, "userId").equals(text(user, "id"))) {
                return reply(404, "课程记录不存在", null);
            }
            for (JsonObject c : records("courseRecords")) {
                if (text(c, "userId").equals(text(user, "id"))) {
                    c.addProperty("top", c == record);
                }
            }
            return reply(200, "置顶成功", null);
        });
        // The lessons of the user's courses being learnt: all, open and not finished, finished.
        get("/api/courses/getUserCourseStatistics", r -> {
            JsonObject user = currentUser(r);
            enrol(store, user);
            int all = 0;
            int current = 0;
            int learnt = 0;
            for (JsonObject c : records("courseRecords")) {
                if (!text(c, "userId").equals(text(user, "id")) || number(c, "status") > 1) {
                    continue;
                }
                for (JsonObject lr : lessonRecordsOf(store, c)) {
                    all++;
                    if (number(lr, "isAnswer") == 1) {
                        learnt++;
                    } else if (number(lr, "status") == 1) {
                        current++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("lessonCount", all);
            data.addProperty("lessonCurrent", current);
            data.addProperty("learnLessonCount", learnt);
            return ok(data);
        });
        // The lesson records of one of the user's course records, in lesson map order.
        get("/api/lessonrecord/all/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject record = store.find("courseRecords", "id", r.param("id"));
            JsonArray data = new JsonArray();
            if (record != null && text(record, "userId").equals(text(user, "id"))) {
                for (JsonObject lr : lessonRecordsOf(store, record)) {
                    data.add(lessonRecordView(store, lr));
                }
            }
            return ok(data);
        });
        // The novel or film that goes with the course of the record, or data null.
        get("/api/lessonrecord/novelOrMovie/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject record = store.find("courseRecords", "id", r.param("id"));
            JsonObject course = record == null || !text(record, "userId").equals(text(user, "id"))
                    ? null : store.find("courses", "id", text(record, "courseId"));
            return ok(course == null || !course.has("resource") ? null : course.get("resource"));
        });
        // The classes of a course to choose from, newest first as the app asks (no token).
        get("/api/classes/all/{courseId}", r -> {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject c : records("classes")) {
                if (text(c, "courseId").equals(r.param("courseId"))) {
                    classes.add(c);
                }
            }
            classes.sort(Comparator.comparingInt((JsonObject c) -> number(c, "id")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject c : classes) {
                data.add(c);
            }
            return ok(data);
        });
        // The class of one of the user's course records, or data null.
        get("/api/classes/courserecord/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject record = store.find("courseRecords", "id", r.param("id"));
            JsonObject cls = record == null || !text(record, "userId").equals(text(user, "id"))
                    ? null : store.find("classes", "id", text(record, "classId"));
            return ok(cls);
        });
        // When each lesson of the class's course opens (a week apart from the class start) and
        // closes (a week later), in lesson map order.
        get("/api/classes/unlocktime/{id}", r -> {
            JsonObject cls = store.find("classes", "id", r.param("id"));
            JsonArray data = new JsonArray();
            if (cls != null) {
                long start = cls.get("startTime").getAsLong();
                for (JsonObject lesson : lessonsInOrder(store, store.find("courses", "id", text(cls, "courseId")))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("unlockTime", start + data.size() * WEEK);
                    t.addProperty("lockTime", start + (data.size() + 1) * WEEK);
                    data.add(t);
                }
            }
            return ok(data);
        });
    }

    // ----- enrolment -----

    /**
     * Makes the course records the user holds and has not got yet: those of paid orders and of
     * free courses ordered. Each comes with its lesson records (the first lesson open) and their
     * element records (the first element open).
     */
    public static void enrol(Store store, JsonObject user) {
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject course = store.find("courses", "id", text(order, "courseId"));
            boolean held = number(order, "status") == 1 || (course != null && number(course, "type") == FREE_COURSE);
            if (course != null && held && text(order, "userId").equals(text(user, "id"))
                    && recordOf(store, user, text(course, "id")) == null) {
                JsonObject cls = store.find("classes", "id", text(order, "classId"));
                enrol(store, user, course, cls != null ? cls : firstClass(store, course));
            }
        }
    }

    /** A new course record of the course in the class (may be null) for the user. */
    public static JsonObject enrol(Store store, JsonObject user, JsonObject course, JsonObject cls) {
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.add("courseId", course.get("id"));
        record.addProperty("classId", cls == null ? 0 : number(cls, "id"));
        record.addProperty("className", cls == null ? "" : text(cls, "name"));
        record.addProperty("classType", cls == null ? 0 : number(cls, "type"));
        boolean waiting = cls != null && cls.get("startTime").getAsLong() > now && number(course, "type") != FREE_COURSE;
        record.addProperty("status", waiting ? 0 : 1);
        record.addProperty("studyLessonsTotal", 0);
        record.addProperty("top", false);
        record.addProperty("createTime", now);
        record.addProperty("closeTime", "");
        store.add("courseRecords", record);
        boolean first = true;
        for (JsonObject lesson : lessonsInOrder(store, course)) {
            JsonObject lr = new JsonObject();
            lr.add("userId", user.get("id"));
            lr.add("lessonId", lesson.get("id"));
            lr.add("courseRecordId", record.get("id"));
            lr.add("classId", record.get("classId"));
            lr.addProperty("classProgressId", 0);
            lr.addProperty("status", first && !waiting ? 1 : 0);
            lr.addProperty("isAnswer", 0);
            lr.addProperty("score", 0);
            lr.addProperty("scoreLevel", "");
            lr.addProperty("start", 0);
            lr.addProperty("createTime", now);
            store.add("lessonRecords", lr);
            first = false;
            List<JsonObject> elements = elementsOf(store, lesson);
            for (int i = 0; i < elements.size(); i++) {
                JsonObject er = new JsonObject();
                er.add("lessonRecordId", lr.get("id"));
                er.add("elementId", elements.get(i).get("id"));
                er.addProperty("count", 0);
                er.addProperty("status", i == 0 ? 1 : 0);
                store.add("elementRecords", er);
            }
        }
        return record;
    }

    private static JsonObject firstClass(Store store, JsonObject course) {
        for (JsonElement e : store.list("classes")) {
            if (text(e.getAsJsonObject(), "courseId").equals(text(course, "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject recordOf(Store store, JsonObject user, String courseId) {
        for (JsonElement e : store.list("courseRecords")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "userId").equals(text(user, "id")) && text(c, "courseId").equals(courseId)) {
                return c;
            }
        }
        return null;
    }

    // ----- records as the app reads them -----

    /** A course as the lists read it: lessonsCount (when not set) and userCount computed. */
    public static JsonObject courseView(Store store, JsonObject course) {
        JsonObject c = without(course, "classic", "details", "resource");
        if (!c.has("lessonsCount")) {
            c.addProperty("lessonsCount", lessonsInOrder(store, course).size());
        }
        int users = 0;
        for (JsonElement e : store.list("courseRecords")) {
            users += text(e.getAsJsonObject(), "courseId").equals(text(course, "id")) ? 1 : 0;
        }
        c.addProperty("userCount", users);
        return c;
    }

    /**
     * A course record as OurCourseBean.DataBean / CourseRecordIdBean read it: its course, class
     * times, progress text and lesson records.
     */
    public static JsonObject recordView(Store store, JsonObject record) {
        JsonObject v = without(record, "userId", "courseId");
        JsonObject course = store.find("courses", "id", text(record, "courseId"));
        v.add("courses", course == null ? null : courseView(store, course));
        JsonObject cls = store.find("classes", "id", text(record, "classId"));
        long start = cls == null ? 0 : cls.get("startTime").getAsLong();
        v.addProperty("beginLessonTime", start);
        v.addProperty("studyStartTime", start);
        JsonArray lessons = new JsonArray();
        int open = 0;
        for (JsonObject lr : lessonRecordsOf(store, record)) {
            lessons.add(lessonRecordView(store, lr));
            open += number(lr, "status") == 1 || number(lr, "isAnswer") == 1 ? 1 : 0;
        }
        v.addProperty("lessonUnlock", "已解锁" + open + "/" + lessons.size() + "课时");
        v.add("lessonRecords", lessons);
        return v;
    }

    /** A lesson record as OurLearnBean.DataBean reads it: its lesson and element progress. */
    static JsonObject lessonRecordView(Store store, JsonObject lr) {
        JsonObject v = without(lr, "userId", "billTotal");
        JsonObject lesson = store.find("lessons", "id", text(lr, "lessonId"));
        int learnt = 0;
        int elements = 0;
        for (JsonElement e : store.list("elementRecords")) {
            JsonObject er = e.getAsJsonObject();
            if (text(er, "lessonRecordId").equals(text(lr, "id"))) {
                elements++;
                learnt += number(er, "count") > 0 ? 1 : 0;
            }
        }
        v.addProperty("elementsCount", elements);
        v.addProperty("learnCount", learnt);
        v.addProperty("count", learnt);
        v.addProperty("taskLockStatus", lr.has("taskLockStatus") ? number(lr, "taskLockStatus") : number(lr, "status") == 1 ? 1 : 0);
        v.addProperty("learnStatus", number(lr, "isAnswer"));
        v.addProperty("isReport", number(lr, "isAnswer"));
        v.addProperty("type", number(lesson, "type"));
        v.addProperty("updateTime", lr.has("createTime") ? lr.get("createTime").getAsLong() : 0);
        JsonObject l = new JsonObject();
        l.addProperty("id", number(lesson, "id"));
        l.addProperty("name", text(lesson, "name"));
        l.addProperty("type", number(lesson, "type"));
        l.addProperty("coverImageSmall", text(lesson, "coverImageSmall"));
        v.add("lessons", l);
        return v;
    }

    /** The course's units, each with its lessons (and their elements' ids and types). */
    private JsonArray units(JsonObject course) {
        JsonArray units = new JsonArray();
        List<JsonObject> rest = lessonsOfCourse(store, course);
        for (JsonObject u : records("units")) {
            if (text(u, "courseId").equals(text(course, "id"))) {
                JsonArray lessons = new JsonArray();
                for (JsonElement id : u.getAsJsonArray("lessonIds")) {
                    JsonObject lesson = store.find("lessons", "id", id.getAsString());
                    if (lesson != null) {
                        lessons.add(lessonView(lesson));
                        rest.remove(lesson);
                    }
                }
                units.add(unit(text(u, "name"), lessons));
            }
        }
        if (!rest.isEmpty()) {
            JsonArray lessons = new JsonArray();
            for (JsonObject lesson : rest) {
                lessons.add(lessonView(lesson));
            }
            units.add(unit(text(course, "name"), lessons));
        }
        return units;
    }

    private static JsonObject unit(String name, JsonArray lessons) {
        JsonObject unit = new JsonObject();
        unit.addProperty("name", name);
        unit.add("lessons", lessons);
        return unit;
    }

    private JsonObject lessonView(JsonObject lesson) {
        JsonObject v = lesson.deepCopy();
        v.addProperty("lessonsType", number(lesson, "type"));
        JsonArray elements = new JsonArray();
        long ms = 0;
        for (JsonObject e : elementsOf(store, lesson)) {
            JsonObject element = new JsonObject();
            element.add("id", e.get("id"));
            element.addProperty("type", number(e, "type"));
            elements.add(element);
            ms += e.has("video") ? number(e.getAsJsonObject("video"), "duration") : 0;
        }
        v.add("elements", elements);
        if (!lesson.has("lessonsDuration")) {
            // In ms: the length of the lesson's videos.
            v.addProperty("lessonsDuration", ms);
        }
        return v;
    }

    /** The course's lessons in map order: unit by unit, then the lessons in no unit, by level. */
    static List<JsonObject> lessonsInOrder(Store store, JsonObject course) {
        List<JsonObject> rest = lessonsOfCourse(store, course);
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement e : store.list("units")) {
            JsonObject u = e.getAsJsonObject();
            if (course != null && text(u, "courseId").equals(text(course, "id"))) {
                for (JsonElement id : u.getAsJsonArray("lessonIds")) {
                    JsonObject lesson = store.find("lessons", "id", id.getAsString());
                    if (lesson != null && rest.remove(lesson)) {
                        ordered.add(lesson);
                    }
                }
            }
        }
        ordered.addAll(rest);
        return ordered;
    }

    private static List<JsonObject> lessonsOfCourse(Store store, JsonObject course) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement e : store.list("lessons")) {
            if (course != null && text(e.getAsJsonObject(), "courseId").equals(text(course, "id"))) {
                lessons.add(e.getAsJsonObject());
            }
        }
        lessons.sort(Comparator.comparingInt(l -> number(l, "level")));
        return lessons;
    }

    private static List<JsonObject> elementsOf(Store store, JsonObject lesson) {
        List<JsonObject> elements = new ArrayList<>();
        for (JsonElement e : store.list("elements")) {
            if (text(e.getAsJsonObject(), "lessonId").equals(text(lesson, "id"))) {
                elements.add(e.getAsJsonObject());
            }
        }
        elements.sort(Comparator.comparingInt(el -> number(el, "level")));
        return elements;
    }

    /** The record's lesson records, in the map order of their lessons. */
    static List<JsonObject> lessonRecordsOf(Store store, JsonObject record) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lesson : lessonsInOrder(store, store.find("courses", "id", text(record, "courseId")))) {
            for (JsonElement e : store.list("lessonRecords")) {
                JsonObject lr = e.getAsJsonObject();
                if (text(lr, "courseRecordId").equals(text(record, "id")) && text(lr, "lessonId").equals(text(lesson, "id"))) {
                    out.add(lr);
                }
            }
        }
        return out;
    }

    // ----- search -----

    private static boolean matches(JsonObject course, JsonObject query) {
        if (!query.has("search")) {
            return true;
        }
        for (JsonElement e : query.getAsJsonArray("search")) {
            JsonObject s = e.getAsJsonObject();
            String key = text(s, "key");
            String operation = text(s, "operation");
            boolean ok;
            if (operation.equals("istrue")) {
                ok = course.has(key) && course.get(key).getAsBoolean();
            } else if (operation.equals("like")) {
                ok = text(course, key).contains(text(s, "value"));
            } else {
                ok = text(course, key).equals(text(s, "value"));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static void sort(List<JsonObject> list, JsonObject query) {
        if (query.has("sorts")) {
            for (JsonElement e : query.getAsJsonArray("sorts")) {
                String field = text(e.getAsJsonObject(), "orderField");
                Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.has(field) ? o.get(field).getAsDouble() : 0);
                list.sort("desc".equals(text(e.getAsJsonObject(), "orderType")) ? by.reversed() : by);
            }
        }
    }

    // ----- helpers -----

    private List<JsonObject> records(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
