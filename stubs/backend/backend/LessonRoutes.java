// Stand-in for the app's backend (not available): lessons, elements, element and lesson records,
// evaluation packages (and their zips), class rankings, exams.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.lingala.zip4j.io.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Store: "lessons" [{id, courseId, name, type (0 online, 1 offline, 5 live, 14/15 exam), courseStage,
 * extendType, level, coverImageSmall, isScene, onlySelfReading, firstTime...}], "elements" [{id,
 * lessonId, type (0 video, 1 picture test, 4/5 voice, 10 reading, 13 exam), level, name, video,
 * evaluationPackageId, sceneId, liveBroadcast}], "evaluationPackages" [{id, name, type, replayCount,
 * progressFrequency, intervalTime, repackageOssKey, zipCode, packageTotalDuration, evaluations:
 * [{id, level, type, stemImage, stemUrl, rightUrl, wrongUrl, rightTxt, keyWordTxt, vid,
 * evaluationAnswers: [{name, image, right}], standardTxt, rightTxtMap, answer (exam, never sent)}]}],
 * "lessonRecords" [{id, userId, lessonId, courseRecordId, classId, classProgressId, status,
 * isAnswer, score, scoreLevel, start, billTotal}], "elementRecords" [{id, lessonRecordId, elementId,
 * count, status (1 unlocked), evaluationcurrent, rightCount, score, scoreLevel, evaluationRecordList,
 * examStart}], "classTimes" [{classId, lessonId, lesson, beginLessonName, classRoom, teacherName}],
 * "popups" [{id, location (1 picture, 2 voice, 4 reading, 5 follow-read, 0 video, "lesson"), status,
 * content}].
 * A package's zip holds the files (stubs/backend/files/...) its evaluations name, encrypted with
 * zipCode when it has one; its md5Key is that of the zip, kept on the package once made.
 */
public class LessonRoutes extends Routes {
    /** The zip of each package as first built (an encrypted zip differs on every build). */
    private final Map<String, byte[]> zips = new HashMap<>();

