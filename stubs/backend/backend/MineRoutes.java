// Stand-in for the app's backend (not available): the "mine" screens' paths (logout, password,
// profile and avatar, notices, order list, coupons, student cards, share, help center, course
// records, course calendar), the learning records and appointments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store (own keys): "studentCards" [{id, userId, name, courseName, createTime, endTime, score,
 * rank, summay, classSummary, img, sutdentCardName}], "shareUrl", "shareRecords" [{id, userId
 * (who invited), username, babyName, headImge, lilyBills, createTime, paid}], "helpCenter"
 * [{id, group (0 system, 1 teaching), questionType, contentType (1 text, 2 video), title,
 * details, vid, ccVid, vname, duration, img, solve, unsolved}], "helpAnswers" [{id, userId,
 * helpId, solve (1 solved, 2 not)}], "calendar" [{id, userId, date "yyyy-MM-dd", classProgress
 * [{courseId, courseName, className, classType, lessonName, lockTime}]}], "classCycles" [{classId,
 * cycle, classTimeStatus (1 learning, 2 done, 3 closed), lessons [{lessonId, classProgressId,
 * unlockTime, lockTime (seconds)}]}], "offlineClassTimes" [{id, classId, cycle, classTime,
 * coverImageSmall, comments, notice, lessons [{lessonId, lessonName}], records [{userId, type
 * ("1".."5"), teacherScore, addScore, reduceScore, userComment, lastRank, lastScore}]}],
 * "schools" [{id, schoolName, openClasses [{id, classDate, classTime, numbers, upperLimit}]}],
 * "appointments" [{id, userId, phoneNumber, openClassId, schoolName}], "openClassSignups" [{id,
 * userId, username, name, babybirthday, userSource, createSource, createTime}],
 * "openClassPassword" (the password of an account a sign-up opens, as the app logs in with it),
 * "uploads" [{id, name, base64}] (made at run time).
 * Shared keys it reads and changes: "users" (password, profile, contacts, avatar), "circulars"
 * (readBy), "orders" (listed, deleted), "coupons", "courseRecords" and "courses" (MainRoutes),
 * "lessonRecords", "lessons" and "elementRecords" (LessonRoutes), "openClass" (reservedBy).
 */
public class MineRoutes extends Routes {

