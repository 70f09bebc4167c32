/*
 * Keeps the signed-in user's data in one shared instance. Profile fields such as names, baby
 * details and type live only in memory. Credentials, ids, tokens, the avatar path and the ad,
 * splash, audio and video settings are written through SPUtil, so they outlive the object. Callers
 * reach the instance through getInstance, which creates it lazily, or swap it with setUser, while
 * the static helpers work on storage with no instance. logout and removeUserInfo clear the same
 * stored entries, and logout also opens the login screen.
 */
package model.Bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obdera.lilyenglish.MyApplication;

import controller.LoginActivity;
import controller.ServicePauseActivity;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

import model.Utils.SPUtil;

@SuppressLint("Registered")
public class User extends MyApplication {
    /**
     * A public mutable list that starts empty per instance, so an instance passed to setUser
     * brings its own list rather than the previous one.
     */
    public List<ElementMode> elementModes = new ArrayList<>();

    /**
     * Static flags shared by all instances; logout sets Show back to true and LOGOUT to true.
     */
    public static boolean Show = true,ShowUpdateDialog = true,LOGOUT = false;

    private  boolean babySex;
    private  int  babyage ,type,markType ,courseRecordID;
    private  String   username,
            headImage, name,
            eName,
            registerSMSCode, password, phoneNumber,babyname,babybirthday;
    /**
     * Starts at -1 until setPayOrder stores another value.
     */
    private int   PayOrder = -1;
    private static User user;
    private UserRecordBean userRecord;

    /**
     * Creates the instance on the first call and then returns the same one until setUser replaces
     * it; there is no locking around the null check.
     */
    public static User getInstance() {
        if (user == null)
            user = new User();
        return user;
    }

    public int getCourseRecordID() {
        return courseRecordID;
    }

    public int getPayOrder() {
        return PayOrder;
    }

    public void setPayOrder(int payOrder) {
        PayOrder = payOrder;
    }

    /**
     * Returns the static field as it is, so it can be null, unlike getInstance, which creates an
     * instance first.
     */
    public static User getUser_2() {
        return user;
    }