    @Override
    protected void register() {
        get("/api/lessons/getLessonIsScene/{id}", r -> {
            JsonObject lesson = lesson(r.param("id"));
            return ok(lesson == null ? 0 : number(lesson, "isScene"));
        });
        get("/api/lessons/isOnlySelfReading/{id}", r -> {
            JsonObject lesson = lesson(r.param("id"));
            return ok(lesson != null && lesson.has("onlySelfReading") && lesson.get("onlySelfReading").getAsBoolean());
        });
        get("/api/lessons/elementAndScene/{id}", r -> lessonReply(r.param("id")));
        numeric("/api/lessons/", r -> lessonReply(r.param("id")));

        numeric("/api/elements/", r -> {
            JsonObject element = store.find("elements", "id", r.param("id"));
            return element == null ? reply(404, "元素不存在", null) : ok(elementView(element));
        });
        get("/api/common/evaluationPackage/signature", r -> {
            currentUser(r);
            JsonObject pkg = store.find("evaluationPackages", "repackageOssKey", r.param("name"));
            if (pkg == null) {
                return reply(404, "测评包不存在", null);
            }
            long expires = System.currentTimeMillis() + 10 * 60 * 1000;
            String name = text(pkg, "repackageOssKey");
            return ok("https://oss.evaluation.example/evaluationPackage?name=" + name + "&expires=" + expires
                    + "&sign=" + md5(store.signKey() + name + expires));
        });
        // The signed download of a package zip.
        get("/evaluationPackage", r -> {
            String name = r.param("name");
            String expires = r.param("expires");
            if (name == null || expires == null || !md5(store.signKey() + name + expires).equals(r.param("sign"))
                    || Long.parseLong(expires) < System.currentTimeMillis()) {
                return Reply.status(403, "签名无效");
            }
            JsonObject pkg = store.find("evaluationPackages", "repackageOssKey", name);
            return pkg == null ? Reply.status(404, "no package " + name) : new Reply(200, "application/zip", zip(pkg));
        });

        numeric("/api/lessonrecord/", r -> lessonRecordReply(r, r.param("id")));
        get("/api/lessonrecord/elementRecordAndScene/{id}", r -> lessonRecordReply(r, r.param("id")));
        get("/api/elementrecord/reading/{sceneId}/{lessonRecordId}", r -> {
            JsonObject record = ownLessonRecord(r, r.param("lessonRecordId"));
            JsonArray data = new JsonArray();
            if (record != null) {
                for (JsonObject er : elementRecords(record)) {
                    JsonObject element = store.find("elements", "id", text(er, "elementId"));
                    if (element != null && text(element, "sceneId").equals(r.param("sceneId"))) {
                        data.add(elementRecordView(er));
                    }
                }
            }
            return ok(data);
        });

        get("/api/elementrecord/progress/{id}", r -> {
            JsonObject er = ownElementRecord(r, r.param("id"));
            if (er == null) {
                return reply(404, "记录不存在", null);
            }
            JsonObject data = elementRecordView(er);
            data.remove("element");
            return ok(data);
        });
        put("/api/elementrecord/progress/", this::progress);
        post("/api/elementrecord/progress/", this::examSubmit);
        // Starts the exam clock of the record on the first call: the seconds left.
        post("/api/elementrecord/countdown/{id}", r -> {
            JsonObject er = ownElementRecord(r, r.param("id"));
            if (er == null) {
                return reply(404, "记录不存在", null);
            }
            if (!er.has("examStart")) {
                er.addProperty("examStart", System.currentTimeMillis());
                er.addProperty("createTime", System.currentTimeMillis());
            }
            JsonObject pkg = packageOf(store.find("elements", "id", text(er, "elementId")));
            long total = pkg == null ? 0 : number(pkg, "packageTotalDuration") * 60L;
            long left = total - (System.currentTimeMillis() - er.get("examStart").getAsLong()) / 1000;
            return ok(Math.max(0, left));
        });

        // The lesson records of one class and lesson, best score first.
        get("/api/classes/progress/lessonrecord/{id}", r -> {
            currentUser(r);
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : store.list("lessonRecords")) {
                JsonObject lr = e.getAsJsonObject();
                if (text(lr, "classProgressId").equals(r.param("id")) && number(lr, "isAnswer") == 1) {
                    records.add(lr);
                }
            }
            records.sort(Comparator.comparingInt((JsonObject lr) -> number(lr, "score")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject lr : records) {
                JsonObject rank = new JsonObject();
                rank.addProperty("id", number(lr, "id"));
                rank.addProperty("score", number(lr, "score"));
                rank.addProperty("scoreLevel", text(lr, "scoreLevel"));
                rank.add("userLazy", userLazy(store.find("users", "id", text(lr, "userId"))));
                data.add(rank);
            }
            return ok(data);
        });
        // ?location=&elementRecordId=: the tip shown before an element, or data null.
        get("/api/popup/detail", r -> {
            for (JsonElement e : store.list("popups")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p, "location").equals(r.param("location")) && p.get("status").getAsInt() == 1) {
                    return ok(p);
                }
            }
            return ok(null);
        });
        // The tip shown before a lesson, or data null.
        get("/api/popup/lessonRecordId/{id}", r -> {
            JsonObject p = store.find("popups", "location", "lesson");
            return ok(p != null && p.get("status").getAsInt() == 1 ? p : null);
        });
        // ?classId=&lessonId=: where and by whom an offline lesson is given.
        get("/api/classTimes/findClassTimesInfo", r -> {
            for (JsonElement e : store.list("classTimes")) {
                JsonObject t = e.getAsJsonObject();
                if (text(t, "classId").equals(r.param("classId")) && text(t, "lessonId").equals(r.param("lessonId"))) {
                    return ok(without(t, "classId", "lessonId"));
                }
            }
            return reply(404, "没有上课信息", null);
        });
    }

    // ----- lessons and elements -----

    private JsonObject lesson(String id) {
        return store.find("lessons", "id", id);
    }

    private Reply lessonReply(String id) {
        JsonObject lesson = lesson(id);
        if (lesson == null) {
            return reply(404, "课时不存在", null);
        }
        JsonObject data = lesson.deepCopy();
        JsonArray elements = new JsonArray();
        for (JsonObject e : elementsOf(id)) {
            elements.add(elementView(e));
        }
        data.add("elementsLazy", elements);
        return ok(data);
    }

    private List<JsonObject> elementsOf(String lessonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("elements")) {
            if (text(e.getAsJsonObject(), "lessonId").equals(lessonId)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(e -> number(e, "level")));
        return out;
    }

    private JsonObject packageOf(JsonObject element) {
        return element == null || !element.has("evaluationPackageId") ? null
                : store.find("evaluationPackages", "id", text(element, "evaluationPackageId"));
    }

    private JsonObject elementView(JsonObject element) {
        JsonObject view = without(element, "evaluationPackageId");
        JsonObject pkg = packageOf(element);
        if (pkg != null) {
            view.add("evaluationPackage", packageView(pkg));
        }
        return view;
    }

    /** The package as the app reads it: the exam answers left out, count and zip md5 added. */
    private JsonObject packageView(JsonObject pkg) {
        JsonObject view = pkg.deepCopy();
        JsonArray evaluations = new JsonArray();
        for (JsonElement e : pkg.getAsJsonArray("evaluations")) {
            evaluations.add(without(e.getAsJsonObject(), "answer"));
        }
        view.add("evaluations", evaluations);
        view.addProperty("evaluationNum", evaluations.size());
        if (!text(pkg, "repackageOssKey").isEmpty()) {
            if (!pkg.has("md5Key")) {
                pkg.addProperty("md5Key", md5Hex(zip(pkg)));
            }
            view.add("md5Key", pkg.get("md5Key"));
        }
        return view;
    }

    /** The package's files in one zip, encrypted with its zipCode when it has one. */
    private byte[] zip(JsonObject pkg) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : pkg.getAsJsonArray("evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            for (String f : new String[]{"stemImage", "stemUrl", "rightUrl", "wrongUrl"}) {
                names.add(text(ev, f));
            }
            if (ev.has("evaluationAnswers")) {
                for (JsonElement a : ev.getAsJsonArray("evaluationAnswers")) {
                    names.add(text(a.getAsJsonObject(), "image"));
                }
            }
        }
        names.remove("");
        String key = text(pkg, "id") + "|" + text(pkg, "zipCode") + "|" + names;
        byte[] kept = zips.get(key);
        if (kept != null) {
            return kept;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            zipInto(bytes, names, text(pkg, "zipCode"));
        } catch (Exception e) {
            throw new IllegalStateException("cannot zip package " + text(pkg, "id"), e);
        }
        zips.put(key, bytes.toByteArray());
        return bytes.toByteArray();
    }

    private static void zipInto(ByteArrayOutputStream bytes, Set<String> names, String zipCode) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                File file = new File(Store.folder(), "files/" + name);
                if (!file.isFile()) {
                    continue;
                }
                ZipParameters p = new ZipParameters();
                p.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                p.setFileNameInZip(name);
                p.setSourceExternalStream(true);
                if (!zipCode.isEmpty()) {
                    p.setEncryptFiles(true);
                    p.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                    p.setPassword(zipCode);
                }
                out.putNextEntry(null, p);
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
            out.finish();
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- lesson and element records -----

    private JsonObject ownLessonRecord(Request r, String id) {
        JsonObject user = currentUser(r);
        JsonObject lr = store.find("lessonRecords", "id", id);
        return lr != null && text(lr, "userId").equals(text(user, "id")) ? lr : null;
    }

    private JsonObject ownElementRecord(Request r, String id) {
        JsonObject er = store.find("elementRecords", "id", id);
        return er != null && ownLessonRecord(r, text(er, "lessonRecordId")) != null ? er : null;
    }

    private List<JsonObject> elementRecords(JsonObject lessonRecord) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("elementRecords")) {
            if (text(e.getAsJsonObject(), "lessonRecordId").equals(text(lessonRecord, "id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(er -> number(store.find("elements", "id", text(er, "elementId")), "level")));
        return out;
    }

    private Reply lessonRecordReply(Request r, String id) {
        JsonObject lr = ownLessonRecord(r, id);
        return lr == null ? reply(404, "课时记录不存在", null) : ok(lessonRecordView(lr));
    }

    private JsonObject lessonRecordView(JsonObject lr) {
        JsonObject view = without(lr, "billTotal");
        JsonObject lesson = lesson(text(lr, "lessonId"));
        view.add("lessons", lesson);
        // The learner and the class (the learning record's detail shows both).
        view.add("userLazy", userLazy(store.find("users", "id", text(lr, "userId"))));
        JsonObject courseRecord = store.find("courseRecords", "id", text(lr, "courseRecordId"));
        view.addProperty("className", courseRecord == null ? "" : text(courseRecord, "className"));
        JsonObject bills = new JsonObject();
        bills.addProperty("total", number(lr, "billTotal"));
        bills.addProperty("lessonRecordId", number(lr, "id"));
        bills.addProperty("lessonName", text(lesson, "name"));
        view.add("bills", bills);
        JsonArray records = new JsonArray();
        for (JsonObject er : elementRecords(lr)) {
            records.add(elementRecordView(er));
        }
        view.add("elementsRecordsLazy", records);
        return view;
    }

    private JsonObject elementRecordView(JsonObject er) {
        JsonObject view = without(er, "examStart");
        JsonObject element = store.find("elements", "id", text(er, "elementId"));
        JsonObject pkg = packageOf(element);
        view.addProperty("evaluationtotal", pkg == null ? number(er, "evaluationtotal") : pkg.getAsJsonArray("evaluations").size());
        for (String f : new String[]{"count", "status", "audioCount", "audioStatus", "evaluationcurrent", "rightCount", "exRightCount"}) {
            view.addProperty(f, number(er, f));
        }
        view.addProperty("score", text(er, "score").isEmpty() ? "0" : text(er, "score"));
        view.addProperty("totalScore", number(er, "score"));
        view.addProperty("scoreLevel", text(er, "scoreLevel"));
        view.addProperty("type", number(element, "type"));
        if (!view.has("evaluationRecordList")) {
            view.add("evaluationRecordList", new JsonArray());
        }
        view.add("element", element == null ? null : elementView(element));
        return view;
    }

    /**
     * PUT {id, evaluationcurrent, rightCount?, evaluationRecordList?, secretKey = MD5(signKey + id)}:
     * the progress of an element record. Reaching the last question completes one attempt.
     */
    private Reply progress(Request r) {
        JsonObject body = r.body();
        JsonObject er = ownElementRecord(r, text(body, "id"));
        if (er == null) {
            return reply(404, "记录不存在", null);
        }
        if (!md5(store.signKey() + text(body, "id")).equals(text(body, "secretKey"))) {
            return reply(338, "签名错误", null);
        }
        JsonObject pkg = packageOf(store.find("elements", "id", text(er, "elementId")));
        int total = pkg == null ? number(body, "evaluationtotal") : pkg.getAsJsonArray("evaluations").size();
        int current = number(body, "evaluationcurrent");
        er.addProperty("evaluationcurrent", current);
        if (body.has("rightCount")) {
            er.addProperty("rightCount", number(body, "rightCount"));
        }
        if (body.has("evaluationRecordList")) {
            mergeEvaluationRecords(er, body.getAsJsonArray("evaluationRecordList"));
        }
        er.addProperty("updateTime", System.currentTimeMillis());
        JsonObject data = elementRecordView(er);
        if (number(store.find("elements", "id", text(er, "elementId")), "type") == 12) {
            current = total; // a follow-read video is sent once, whole
        }
        if (total > 0 && current >= total) {
            complete(er, total);
            data = elementRecordView(er);
            data.addProperty("evaluationcurrent", current);
            er.addProperty("evaluationcurrent", 0);
        }
        if (body.has("evaluationRecordList")) {
            JsonArray sent = new JsonArray();
            for (JsonElement e : er.getAsJsonArray("evaluationRecordList")) {
                for (JsonElement b : body.getAsJsonArray("evaluationRecordList")) {
                    if (text(e.getAsJsonObject(), "evaluationId").equals(text(b.getAsJsonObject(), "evaluationId"))) {
                        sent.add(e);
                    }
                }
            }
            data.add("evaluationRecordList", sent); // the records just sent, as stored
        }
        return ok(data);
    }

    /** Evaluation results by evaluationId, scored where the app sends no score. */
    private void mergeEvaluationRecords(JsonObject er, JsonArray sent) {
        JsonArray kept = er.has("evaluationRecordList") ? er.getAsJsonArray("evaluationRecordList") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            rec.addProperty("answerTime", 0);
            if (rec.has("score")) {
                int score = (int) Math.round(rec.get("score").getAsDouble());
                rec.addProperty("score", score);
                int type = number(store.find("elements", "id", text(er, "elementId")), "type");
                rec.addProperty("scoreLevel", speechLevel(score, type));
            }
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (text(kept.get(i).getAsJsonObject(), "evaluationId").equals(text(rec, "evaluationId"))) {
                    rec.addProperty("answerTime", number(kept.get(i).getAsJsonObject(), "answerTime") + 1);
                    kept.remove(i);
                }
            }
            kept.add(rec);
        }
        er.add("evaluationRecordList", kept);
    }

    /** One attempt done: count, score (right answers or mean of the scores), next element unlocked. */
    private void complete(JsonObject er, int total) {
        er.addProperty("count", number(er, "count") + 1);
        int score;
        JsonArray list = er.has("evaluationRecordList") ? er.getAsJsonArray("evaluationRecordList") : new JsonArray();
        if (list.size() > 0) {
            int sum = 0;
            for (JsonElement e : list) {
                sum += number(e.getAsJsonObject(), "score");
            }
            score = Math.round((float) sum / list.size());
        } else {
            score = Math.round(number(er, "rightCount") * 100f / total);
        }
        er.addProperty("score", String.valueOf(score));
        er.addProperty("scoreLevel", level(score));
        JsonObject lr = store.find("lessonRecords", "id", text(er, "lessonRecordId"));
        List<JsonObject> records = elementRecords(lr);
        int at = records.indexOf(er);
        if (at >= 0 && at + 1 < records.size()) {
            records.get(at + 1).addProperty("status", 1);
        }
        lessonProgress(lr, records);
    }

    /** All elements learnt: the lesson is answered, scored and rewarded once; the next lesson opens. */
    private void lessonProgress(JsonObject lr, List<JsonObject> records) {
        int sum = 0;
        int scored = 0;
        for (JsonObject er : records) {
            if (number(er, "count") <= 0) {
                return;
            }
            if (!text(er, "score").isEmpty()) {
                sum += number(er, "score");
                scored++;
            }
        }
        int score = scored == 0 ? 100 : Math.round((float) sum / scored);
        lr.addProperty("score", score);
        lr.addProperty("scoreLevel", level(score));
        lr.addProperty("start", score >= 90 ? 3 : score >= 70 ? 2 : 1);
        if (number(lr, "isAnswer") != 1) {
            lr.addProperty("isAnswer", 1);
            lr.addProperty("billTotal", number(lr, "billTotal") + 5);
        }
        JsonObject lesson = lesson(text(lr, "lessonId"));
        JsonObject next = null;
        for (JsonElement e : store.list("lessonRecords")) {
            JsonObject other = e.getAsJsonObject();
            JsonObject l = lesson(text(other, "lessonId"));
            if (text(other, "courseRecordId").equals(text(lr, "courseRecordId")) && text(other, "userId").equals(text(lr, "userId"))
                    && number(l, "level") > number(lesson, "level") && (next == null || number(l, "level") < number(lesson(text(next, "lessonId")), "level"))) {
                next = other;
            }
        }
        if (next != null) {
            next.addProperty("status", 1);
        }
    }

    /**
     * POST {id, secretKey, wholeTestAutoCommit, evaluationRecordList: [{id, wholeTestLevel,
     * wholeTestAnswer}]}: an exam handed in, each answer checked against the package.
     */
    private Reply examSubmit(Request r) {
        JsonObject body = r.body();
        JsonObject er = ownElementRecord(r, text(body, "id"));
        if (er == null) {
            return reply(404, "记录不存在", null);
        }
        if (!md5(store.signKey() + text(body, "id")).equals(text(body, "secretKey"))) {
            return reply(338, "签名错误", null);
        }
        JsonObject pkg = packageOf(store.find("elements", "id", text(er, "elementId")));
        JsonArray evaluations = pkg.getAsJsonArray("evaluations");
        Map<String, String> answers = new HashMap<>();
        for (JsonElement e : body.has("evaluationRecordList") ? body.getAsJsonArray("evaluationRecordList") : new JsonArray()) {
            answers.put(text(e.getAsJsonObject(), "id"), text(e.getAsJsonObject(), "wholeTestAnswer"));
        }
        int right = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : evaluations) {
            JsonObject ev = e.getAsJsonObject();
            String answer = answers.containsKey(text(ev, "id")) ? answers.get(text(ev, "id")) : "";
            boolean ok = answer.equals(text(ev, "answer"));
            right += ok ? 1 : 0;
            JsonObject rec = new JsonObject();
            rec.add("evaluationId", ev.get("id"));
            rec.addProperty("wholeTestAnswer", answer);
            rec.addProperty("right", ok);
            list.add(rec);
        }
        er.remove("evaluationRecordList");
        er.addProperty("rightCount", right);
        er.addProperty("evaluationcurrent", evaluations.size());
        er.addProperty("wholeTestAutoCommit", body.has("wholeTestAutoCommit") && body.get("wholeTestAutoCommit").getAsBoolean());
        if (!er.has("createTime")) {
            er.addProperty("createTime", System.currentTimeMillis());
        }
        er.addProperty("updateTime", System.currentTimeMillis());
        complete(er, evaluations.size());
        er.add("evaluationRecordList", list);
        return ok(elementRecordView(er));
    }

    // ----- values -----

    /** A over 85, B over 70, C over 60, else D. */
    static String level(int score) {
        return score >= 85 ? "A" : score >= 70 ? "B" : score >= 60 ? "C" : "D";
    }

    /** Star digits of a speech-scored answer: reading (type 10) 4..1, the others 5..2. */
    static String speechLevel(int score, int type) {
        int stars = score >= 85 ? 4 : score >= 75 ? 3 : score >= 60 ? 2 : 1;
        return String.valueOf(type == 10 ? stars : stars + 1);
    }

    private static JsonObject userLazy(JsonObject user) {
        JsonObject u = new JsonObject();
        if (user != null) {
            u.add("id", user.get("id"));
            u.addProperty("EName", text(user, "EName"));
            u.addProperty("eName", text(user, "EName"));
            u.addProperty("babyname", text(user, "babyname"));
            u.addProperty("babySex", user.has("babySex") && user.get("babySex").getAsBoolean());
            u.addProperty("headImage", text(user, "headImage"));
        }
        return u;
    }
}