    @Override
    protected void register() {
        // The token stops working.
        put("/api/auth/logout", r -> {
            currentUser(r);
            store.expireToken(r.token());
            return ok(null);
        });
        // {password, newPassword, confirmPassword}: 300 wrong old password, 400 new passwords
        // differ, 402 not 8-22 letters and digits, 403 same as the old one.
        post("/api/auth/modifypassword", r -> {
            JsonObject user = currentUser(r);
            JsonObject b = r.body();
            String newPassword = text(b, "newPassword");
            if (!text(user, "password").equals(text(b, "password"))) {
                return reply(300, "旧密码不正确", null);
            }
            if (!newPassword.equals(text(b, "confirmPassword"))) {
                return reply(400, "两次输入的新密码不同", null);
            }
            if (!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,22}$")) {
                return reply(402, "密码必须为8-22位数字和字母组合", null);
            }
            if (newPassword.equals(text(user, "password"))) {
                return reply(403, "新密码与旧密码不能相同", null);
            }
            user.addProperty("password", newPassword);
            return ok(null);
        });
        // The fields sent: babyname, EName (or eName), babybirthday, babySex, userContacts (each
        // {name, phoneNumber, userId}: a known userId changes that contact, 0 adds one).
        put("/api/user", r -> {
            JsonObject user = currentUser(r);
            JsonObject b = r.body();
            if (b.has("babyname")) {
                String name = text(b, "babyname").trim();
                if (name.isEmpty()) {
                    return reply(400, "名字不能为空", null);
                }
                user.addProperty("babyname", name);
            }
            if (b.has("EName") || b.has("eName")) {
                String name = text(b, b.has("EName") ? "EName" : "eName").trim();
                if (name.isEmpty()) {
                    return reply(400, "名字不能为空", null);
                }
                user.addProperty("EName", name);
            }
            if (b.has("babybirthday")) {
                if (!text(b, "babybirthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    return reply(400, "出生日期格式不正确", null);
                }
                user.addProperty("babybirthday", text(b, "babybirthday"));
            }
            if (b.has("babySex")) {
                user.addProperty("babySex", b.get("babySex").getAsBoolean());
            }
            if (b.has("userContacts")) {
                if (!user.has("userContacts")) {
                    user.add("userContacts", new JsonArray());
                }
                JsonArray contacts = user.getAsJsonArray("userContacts");
                for (JsonElement e : b.getAsJsonArray("userContacts")) {
                    JsonObject c = e.getAsJsonObject();
                    if (text(c, "name").trim().isEmpty() || !text(c, "phoneNumber").matches("\\d{7,15}")) {
                        return reply(400, "请填写家长姓名和正确的联系方式", null);
                    }
                    JsonObject kept = null;
                    for (JsonElement k : contacts) {
                        if (!text(c, "userId").matches("0?") && text(k.getAsJsonObject(), "userId").equals(text(c, "userId"))) {
                            kept = k.getAsJsonObject();
                        }
                    }
                    if (kept == null) {
                        kept = new JsonObject();
                        kept.addProperty("userId", String.valueOf(nextContactId()));
                        contacts.add(kept);
                    }
                    kept.addProperty("name", text(c, "name").trim());
                    kept.addProperty("phoneNumber", text(c, "phoneNumber"));
                }
            }
            return ok(AccountRoutes.publicUser(user));
        });
        // Multipart, part "file": the new avatar; data is its path (read from the avatar host).
        post("/api/user/avatar", r -> {
            JsonObject user = currentUser(r);
            byte[] file = multipartFile(r, "file");
            if (file == null || file.length == 0) {
                return reply(400, "请选择图片", null);
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("name", "u" + user.get("id").getAsInt() + "-" + (store.list("uploads").size() + 1) + ".png");
            upload.addProperty("base64", Base64.getEncoder().encodeToString(file));
            store.add("uploads", upload);
            String path = "uploads/" + text(upload, "name");
            user.addProperty("headImage", path);
            return ok(path);
        });
        get("/uploads/{name}", r -> {
            JsonObject upload = store.find("uploads", "name", r.param("name"));
            if (upload == null) {
                return Reply.status(404, "no such file");
            }
            return new Reply(200, "image/png", Base64.getDecoder().decode(text(upload, "base64")));
        });

        // ----- notices -----
        // ?json={page, size, sorts, search}: the notices, newest first; "new" is true once the
        // user has read one (the list marks the others).
        get("/api/circular/user", r -> {
            JsonObject user = currentUser(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("circulars")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                JsonObject template = new JsonObject();
                template.addProperty("name", text(c, "title"));
                template.addProperty("introduction", text(c, "content"));
                item.add("circularTemplate", template);
                item.add("createTime", c.get("createTime"));
                item.addProperty("parameters", text(c, "parameters"));
                item.addProperty("new", readBy(c, user));
                list.add(item);
            }
            return ok(page(list, r.json(), "id"));
        });
        // Marks the notice read by the user.
        put("/api/circular/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject c = store.find("circulars", "id", r.param("id"));
            if (c == null) {
                return reply(404, "消息不存在", null);
            }
            if (!readBy(c, user)) {
                if (!c.has("readBy")) {
                    c.add("readBy", new JsonArray());
                }
                c.getAsJsonArray("readBy").add(user.get("id"));
            }
            return ok(null);
        });

        // ----- orders (records of OrderRoutes) -----
        // ?json={page, size, sorts, search [{type and|or, key status, operation eq, value}]}
        get("/api/user/orders", r -> {
            JsonObject user = currentUser(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (same(o, "userId", user)) {
                    list.add(OrderRoutes.orderView(store, o));
                }
            }
            return ok(page(list, r.json(), "id"));
        });
        // Only an unpaid or closed order of the user can be deleted.
        delete("/api/orders/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject order = store.find("orders", "id", r.param("id"));
            if (order == null || !same(order, "userId", user)) {
                return reply(804, "订单不存在", null);
            }
            int status = order.get("status").getAsInt();
            if (status != 0 && status != 3) {
                return reply(1003, "该订单不能删除", null);
            }
            store.list("orders").remove(order);
            return ok(null);
        });

