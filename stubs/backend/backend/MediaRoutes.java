// Stand-in for the app's backend (not available): paths of the video and audio players (play auth,
// CC play info, pause records, play counts, in-class recordings, log credentials) and free videos.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Store: "ccAccount" {userId, apiKey} (the CC player's account); "videoPauseLimit" (pauses allowed
 * per video and lesson record); "videoSuspendRecords" [{id, userId, videoId, lessonRecordId, count,
 * suspendCount}] (made on first read); "freeVideoTypes" [{typeId, group (0 "Maple说", 1 "产品使用"),
 * freeName, freeImg}]; "freeVideos" [{id, typeId, name, vid, ccVid, coverImageNew, duration,
 * introduction, type}]. Lesson videos and their in-class recordings are the "video" {id, vid,
 * ccVid, name, duration, audio} of the lesson "elements"; plays are counted on the
 * "elementRecords" of the user's "lessonRecords" (LessonRoutes' lists).
 */
public class MediaRoutes extends Routes {

    @Override
    protected void register() {
        get("/api/ccvideo/playinfo", r -> ok(store.data.get("ccAccount")));
        // The categories of a group with the number of their videos (the device, 1 phone or 2 pad,
        // changes nothing: every video plays on both).
        get("/api/freevideo/getAllFreeVideoCount/{group}/{device}", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("freeVideoTypes")) {
                JsonObject type = e.getAsJsonObject();
                if (!text(type, "group").equals(r.param("group"))) {
                    continue;
                }
                int count = 0;
                for (JsonElement v : store.list("freeVideos")) {
                    JsonObject video = v.getAsJsonObject();
                    if (text(video, "typeId").equals(text(type, "typeId"))) {
                        count++;
                    }
                }
                JsonObject item = without(type, "group");
                item.addProperty("freeCount", count);
                data.add(item);
            }
            return ok(data);
        });
        // ?page=list[&typeId=N]: the free videos of a category (all of them without typeId), newest first.
        get("/api/freevideos/", r -> {
            JsonArray data = new JsonArray();
            JsonArray videos = store.list("freeVideos");
            for (int i = videos.size() - 1; i >= 0; i--) {
                JsonObject video = videos.get(i).getAsJsonObject();
                if (r.param("typeId") == null || text(video, "typeId").equals(r.param("typeId"))) {
                    data.add(video);
                }
            }
            return ok(data);
        });
        get("/api/freevideos/playauth/{vid}", r -> playAuth(r, store.find("freeVideos", "vid", r.param("vid"))));
        get("/api/videos/playauth/{vid}", r -> playAuth(r, lessonVideo(r.param("vid"))));
        // Short-lived upload credentials for the players' play logs (Aliyun SLS), for the signed-in
        // user: valid for an hour from the request.
        get("/api/common/aliSecurityToken", r -> {
            JsonObject user = currentUser(r);
            long expires = System.currentTimeMillis() + 3600 * 1000L;
            // Unlike credentials issued by Aliyun STS, these three values are MD5 digests made
            // here from the sign key, the user id and the expiry time, so Aliyun SLS itself would
            // not accept them.
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STS." + md5("ak" + text(user, "id")).substring(0, 16));
            credentials.addProperty("accessKeySecret", md5(store.signKey() + "sk" + text(user, "id")));
            credentials.addProperty("securityToken", md5(store.signKey() + text(user, "id") + expires));
            credentials.addProperty("expiration", expires);
            JsonObject data = new JsonObject();
            data.add("credentials", credentials);
            return ok(data);
        });
        put("/api/elementrecord/addcount/", this::addCount);
        put("/api/elementrecord/free/addcount/", this::addCount);
        // The in-class recordings of a lesson record: one per element whose video has one, with
        // the times it was heard.
        get("/api/lessonrecord/audio/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject lr = store.find("lessonRecords", "id", r.param("id"));
            if (lr == null || !text(lr, "userId").equals(text(user, "id"))) {
                return reply(404, "课时记录不存在", null);
            }
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : store.list("elementRecords")) {
                if (text(e.getAsJsonObject(), "lessonRecordId").equals(text(lr, "id"))) {
                    records.add(e.getAsJsonObject());
                }
            }
            records.sort(Comparator.comparingInt(o -> level(o)));
            JsonArray data = new JsonArray();
            for (JsonObject er : records) {
                JsonObject element = store.find("elements", "id", text(er, "elementId"));
                JsonObject video = element == null || !element.has("video") ? null : element.getAsJsonObject("video");
                if (video != null && !text(video, "audio").isEmpty()) {
                    JsonObject audio = new JsonObject();
                    audio.add("elementRecordId", er.get("id"));
                    audio.addProperty("name", text(video, "name"));
                    audio.addProperty("audioUrl", text(video, "audio"));
                    audio.addProperty("duration", number(video, "duration"));
                    audio.addProperty("count", number(er, "audioCount"));
                    data.add(audio);
                }
            }
            return ok(data);
        });
        // The user's pause record of a video in a lesson record; the first read makes it with the
        // full number of pauses.
        get("/api/videos/getVideoSuspendRecord/{userId}/{videoId}/{lessonRecordId}", r -> {
            JsonObject user = currentUser(r);
            JsonObject found = null;
            for (JsonElement e : store.list("videoSuspendRecords")) {
                JsonObject s = e.getAsJsonObject();
                if (text(s, "userId").equals(text(user, "id")) && text(s, "videoId").equals(r.param("videoId"))
                        && text(s, "lessonRecordId").equals(r.param("lessonRecordId"))) {
                    found = s;
                }
            }
            if (found == null) {
                found = new JsonObject();
                found.add("userId", user.get("id"));
                found.addProperty("videoId", Integer.parseInt(r.param("videoId")));
                found.addProperty("lessonRecordId", Integer.parseInt(r.param("lessonRecordId")));
                int limit = Integer.parseInt(store.string("videoPauseLimit", "3"));
                found.addProperty("count", limit);
                found.addProperty("suspendCount", limit);
                store.add("videoSuspendRecords", found);
            }
            return ok(found);
        });
        // One pause used: the pauses left go down by one, never below 0.
        put("/api/videos/updateVideoSuspendRecord/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject s = store.find("videoSuspendRecords", "id", r.param("id"));
            if (s == null || !text(s, "userId").equals(text(user, "id"))) {
                return reply(404, "暂停记录不存在", null);
            }
            s.addProperty("suspendCount", Math.max(0, s.get("suspendCount").getAsInt() - 1));
            return ok(s);
        });
    }

    /** The video of a lesson element with that vid, or null. */
    private JsonObject lessonVideo(String vid) {
        for (JsonElement e : store.list("elements")) {
            JsonObject element = e.getAsJsonObject();
            if (element.has("video") && text(element.getAsJsonObject("video"), "vid").equals(vid)) {
                return element.getAsJsonObject("video");
            }
        }
        return null;
    }

    /**
     * PUT {coursesId, lessonRecordId, elementRecordId, type, secretKey = MD5(signKey + coursesId +
     * lessonRecordId)}: one full play of an element of the user's lesson record. Type 8 is its
     * in-class recording (audioCount), other types the video itself (count); the video's last
     * allowed play (the lesson's firstTimeLastReplay, or firstTimePointRead for type 11, else 2)
     * unlocks the next element. Replies with the records of the lesson, each {id, count,
     * audioCount, status, element {id, type}}; a closed course answers 339. A refusal carries an
     * empty data object (the app reads a reply's code only when it has data).
     */
    private Reply addCount(Request r) {
        JsonObject user = currentUser(r);
        JsonObject body = r.body();
        JsonObject lr = store.find("lessonRecords", "id", text(body, "lessonRecordId"));
        JsonObject er = store.find("elementRecords", "id", text(body, "elementRecordId"));
        if (lr == null || er == null || !text(lr, "userId").equals(text(user, "id"))
                || !text(er, "lessonRecordId").equals(text(lr, "id"))) {
            return reply(404, "记录不存在", new JsonObject());
        }
        if (!md5(store.signKey() + text(body, "coursesId") + text(body, "lessonRecordId")).equals(text(body, "secretKey"))) {
            return reply(338, "签名错误", new JsonObject());
        }
        JsonObject courseRecord = store.find("courseRecords", "id", text(lr, "courseRecordId"));
        if (courseRecord != null && text(courseRecord, "status").equals("3")) {
            return reply(339, "课程已关闭", new JsonObject());
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : store.list("elementRecords")) {
            if (text(e.getAsJsonObject(), "lessonRecordId").equals(text(lr, "id"))) {
                records.add(e.getAsJsonObject());
            }
        }
        records.sort(Comparator.comparingInt(o -> level(o)));
        if (text(body, "type").equals("8")) {
            er.addProperty("audioCount", number(er, "audioCount") + 1);
        } else {
            er.addProperty("count", number(er, "count") + 1);
            JsonObject lesson = store.find("lessons", "id", text(lr, "lessonId"));
            String limit = text(lesson, text(body, "type").equals("11") ? "firstTimePointRead" : "firstTimeLastReplay");
            int at = records.indexOf(er);
            if (number(er, "count") >= (limit.isEmpty() ? 2 : Integer.parseInt(limit)) && at + 1 < records.size()) {
                records.get(at + 1).addProperty("status", 1);
            }
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            JsonObject view = new JsonObject();
            view.add("id", record.get("id"));
            view.addProperty("count", number(record, "count"));
            view.addProperty("audioCount", number(record, "audioCount"));
            view.addProperty("status", number(record, "status"));
            JsonObject element = new JsonObject();
            element.add("id", record.get("elementId"));
            element.addProperty("type", number(store.find("elements", "id", text(record, "elementId")), "type"));
            view.add("element", element);
            list.add(view);
        }
        data.add("elementsRecordsLazy", list);
        return ok(data);
    }

    private int level(JsonObject elementRecord) {
        return number(store.find("elements", "id", text(elementRecord, "elementId")), "level");
    }

    /**
     * A play auth for the video, valid for the signed-in user on this day: the MD5 of the sign key,
     * vid, user id and day. An unknown vid has none.
     */
    private Reply playAuth(Request r, JsonObject video) {
        JsonObject user = currentUser(r);
        if (video == null) {
            return reply(404, "视频不存在", null);
        }
        long day = System.currentTimeMillis() / (24 * 3600 * 1000L);
        JsonObject data = new JsonObject();
        data.addProperty("playAuth", md5(store.signKey() + text(video, "vid") + text(user, "id") + day));
        JsonObject meta = new JsonObject();
        meta.addProperty("videoId", text(video, "vid"));
        meta.addProperty("title", text(video, "name"));
        meta.addProperty("duration", video.has("duration") ? video.get("duration").getAsDouble() : 0);
        meta.addProperty("coverURL", text(video, "coverImageNew"));
        data.add("videoMeta", meta);
        return ok(data);
    }
}