    public static void setUser(User users) {
        user = users;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBabySex() {
        return babySex;
    }

    public void setBabySex(boolean babySex) {
        this.babySex = babySex;
    }

    public void setBabyage(int babyage) {
        this.babyage = babyage;
    }

    public int getBabyage() {
        return babyage;
    }

    public void setCourseRecordID(int courseRecordID) {
        this.courseRecordID = courseRecordID;
    }

    public String getBabyname() {
        return babyname;
    }

    public void setBabyname(String babyname) {
        this.babyname = babyname;
    }

    public String getBabybirthday() {
        return babybirthday;
    }

    public void setBabybirthday(String babybirthday) {
        this.babybirthday = babybirthday;
    }

    /**
     * Read from storage with an empty-string default rather than from a field, so the value stays
     * the same when the User instance is replaced.
     */
    public String getAccId() {
        return (String) SPUtil.get("accid", "");
    }

    public void setAccid(String accid) {


        SPUtil.put("accid",accid);
    }

    public String getAccToken() {
        return (String) SPUtil.get("accToken", "");
    }

    public void setAccToken(String accToken) {
        SPUtil.put("accToken", accToken);
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getRegisterSMSCode() {
        return registerSMSCode;
    }

    public void setRegisterSMSCode(String registerSMSCode) {
        this.registerSMSCode = registerSMSCode;
    }

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return (String) SPUtil.getString("password", "");
    }

    /**
     * The old entry is removed before the new value is put; getPassword reads it back through
     * getString with an empty default.
     */
    public void setPassword(String password) {
        SPUtil.remove("password");
        SPUtil.put("password",password);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public UserRecordBean getUserRecord() {
        return userRecord;
    }

    public void setUserRecord(UserRecordBean userRecord) {
        this.userRecord = userRecord;
    }

    public String getUsername() {
        return SPUtil.getString("username", "");
    }

    public void setUsername(String username) {
        SPUtil.remove("username");
        SPUtil.put("username",username);
    }

    public String getSecretKey() {
        return SPUtil.getString("secretKey", "");
    }

    public void setSecretKey(String csToken) {
        SPUtil.putString("secretKey", csToken);
    }

    /**
     * Overrides the MyApplication method. The result is cast to Integer, so the "userId" entry
     * must have been stored as an int, as setUserId does; AppConstants.invalidValue comes back
     * when the entry is absent.
     */
    @Override
    public int getUserId() {
        return (Integer) SPUtil.get("userId", AppConstants.invalidValue);
    }

    public void setUserId(int userId) {

        SPUtil.put("userId",userId);

    }

    public String getAvatar() {
        return (String) SPUtil.get("avatarPath", "");
    }

    public void goServicePause(Context context) {
        Intent intent = new Intent(context, ServicePauseActivity.class);
        context.startActivity(intent);
    }

    // 退出登录
    public void logout(Context context) {
        // Once LOGOUT is true, later calls do nothing, and no code in this class sets the flag
        // back to false.
        if (!LOGOUT){
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            SPUtil.remove("token");
            SPUtil.remove("avatarPath");
            // Credentials are removed only for long stored usernames. For example, a 12-character
            // username loses both its username and password entries, while an 11-character one
            // keeps them.
            if (!TextUtils.isEmpty(SPUtil.getString("username", ""))&&SPUtil.getString("username", "").length()>11){
                SPUtil.remove("username");
                SPUtil.remove("password");
            }
            User.Show = true;
            LOGOUT = true;
        }

    }

    /**
     * Returns the stored token only while it is fresh, and an empty string otherwise.
     */
    public static String getToken() {
        String token = (String)SPUtil.get("token", "");
        if (TextUtils.isEmpty(token)) {
            return "";
        } else {
            // Elapsed milliseconds since the value stored under "time". If that entry is missing,
            // the default of 0 makes the elapsed time equal to the current epoch millis, so the
            // token counts as expired.
            long time = getTimeStamp() - SPUtil.getLong("time", 0L);
             // The limit is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which is three days. The
             // long suffix keeps the multiplication in long arithmetic.
             if(time < 3 * 24 * 60 * 60 * 1000L) {
                return token;
            }

            return "";
        }
    }

    /**
     * Replaces the token and hands the timestamp to SPUtil.saveTimeStamp; getToken measures the
     * token's age from the "time" entry.
     */
    public static void setToken(String token, long timeStamp) {
        SPUtil.remove("token");
        SPUtil.put("token", token);
        SPUtil.saveTimeStamp(timeStamp);
    }

    public static long getTimeStamp() {
        long time = System.currentTimeMillis();
        return time;
    }

    // 录音时间存取
    public static long getAudioProgress(String key) {
        // The caller's key selects the entry; a key that was never saved yields 0.
        return (long)SPUtil.getLong(key, 0L);
    }

    public static void setAudioProgress(String key, long progress) {
        SPUtil.putLong(key, progress);
    }

    // 视频暂停值存取
    public static int getVideoPause(String key) {
        // The stored sentinel AppConstants.invalidValue is mapped to -1, so callers see -1 when no
        // pause value was saved under the key.
        int pause = (int) SPUtil.getInt(key, AppConstants.invalidValue);
        return pause == AppConstants.invalidValue ? -1 : pause;
    }

    public static void saveVideoPause(String key, int pause) {
        SPUtil.putInt(key, pause);
    }

    /**
     * 广告页Id
     */
    public static int getAdPageId() {
        // Returns 0 when no ad page id has been saved.
        int adPageId = SPUtil.getInt("adPageId", 0);
        return adPageId;
    }

    public static void setAdPageId(int adPageId) {
        SPUtil.putInt("adPageId", adPageId);
    }

    /**
     * 广告页名字
     */
    public static String getAdPageName() {
        String adPageName = SPUtil.getString("adPageName", "");
        return adPageName;
    }

    public static void setAdPageName(String adPageName) {
        SPUtil.putString("adPageName", adPageName);
    }


    /**
     * 广告页Uri
     */
    public static String getAdPageUri() {
        String adPageUri = SPUtil.getString("adPageUri", "");
        return adPageUri;
    }

    public static void setAdPageUri(String adPageUri) {
        SPUtil.putString("adPageUri", adPageUri);
    }

    /**
     * Stores the bitmap under "splashImage", the same key that getImage reads.
     */
    public static void saveImage(Bitmap bitmap){
        SPUtil.putImage("splashImage", bitmap);
    }

    public static Bitmap getImage(){
        Bitmap bitmap = SPUtil.getImage("splashImage");
        return bitmap;
    }

    public void saveAvatar(String avatarPath) {
        SPUtil.remove("avatarPath");
        SPUtil.put("avatarPath", avatarPath);
    }

    /**
     * Clears the same token, avatar and long-username credential entries as logout. It does not
     * open the login screen and neither checks nor sets LOGOUT. An empty username has length 0, so
     * credentials are kept in that case.
     */
    public static void removeUserInfo() {

        SPUtil.remove("token");
        SPUtil.remove("avatarPath");
        if (SPUtil.getString("username","").length()>11) {
            SPUtil.remove("username");
            SPUtil.remove("password");
        }

    }


    /**
     * Static nested class, so it can be created without a User. It holds activity counters with
     * long creation and update times.
     */
    public static class UserRecordBean {

        private int answerEvaluationTotal;
        private int billTotal;
        private long createTime;
        private int id;
        private int lessonTotal;
        private int starTotal;
        private long updateTime;
        private int watchVideoTotal;

        public int getAnswerEvaluationTotal() {
            return answerEvaluationTotal;
        }

        public void setAnswerEvaluationTotal(int answerEvaluationTotal) {
            this.answerEvaluationTotal = answerEvaluationTotal;
        }

        public int getBillTotal() {
            return billTotal;
        }

        public void setBillTotal(int billTotal) {
            this.billTotal = billTotal;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLessonTotal() {
            return lessonTotal;
        }

        public void setLessonTotal(int lessonTotal) {
            this.lessonTotal = lessonTotal;
        }

        public int getStarTotal() {
            return starTotal;
        }

        public void setStarTotal(int starTotal) {
            this.starTotal = starTotal;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getWatchVideoTotal() {
            return watchVideoTotal;
        }

        public void setWatchVideoTotal(int watchVideoTotal) {
            this.watchVideoTotal = watchVideoTotal;
        }
    }
}