        // ----- coupons (records of OrderRoutes) -----
        // The user's coupons by state: ENABLE usable now, UNENABLE not yet, EXPIRE past, USED.
        get("/api/coupon/userCoupon", r -> {
            JsonObject user = currentUser(r);
            long now = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            for (String state : new String[]{"ENABLE", "USED", "EXPIRE", "UNENABLE"}) {
                data.add(state, new JsonArray());
            }
            for (JsonElement e : store.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!same(c, "userId", user)) {
                    continue;
                }
                JsonObject coupon = c.getAsJsonObject("coupon");
                String state;
                if (c.get("status").getAsInt() == 1) {
                    state = "USED";
                } else if (isTrue(coupon, "fixTime") && coupon.get("outTime").getAsLong() < now) {
                    state = "EXPIRE";
                } else if (isTrue(coupon, "fixTime") && coupon.get("startTime").getAsLong() > now) {
                    state = "UNENABLE";
                } else {
                    state = "ENABLE";
                }
                JsonObject item = new JsonObject();
                item.add("coupon", coupon);
                item.add("couponNum", c.get("couponNum"));
                data.getAsJsonArray(state).add(item);
            }
            return ok(data);
        });

        // ----- student cards -----
        get("/api/user/studentcard", r -> {
            JsonObject user = currentUser(r);
            JsonArray data = new JsonArray();
            for (JsonObject card : own("studentCards", user)) {
                JsonObject c = new JsonObject();
                for (String f : new String[]{"id", "name", "courseName", "createTime", "endTime"}) {
                    c.add(f, card.get(f));
                }
                data.add(c);
            }
            return ok(data);
        });
        get("/api/user/studentcardrecord/{id}", r -> {
            JsonObject user = currentUser(r);
            JsonObject card = store.find("studentCards", "id", r.param("id"));
            if (card == null || !same(card, "userId", user)) {
                return reply(404, "期末总结不存在", null);
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"score", "rank", "summay", "classSummary", "img", "sutdentCardName"}) {
                data.add(f, card.get(f));
            }
            return ok(data);
        });

        // ----- share -----
        // The invite card: the child, the coins earned by invitations, the page and the code.
        get("/api/share/user", r -> {
            JsonObject user = currentUser(r);
            int coins = 0;
            for (JsonObject s : own("shareRecords", user)) {
                coins += s.get("lilyBills").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("babyName", text(user, "babyname"));
            data.addProperty("headImage", text(user, "headImage"));
            data.addProperty("lilyBills", coins);
            data.addProperty("url", store.string("shareUrl", ""));
            data.addProperty("inviteCode", inviteCode(user));
            return ok(data);
        });
        // The invitations by month (newest first), how many friends came and how many paid.
        get("/api/sharerecord/user/", r -> {
            JsonObject user = currentUser(r);
            List<JsonObject> records = own("shareRecords", user);
            records.sort(Comparator.comparingLong((JsonObject s) -> s.get("createTime").getAsLong()).reversed());
            Map<String, JsonArray> months = new LinkedHashMap<>();
            int paid = 0;
            for (JsonObject s : records) {
                String month = new SimpleDateFormat("yyyy-MM").format(new Date(s.get("createTime").getAsLong()));
                months.computeIfAbsent(month, k -> new JsonArray()).add(without(s, "id", "userId", "createTime", "paid"));
                paid += isTrue(s, "paid") ? 1 : 0;
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> m : months.entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("count", m.getValue().size());
                value.add("shareRecords", m.getValue());
                JsonObject group = new JsonObject();
                group.addProperty("key", m.getKey());
                group.add("value", value);
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("data", groups);
            data.addProperty("inviteCount", records.size());
            data.addProperty("successPay", paid);
            return ok(data);
        });

        // ----- help center -----
        // The questions in two groups, each with the user's own answer (0 none, 1 solved, 2 not).
        get("/api/helpCenter", r -> {
            JsonObject user = currentUser(r);
            JsonObject data = new JsonObject();
            data.add("systemProblems", new JsonArray());
            data.add("teachingProblems", new JsonArray());
            for (JsonElement e : store.list("helpCenter")) {
                JsonObject h = without(e.getAsJsonObject(), "group");
                JsonObject answer = helpAnswer(user, h.get("id").getAsInt());
                h.addProperty("solve", answer == null ? 0 : answer.get("solve").getAsInt());
                if (e.getAsJsonObject().get("group").getAsInt() == 0) {
                    h.addProperty("ccid", text(h, "ccVid"));
                    data.getAsJsonArray("systemProblems").add(h);
                } else {
                    data.getAsJsonArray("teachingProblems").add(h);
                }
            }
            return ok(data);
        });
        // The user's answer to the question: data.solve, null before answering.
        get("/api/helpCenter/{id}", r -> {
            JsonObject user = currentUser(r);
            if (store.find("helpCenter", "id", r.param("id")) == null) {
                return reply(404, "问题不存在", null);
            }
            JsonObject answer = helpAnswer(user, Integer.parseInt(r.param("id")));
            JsonObject data = new JsonObject();
            data.add("solve", answer == null ? null : answer.get("solve"));
            return ok(data);
        });
        // {id, solve (1 solved, 2 not), questionType, contentType}: one answer per user.
        put("/api/helpCenter", r -> {
            JsonObject user = currentUser(r);
            JsonObject b = r.body();
            JsonObject help = store.find("helpCenter", "id", text(b, "id"));
            int solve = b.has("solve") ? b.get("solve").getAsInt() : 0;
            if (help == null || (solve != 1 && solve != 2)) {
                return reply(400, "提交失败", null);
            }
            if (helpAnswer(user, help.get("id").getAsInt()) != null) {
                return reply(1004, "您已经反馈过了", null);
            }
            JsonObject answer = new JsonObject();
            answer.add("userId", user.get("id"));
            answer.add("helpId", help.get("id"));
            answer.addProperty("solve", solve);
            store.add("helpAnswers", answer);
            String count = solve == 1 ? "solve" : "unsolved";
            help.addProperty(count, help.get(count).getAsInt() + 1);
            return reply(200, "感谢您的反馈", null);
        });

        // ----- course records -----
        // ?status=1 learning (with those waiting to start), 2 finished, 3 closed.
        get("/api/coursesrecords/navigationall", r -> {
            JsonObject user = currentUser(r);
            String status = r.param("status");
            JsonArray data = new JsonArray();
            for (JsonObject cr : own("courseRecords", user)) {
                int s = cr.get("status").getAsInt();
                if (String.valueOf(s).equals(status) || (s == 0 && "1".equals(status))) {
                    data.add(courseRecordView(cr));
                }
            }
            return ok(data);
        });

        // ----- course calendar -----
        // ?json={page, size, init, search}: the days with lessons, ten a page, oldest first; each
        // day's status is 0 to come, 1 today, 2 past. init=1 asks for the page of today (or of
        // the next day with lessons), whose number comes back as pageNum.
        get("/api/courses/calendar", r -> {
            JsonObject user = currentUser(r);
            JsonObject q = r.json();
            int size = q.has("size") ? q.get("size").getAsInt() : 10;
            List<JsonObject> days = own("calendar", user);
            days.sort(Comparator.comparing((JsonObject d) -> text(d, "date")));
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int page = q.has("page") ? q.get("page").getAsInt() : 0;
            if (q.has("init") && q.get("init").getAsInt() == 1) {
                int first = days.size() - 1;
                for (int i = days.size() - 1; i >= 0; i--) {
                    if (text(days.get(i), "date").compareTo(today) >= 0) {
                        first = i;
                    }
                }
                page = Math.max(first, 0) / size;
            }
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(days.size(), (page + 1) * size); i++) {
                JsonObject d = days.get(i);
                int cmp = text(d, "date").compareTo(today);
                JsonObject day = new JsonObject();
                day.addProperty("subUnlockTime", text(d, "date"));
                day.addProperty("status", cmp > 0 ? 0 : cmp == 0 ? 1 : 2);
                JsonArray lessons = new JsonArray();
                for (JsonElement l : d.getAsJsonArray("classProgress")) {
                    JsonObject lesson = l.getAsJsonObject().deepCopy();
                    JsonObject lockTime = new JsonObject();
                    lockTime.add("time", lesson.remove("lockTime"));
                    lesson.add("lockTime", lockTime);
                    lessons.add(lesson);
                }
                day.add("classProgress", lessons);
                content.add(day);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", days.size());
            data.addProperty("pageNum", page);
            data.add("content", content);
            return ok(data);
        });

        // ----- learning records -----
        // A class's sessions ("第N次课") with the user's online lessons and offline class times.
        get("/api/lessonrecord/{classId}/{courseRecordId}", r -> {
            JsonObject user = currentUser(r);
            JsonObject courseRecord = store.find("courseRecords", "id", r.param("courseRecordId"));
            if (courseRecord == null || !same(courseRecord, "userId", user)) {
                return reply(404, "没有该课程的学习记录", null);
            }
            List<JsonObject> cycles = new ArrayList<>();
            for (JsonElement e : store.list("classCycles")) {
                if (text(e.getAsJsonObject(), "classId").equals(r.param("classId"))) {
                    cycles.add(e.getAsJsonObject());
                }
            }
            cycles.sort(Comparator.comparingInt((JsonObject c) -> c.get("cycle").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject c : cycles) {
                JsonObject day = new JsonObject();
                day.add("cycle", c.get("cycle"));
                day.add("classTimeStatus", c.get("classTimeStatus"));
                JsonArray online = new JsonArray();
                int learned = 0;
                for (JsonElement l : c.getAsJsonArray("lessons")) {
                    JsonObject item = onlineLesson(l.getAsJsonObject(), courseRecord, user);
                    learned += item.getAsJsonObject("lessonRecord").get("isAnswer").getAsInt();
                    online.add(item);
                }
                JsonArray offline = new JsonArray();
                for (JsonElement t : store.list("offlineClassTimes")) {
                    JsonObject classTime = t.getAsJsonObject();
                    if (text(classTime, "classId").equals(text(c, "classId")) && text(classTime, "cycle").equals(text(c, "cycle"))) {
                        offline.add(offlineClass(classTime, courseRecord, user));
                    }
                }
                day.addProperty("lessonsCount", online.size());
                day.addProperty("learnCount", learned);
                day.add("onlineClassArr", online);
                day.add("underlineClassArr", offline);
                data.add(day);
            }
            return ok(data);
        });
        // {"lessonRecordId"}: the coins the user got for that lesson.
        post("/api/user/bills", r -> {
            JsonObject user = currentUser(r);
            JsonObject record = store.find("lessonRecords", "id", text(r.body(), "lessonRecordId"));
            if (record == null || !same(record, "userId", user)) {
                return reply(404, "课时记录不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", record.has("billTotal") ? record.get("billTotal").getAsInt() : 0);
            return ok(data);
        });
        // ?classTimesId=N: an offline class time: its lessons, homework, notice and every
        // student's record, ranked by the teacher's score.
        get("/api/classTimes/find", r -> {
            currentUser(r);
            JsonObject classTime = store.find("offlineClassTimes", "id", r.param("classTimesId"));
            if (classTime == null) {
                return reply(404, "没有该次课", null);
            }
            JsonObject data = new JsonObject();
            data.add("id", classTime.get("id"));
            data.add("classId", classTime.get("classId"));
            data.addProperty("comments", text(classTime, "comments"));
            data.addProperty("notice", text(classTime, "notice"));
            data.addProperty("startTime", text(classTime, "classTime"));
            JsonArray lessons = new JsonArray();
            for (JsonElement l : classTime.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject().deepCopy();
                lesson.add("classTimesId", classTime.get("id"));
                lessons.add(lesson);
            }
            data.add("classTimesLessonList", lessons);
            JsonArray records = new JsonArray();
            for (JsonElement e : classTime.getAsJsonArray("records")) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                JsonObject student = store.find("users", "id", text(rec, "userId"));
                rec.add("classTimesId", classTime.get("id"));
                rec.add("stuId", rec.get("userId"));
                rec.addProperty("rank", rank(classTime, rec.get("teacherScore").getAsInt()));
                rec.addProperty("babyName", text(student, "babyname"));
                rec.addProperty("eName", text(student, "EName"));
                rec.addProperty("headImage", text(student, "headImage"));
                rec.addProperty("babySex", student != null && isTrue(student, "babySex"));
                JsonObject stu = new JsonObject();
                stu.addProperty("babyname", text(student, "babyname"));
                stu.addProperty("headImage", text(student, "headImage"));
                stu.addProperty("babySex", student != null && isTrue(student, "babySex"));
                rec.add("stu", stu);
                records.add(rec);
            }
            data.add("classTimesStuRecordList", records);
            return ok(data);
        });

        // ----- appointments -----
        // The branch schools with their open classes.
        get("/api/school/list", r -> {
            currentUser(r);
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("schools")) {
                data.add(without(e.getAsJsonObject(), "id"));
            }
            return ok(data);
        });
        // {phoneNumber, openClassId}: books the open class; 1004 booked before, 10007 no such class.
        put("/api/common/sendexpertappointment", r -> {
            JsonObject user = currentUser(r);
            JsonObject b = r.body();
            JsonObject openClass = null;
            String schoolName = "";
            for (JsonElement e : store.list("schools")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("openClasses")) {
                    if (text(c.getAsJsonObject(), "id").equals(text(b, "openClassId"))) {
                        openClass = c.getAsJsonObject();
                        schoolName = text(e.getAsJsonObject(), "schoolName");
                    }
                }
            }
            if (openClass == null) {
                return reply(10007, "无法找到该公开课", null);
            }
            if (!own("appointments", user).isEmpty()) {
                return reply(1004, "已经预约过", null);
            }
            JsonObject appointment = new JsonObject();
            appointment.add("userId", user.get("id"));
            appointment.addProperty("phoneNumber", text(b, "phoneNumber").isEmpty() ? text(user, "username") : text(b, "phoneNumber"));
            appointment.add("openClassId", openClass.get("id"));
            appointment.addProperty("schoolName", schoolName);
            store.add("appointments", appointment);
            openClass.addProperty("numbers", openClass.get("numbers").getAsInt() + 1);
            user.addProperty("appointment", true);
            user.addProperty("appointmentTime", text(openClass, "classDate") + " " + text(openClass, "classTime"));
            return ok(null);
        });
        // ?isLogin=0|1 {username, name, babybirthday, registerSMSCode, userSource, createSource,
        // secretKey=MD5(signKey+username+registerSMSCode+babybirthday)}: a sign-up for the public
        // class. isLogin=0 (a guest) checks the SMS code and opens an account (userType 1, the
        // password "openClassPassword"); isLogin=1 signs the token's user up.
        post("/api/add/openclass/user", r -> {
            JsonObject b = r.body();
            String phone = text(b, "username");
            if (!md5(store.signKey() + phone + text(b, "registerSMSCode") + text(b, "babybirthday")).equalsIgnoreCase(text(b, "secretKey"))) {
                return reply(-1, "签名错误", null);
            }
            if (!phone.matches("1[3-9]\\d{9}") || text(b, "name").trim().isEmpty() || text(b, "babybirthday").isEmpty()) {
                return reply(400, "请把信息填写完成", null);
            }
            JsonObject user;
            int userType;
            if ("1".equals(r.param("isLogin"))) {
                user = currentUser(r);
                if (!text(user, "username").equals(phone)) {
                    return reply(400, "手机号与登录账号不一致", null);
                }
                userType = user.get("type").getAsInt();
            } else {
                if (store.user(phone) != null) {
                    return reply(301, "该账号已存在,请进行验证码登录", null);
                }
                if (!store.useSmsCode(phone, text(b, "registerSMSCode"))) {
                    return reply(303, "验证码错误", null);
                }
                user = new JsonObject();
                user.addProperty("username", phone);
                user.addProperty("password", store.string("openClassPassword", ""));
                user.addProperty("tourist", false);
                user.addProperty("type", 1);
                user.addProperty("babyname", text(b, "name").trim());
                user.addProperty("babybirthday", text(b, "babybirthday"));
                user.addProperty("headImage", "");
                user.add("userContacts", new JsonArray());
                user.add("imTeams", new JsonArray());
                store.add("users", user);
                userType = 1;
            }
            JsonObject signup = new JsonObject();
            signup.add("userId", user.get("id"));
            for (String f : new String[]{"username", "name", "babybirthday", "userSource", "createSource"}) {
                signup.addProperty(f, text(b, f));
            }
            signup.addProperty("createTime", System.currentTimeMillis());
            store.add("openClassSignups", signup);
            JsonElement conf = store.data.get("openClass");
            if (conf != null && conf.isJsonObject() && conf.getAsJsonObject().has("reservedBy")) {
                conf.getAsJsonObject().getAsJsonArray("reservedBy").add(user.get("id"));
            }
            JsonObject data = new JsonObject();
            data.add("id", user.get("id"));
            data.addProperty("headImage", text(user, "headImage"));
            data.addProperty("babyname", text(user, "babyname"));
            data.addProperty("userType", userType);
            return ok(data);
        });
    }

    // ----- helpers -----

    /** An online lesson of a session as OnLineClassRecode, with the user's record of it. */
    private JsonObject onlineLesson(JsonObject planned, JsonObject courseRecord, JsonObject user) {
        JsonObject lesson = store.find("lessons", "id", text(planned, "lessonId"));
        JsonObject item = new JsonObject();
        item.addProperty("lessonId", text(planned, "lessonId"));
        item.addProperty("lessonName", text(lesson, "name"));
        item.addProperty("coverImageSmall", text(lesson, "coverImageSmall"));
        item.addProperty("lessonType", lesson == null ? 0 : lesson.get("type").getAsInt());
        item.add("classProgressId", planned.get("classProgressId"));
        item.add("courseId", courseRecord.get("courseId"));
        item.addProperty("unlockTime", text(planned, "unlockTime"));
        item.addProperty("lockTime", text(planned, "lockTime"));
        JsonObject mine = null;
        for (JsonObject lr : own("lessonRecords", user)) {
            if (text(lr, "classProgressId").equals(text(planned, "classProgressId"))) {
                mine = lr;
            }
        }
        int elements = 0;
        int learned = 0;
        for (JsonElement e : store.list("elementRecords")) {
            JsonObject er = e.getAsJsonObject();
            if (mine != null && text(er, "lessonRecordId").equals(text(mine, "id"))) {
                elements++;
                learned += er.has("count") && er.get("count").getAsInt() > 0 ? 1 : 0;
            }
        }
        JsonObject record = new JsonObject();
        record.add("courseId", courseRecord.get("courseId"));
        record.addProperty("lessonRecordId", mine == null ? 0 : mine.get("id").getAsInt());
        for (String f : new String[]{"isAnswer", "isReport", "score", "start", "status"}) {
            record.addProperty(f, mine != null && mine.has(f) ? mine.get(f).getAsInt() : 0);
        }
        record.addProperty("scoreLevel", text(mine, "scoreLevel"));
        record.addProperty("elementsCount", elements);
        record.addProperty("learnCount", learned);
        item.add("lessonRecord", record);
        return item;
    }

    /** An offline class time of a session as UnderlineClassRecode: the user's score and tags. */
    private JsonObject offlineClass(JsonObject classTime, JsonObject courseRecord, JsonObject user) {
        JsonObject item = new JsonObject();
        item.add("classId", classTime.get("classId"));
        item.addProperty("className", text(courseRecord, "className"));
        item.addProperty("classTime", text(classTime, "classTime"));
        item.addProperty("classTimesId", text(classTime, "id"));
        item.addProperty("coverImageSmall", text(classTime, "coverImageSmall"));
        JsonObject mine = null;
        for (JsonElement e : classTime.getAsJsonArray("records")) {
            mine = same(e.getAsJsonObject(), "userId", user) ? e.getAsJsonObject() : mine;
        }
        item.addProperty("type", mine == null ? "" : text(mine, "type"));
        item.addProperty("score", mine == null ? "" : text(mine, "teacherScore"));
        StringBuilder tags = new StringBuilder();
        if (mine != null) {
            for (String[] kind : new String[][]{{"addScore", ",R"}, {"reduceScore", ",B"}}) {
                for (String tag : text(mine, kind[0]).split(";")) {
                    if (!tag.isEmpty()) {
                        tags.append(tags.length() == 0 ? "" : ";").append(tag).append(kind[1]);
                    }
                }
            }
        }
        item.addProperty("scoreDetails", tags.toString());
        return item;
    }

    /** The dense rank of a teacher's score among a class time's records (1 = best). */
    private static int rank(JsonObject classTime, int score) {
        java.util.Set<Integer> better = new java.util.HashSet<>();
        for (JsonElement e : classTime.getAsJsonArray("records")) {
            int other = e.getAsJsonObject().get("teacherScore").getAsInt();
            if (other > score) {
                better.add(other);
            }
        }
        return better.size() + 1;
    }

    /** The records of the named list that belong to user (field userId). */
    private List<JsonObject> own(String list, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (same(e.getAsJsonObject(), "userId", user)) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static boolean same(JsonObject record, String field, JsonObject user) {
        return text(record, field).equals(text(user, "id"));
    }

    private static boolean isTrue(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static boolean readBy(JsonObject circular, JsonObject user) {
        return circular.has("readBy") && circular.getAsJsonArray("readBy").contains(user.get("id"));
    }

    private int nextContactId() {
        int id = 0;
        for (JsonElement u : store.list("users")) {
            JsonElement contacts = u.getAsJsonObject().get("userContacts");
            if (contacts != null && contacts.isJsonArray()) {
                for (JsonElement c : contacts.getAsJsonArray()) {
                    id = Math.max(id, Integer.parseInt("0" + text(c.getAsJsonObject(), "userId").replaceAll("\\D", "")));
                }
            }
        }
        return id + 1;
    }

    private static String inviteCode(JsonObject user) {
        return String.format("LY%06d", user.get("id").getAsInt());
    }

    private JsonObject helpAnswer(JsonObject user, int helpId) {
        for (JsonObject a : own("helpAnswers", user)) {
            if (a.get("helpId").getAsInt() == helpId) {
                return a;
            }
        }
        return null;
    }

    /** A course record as OurCourseBean.DataBean: with its course and its lesson records. */
    private JsonObject courseRecordView(JsonObject cr) {
        JsonObject v = without(cr, "userId", "courseId");
        JsonObject course = store.find("courses", "id", text(cr, "courseId"));
        v.add("courses", course == null ? null : OrderRoutes.courseView(course));
        JsonArray lessons = new JsonArray();
        for (JsonElement l : store.list("lessonRecords")) {
            if (text(l.getAsJsonObject(), "courseRecordId").equals(text(cr, "id"))) {
                lessons.add(l);
            }
        }
        v.add("lessonRecords", lessons);
        return v;
    }

    /**
     * The list filtered by json.search ([{type and|or, key, operation eq|ne, value}], left to
     * right), sorted by json.sorts ([{orderField, orderType asc|desc}], else by the default field
     * descending) and cut to json.page of json.size: {content, totalElements, totalPages, number}.
     */
    static JsonObject page(List<JsonObject> list, JsonObject json, String defaultSort) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray search = json.has("search") && json.get("search").isJsonArray() ? json.getAsJsonArray("search") : new JsonArray();
        for (JsonObject o : list) {
            boolean keep = true;
            for (int i = 0; i < search.size(); i++) {
                JsonObject c = search.get(i).getAsJsonObject();
                boolean hit = text(o, text(c, "key")).equals(text(c, "value"));
                if ("ne".equals(text(c, "operation"))) {
                    hit = !hit;
                }
                keep = i == 0 ? hit : "or".equals(text(c, "type")) ? keep || hit : keep && hit;
            }
            if (keep) {
                found.add(o);
            }
        }
        JsonArray sorts = json.has("sorts") && json.get("sorts").isJsonArray() ? json.getAsJsonArray("sorts") : new JsonArray();
        String field = sorts.size() > 0 ? text(sorts.get(0).getAsJsonObject(), "orderField") : defaultSort;
        boolean asc = sorts.size() > 0 && "asc".equals(text(sorts.get(0).getAsJsonObject(), "orderType"));
        Comparator<JsonObject> byField = Comparator.comparingDouble(o -> o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0);
        found.sort(asc ? byField : byField.reversed());
        int size = json.has("size") ? Math.max(json.get("size").getAsInt(), 1) : 10;
        int page = json.has("page") ? json.get("page").getAsInt() : 0;
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            content.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("totalElements", found.size());
        data.addProperty("totalPages", (found.size() + size - 1) / size);
        data.addProperty("number", page);
        return data;
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartFile(Request r, String part) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bodyBytes;
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (int start = latin.indexOf(sep); start >= 0; ) {
            int next = latin.indexOf(sep, start + sep.length());
            if (next < 0) {
                break;
            }
            int headersEnd = latin.indexOf("\r\n\r\n", start);
            if (headersEnd > 0 && headersEnd < next && latin.substring(start, headersEnd).contains("name=\"" + part + "\"")) {
                int from = headersEnd + 4;
                int to = next - 2;
                byte[] file = new byte[Math.max(to - from, 0)];
                System.arraycopy(body, from, file, 0, file.length);
                return file;
            }
            start = next;
        }
        return null;
    }
}
