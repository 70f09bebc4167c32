// Stand-in for the app's backend (not available): account paths (login, SMS codes, registration,
// password reset, token refresh, user, push and IM registration).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.LocalIm;

import java.util.Calendar;
import java.util.UUID;

/**
 * Store: "users" [{id, username (phone, or a longer name for a guest), password, tourist, type,
 * babyname, babybirthday, babySex, EName, headImage, ..., imTeams: [teamId]}], "pushRegistrations"
 * [{id, username, pushType, pushId}], tokens and SMS codes (made at run time). A secretKey the
 * app sends is MD5(signKey + the named fields), checked here the same way.
 * Codes the app compares: 200 success; -1 bad secretKey; 300 wrong password; 301 user exists
 * (register, check); 303 wrong SMS code; 305 phone already registered (register SMS); 313 phone
 * not registered; 321 SMS asked again within a minute; 401 token unknown or expired (refresh).
 */
public class AccountRoutes extends Routes {
    private static final String PHONE = "1[3-9]\\d{9}";

    @Override
    protected void register() {
        // Bearer token: 200 (and the token lasts another term) while it is known and unexpired.
        post("/api/auth/refresh", r -> store.renewToken(r.token())
                ? ok(tokenData(r.token()))
                : reply(401, "登录已过期,请重新登录", null));
        // {username, password, secretKey=MD5(signKey+username+password)}
        post("/api/auth/login", r -> {
            JsonObject b = r.body();
            String username = text(b, "username");
            if (!signed(b, username + text(b, "password"))) {
                return reply(-1, "签名错误", null);
            }
            JsonObject user = store.user(username);
            if (user == null) {
                return reply(313, "此手机号未注册", null);
            }
            if (!text(user, "password").equals(text(b, "password"))) {
                return reply(300, "用户名或密码错误", null);
            }
            return login(user);
        });
        // Guest account: {username (optional, longer than a phone number), secretKey=MD5(signKey+username)}.
        // The same username again gives the same guest.
        post("/api/auth/register/tourist", r -> {
            JsonObject b = r.body();
            String username = text(b, "username");
            if (!username.isEmpty() && !signed(b, username)) {
                return reply(-1, "签名错误", null);
            }
            if (username.isEmpty()) {
                username = "tourist" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            }
            JsonObject user = store.user(username);
            if (user != null && !tourist(user)) {
                return reply(301, "用户已存在", null);
            }
            if (username.length() <= 11) {
                return reply(400, "游客账号须长于11位", null);
            }
            if (user == null) {
                user = newUser(username, "", "游客", "");
                user.addProperty("tourist", true);
            }
            return ok(registered(user));
        });
        // {username, secretKey=MD5(signKey+username)}: logs a guest in without a password.
        post("/api/auth/login/tourist", r -> {
            JsonObject b = r.body();
            JsonObject user = store.user(text(b, "username"));
            if (!signed(b, text(b, "username"))) {
                return reply(-1, "签名错误", null);
            }
            if (user == null || !tourist(user)) {
                return reply(313, "游客账号不存在", null);
            }
            return login(user);
        });
        // {captchaKey, phoneNumber, secretKey=MD5(signKey+phoneNumber)}
        post("/api/auth/sendLoginSMS", r -> sendSms(r, "login"));
        post("/api/auth/sendRegisterSMS", r -> sendSms(r, "register"));
        post("/api/auth/sendForgetSMS", r -> sendSms(r, "forget"));
        put("/api/auth/sendForgetSMS", r -> sendSms(r, "forget"));
        // {username, registerSMSCode, secretKey=MD5(signKey+username+registerSMSCode)}
        post("/api/auth/loginBySMS", r -> {
            JsonObject b = r.body();
            String phone = text(b, "username");
            if (!signed(b, phone + text(b, "registerSMSCode"))) {
                return reply(-1, "签名错误", null);
            }
            JsonObject user = store.user(phone);
            if (user == null) {
                return reply(313, "此手机号未注册", null);
            }
            if (!store.useSmsCode(phone, text(b, "registerSMSCode"))) {
                return reply(303, "验证码错误", null);
            }
            return login(user);
        });
        // {username, password, registerSMSCode, babybirthday, babyname,
        //  secretKey=MD5(signKey+username+registerSMSCode+babybirthday)}
        post("/api/auth/register", r -> {
            JsonObject b = r.body();
            String phone = text(b, "username");
            if (!signed(b, phone + text(b, "registerSMSCode") + text(b, "babybirthday"))) {
                return reply(-1, "签名错误", null);
            }
            if (store.user(phone) != null) {
                return reply(301, "用户已存在", null);
            }
            if (!store.useSmsCode(phone, text(b, "registerSMSCode"))) {
                return reply(303, "验证码错误", null);
            }
            JsonObject user = newUser(phone, text(b, "password"), text(b, "babyname"), text(b, "babybirthday"));
            return ok(registered(user));
        });
        // 200: the phone is free to register; 301: an account exists.
        get("/api/auth/check/user/{phone}", r -> store.user(r.param("phone")) == null
                ? reply(200, "用户不存在", null)
                : reply(301, "用户已存在", null));
        // {registerSMSCode, username, newPassword}
        post("/api/auth/forgetPassword", r -> {
            JsonObject b = r.body();
            JsonObject user = store.user(text(b, "username"));
            if (user == null) {
                return reply(313, "此手机号未注册", null);
            }
            if (!store.useSmsCode(text(b, "username"), text(b, "registerSMSCode"))) {
                return reply(303, "验证码错误", null);
            }
            user.addProperty("password", text(b, "newPassword"));
            return ok(null);
        });
        get("/api/user", r -> ok(publicUser(currentUser(r))));
        // {username, pushType, pushId}: one registration per username and push type.
        post("/api/push/register", r -> {
            JsonObject b = r.body();
            JsonObject reg = null;
            for (com.google.gson.JsonElement e : store.list("pushRegistrations")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p, "username").equals(text(b, "username")) && text(p, "pushType").equals(text(b, "pushType"))) {
                    reg = p;
                }
            }
            if (reg == null) {
                reg = new JsonObject();
                reg.addProperty("username", text(b, "username"));
                reg.addProperty("pushType", text(b, "pushType"));
                store.add("pushRegistrations", reg);
            }
            reg.addProperty("pushId", text(b, "pushId"));
            return ok(text(b, "pushId"));
        });
        // The user's IM account (accid and a token kept for it); 201 when the user is in no class group.
        // The groups of the user and their members are registered with the IM service (its stand-in).
        get("/api/im/user/getToken", r -> {
            JsonObject user = currentUser(r);
            JsonArray teams = user.has("imTeams") ? user.getAsJsonArray("imTeams") : new JsonArray();
            if (teams.size() == 0) {
                return reply(201, "没有班级群", null);
            }
            if (!user.has("imToken")) {
                user.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
            }
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonElement team : u.has("imTeams") ? u.getAsJsonArray("imTeams") : new JsonArray()) {
                    if (teams.contains(team)) {
                        LocalIm.INSTANCE.addTeamMember(team.getAsString(), "lily" + u.get("id").getAsInt());
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("accid", "lily" + user.get("id").getAsInt());
            data.addProperty("token", text(user, "imToken"));
            data.add("teams", teams);
            return ok(data);
        });
    }

    private static boolean tourist(JsonObject user) {
        return user.has("tourist") && user.get("tourist").getAsBoolean();
    }

    private boolean signed(JsonObject body, String fields) {
        return md5(store.signKey() + fields).equalsIgnoreCase(text(body, "secretKey"));
    }

    private Reply sendSms(Request r, String purpose) {
        JsonObject b = r.body();
        String phone = text(b, "phoneNumber");
        if (!signed(b, phone)) {
            return reply(-1, "签名错误", null);
        }
        if (!phone.matches(PHONE)) {
            return reply(202, "手机号格式不正确", null);
        }
        boolean known = store.user(phone) != null;
        if (purpose.equals("register") && known) {
            return reply(305, "手机号已注册", null);
        }
        if (!purpose.equals("register") && !known) {
            return reply(313, "此手机号未注册", null);
        }
        if (System.currentTimeMillis() - store.smsTime(phone) < 60000) {
            return reply(321, "验证码获取过于频繁,请稍后重试", null);
        }
        String code = store.newSmsCode(phone, purpose);
        System.out.println("[backend] SMS code for " + phone + " (" + purpose + "): " + code);
        return reply(200, "成功", null);
    }

    private Reply login(JsonObject user) {
        return ok(tokenData(store.issueToken(user)));
    }

    private JsonObject tokenData(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "bearer");
        data.addProperty("username", text(store.userOfToken(token), "username"));
        return data;
    }

    private JsonObject newUser(String username, String password, String babyname, String birthday) {
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("tourist", false);
        user.addProperty("type", 1);
        user.addProperty("babyname", babyname);
        user.addProperty("babybirthday", birthday);
        user.addProperty("headImage", "");
        user.add("imTeams", new JsonArray());
        return store.add("users", user);
    }

    /** RegisterResp's data: the new account. */
    private static JsonObject registered(JsonObject user) {
        JsonObject data = publicUser(user);
        data.add("userType", user.get("type"));
        return data;
    }

    /** The user as the app reads it (UserBean.data): no password or IM token; babyage from the birthday. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject u = without(user, "password", "imToken");
        String[] ymd = text(user, "babybirthday").split("-");
        if (!u.has("babyage") && ymd.length == 3 && ymd[0].matches("\\d+")) {
            // As the app counts it: full years, plus one.
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
            int month = now.get(Calendar.MONTH) + 1;
            int m = Integer.parseInt(ymd[1]);
            if (month < m || month == m && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(ymd[2])) {
                age--;
            }
            u.addProperty("babyage", age + 1);
        }
        return u;
    }
}
