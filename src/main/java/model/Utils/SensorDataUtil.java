/*
 * Turns in-app user actions into analytics events. Each public method packs its arguments into a
 * fresh JSONObject under fixed property keys and hands it to the Sensors Analytics SDK singleton,
 * mostly through track with a fixed event name. Callers reach these methods through the lazily
 * created instance from getInstance, and the class holds no other state, so the methods can be
 * called in any order. sensorButtonClick is the only method that changes its input: it turns short
 * page, module and button-type codes into display labels before sending. In every try block the
 * SDK call is the last step, so if building the object throws a caught exception, the stack trace
 * is printed and that event is not sent.
 */
package model.Utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorDataUtil {
    /**
     * Shared instance. It stays null until the first getInstance call creates it, and every later
     * call returns that same object.
     */
    private static SensorDataUtil sensorDataUtil;
    /**
     * The class keeps no fields besides the instance itself, so the returned object only serves as
     * a handle for the tracking methods.
     */
    public static SensorDataUtil getInstance(){
        if (sensorDataUtil == null){
            sensorDataUtil = new SensorDataUtil();
        }
        return sensorDataUtil;
    }

    /**
     * Sends a buttonClick event. The first three arguments are codes looked up in three separate
     * switches. A code with no matching case is sent unchanged, because each label variable starts
     * as the raw code and no switch has a default branch. For example, fromID "M", moudleID "M-O"
     * and buttonfromID "share" send the labels for M and M-O but the literal "share" as
     * buttonType. The last three arguments are sent as given.
     */
    public void sensorButtonClick(String fromID, String moudleID, String buttonfromID, String buttonFuncID, String elementID, String elementName){
        try{
            JSONObject bean=new JSONObject();
            // Starting from the raw value is what lets unknown codes pass through. fromID,
            // moudleID and buttonfromID must not be null: a switch on a null String throws
            // NullPointerException, the JSONException catch does not handle it, and it reaches the
            // caller.
            String fromIDStr = fromID;
            // Page codes H, Student-H, UnStudent-H, M and A each have a label. Matching uses
            // String.equals, so it is exact, and a code with a trailing space or a different case
            // is sent raw.
            switch (fromID){
                case "H":
                    fromIDStr = "首页";
                    break;
                case "Student-H":
                    fromIDStr = "学员首页";
                    break;
                case "UnStudent-H":
                    fromIDStr = "非学员首页";
                    break;
                case "M":
                    fromIDStr = "我的";
                    break;
                case "A":
                    fromIDStr = "成就";
                    break;
            }
            String moudleIDStr = moudleID;
            // Module codes pair a page prefix with a letter (H-C, A-L, M-S and so on). The switch
            // does not check that the module belongs to the fromID page, so any pairing is sent as
            // given.
            switch (moudleID){
                case "H-C":
                    moudleIDStr = "首选课程";
                    break;
                case "H-V":
                    moudleIDStr = "了解Acme内的视频";
                    break;
                case "A-L":
                    moudleIDStr = "立即学习";
                    break;
                case "A-R":
                    moudleIDStr = "学习记录";
                    break;
                case "A-B":
                    moudleIDStr = "acme币";
                    break;
                case "M-C":
                    moudleIDStr = "我的课程";
                    break;
                case "M-O":
                    moudleIDStr = "我的订单";
                    break;
                case "M-T":
                    moudleIDStr = "我的群";
                    break;
                case "M-M":
                    moudleIDStr = "我的消息";
                    break;
                case "M-S":
                    moudleIDStr = "设置";
                    break;
            }
            String buttonfromIDStr = buttonfromID;
            // Button-type codes are matched case-sensitively, so "Banner" would not match "banner"
            // and would be sent as the raw string.
            switch (buttonfromID){
                case "ad":
                    buttonfromIDStr = "广告位";
                    break;
                case "banner":
                    buttonfromIDStr = "轮播图";
                    break;
                case "free":
                    buttonfromIDStr = "免费测评";
                    break;
                case "recommendCourse":
                    buttonfromIDStr = "推荐课程";
                    break;
                case "fc":
                    buttonfromIDStr = "功能连接";
                    break;
                case "myClass":
                    buttonfromIDStr = "我的班级";
                    break;
                case "videoPlay":
                    buttonfromIDStr = "视频播放";
                    break;
                case "navigation":
                    buttonfromIDStr = "导航按钮";
                    break;
                case "download":
                    buttonfromIDStr = "下载";
                    break;
                case "cover":
                    buttonfromIDStr = "课程封面-课程详情";
                    break;
            }
            // Keys differ from the parameter names. The translated page goes under tabTitle, the
            // module under moduleTitle and the button type under buttonType, while the
            // untranslated buttonFuncID goes under buttonName.
            bean.put("tabTitle",fromIDStr);
            bean.put("moduleTitle",moudleIDStr);
            bean.put("buttonType",buttonfromIDStr);
            bean.put("buttonName",buttonFuncID);
            bean.put("elementID",elementID);
            bean.put("elementName",elementName);
            // Reached only if all six puts succeed. The event name is fixed, so every button click
            // on every page shares one event and is told apart only by these properties.
            SensorsDataAPI.sharedInstance().track("buttonClick", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends checkTaskList with the course, class and lesson identifiers and names, each under the
     * key matching its parameter. No value is checked or converted.
     */
    public void sensorCheckTaskList(String courseID,String courseName ,String classesID,String classesName ,String lessonID,String lessonName ){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            SensorsDataAPI.sharedInstance().track("checkTaskList", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends clickSignUp with an empty property object. Unlike the JSONException-only catches
     * elsewhere, this one catches Exception, so no Exception thrown by the SDK call reaches the
     * caller.
     */
    public void sensorClickSignUp(){
        try{
            JSONObject bean=new JSONObject();
            SensorsDataAPI.sharedInstance().track("clickSignUp", bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends contendMIC. The type argument is stored under status, and elementRecordID under
     * elementRecordId with a lower-case d; count and evaluationcurrent keep their names.
     * sensorReRecord reuses this eight-property layout, so the two events carry identical keys.
     */
    public void sensorContendMIC(String courseID, String courseName, String classesID, String classesName, String elementRecordID, int count, int type, int evaluationcurrent) {
        try {
            JSONObject bean = new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("elementRecordId",elementRecordID);
            bean.put("count",count);
            bean.put("status",type);
            bean.put("evaluationcurrent",evaluationcurrent);
            SensorsDataAPI.sharedInstance().track("contendMIC", bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends continueWatchVideo. pastTime is stored as startTime, and the video id and name go
     * under VID and Vname, the same keys the other video events use. line is a long here but an
     * int in sensorchangeVideoLine; both are written as JSON numbers.
     */
    public void sensorContinueWatchVideo(String cID, String cName, String classID, String className, String vID, String vName, long pastTime, String lID, String lName, long line){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("VID",vID);
            bean.put("Vname",vName);
            bean.put("startTime",pastTime);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("line",line);
            SensorsDataAPI.sharedInstance().track("continueWatchVideo", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Carries the same six course, class and lesson properties as sensorCheckTaskList, sent under
     * the event name courseAudioList.
     */
    public void sensorCourseAudioList(String courseID, String courseName, String classesID, String classesName,String lessonID,String lessonName){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            SensorsDataAPI.sharedInstance().track("courseAudioList", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends finishEvaluation with fourteen properties. It matches sensorStartEvaluation key for
     * key, except that its eighth argument, score, is stored as rightCount where the start event
     * stores startCurrentProgress. operateTime goes under progressFrequency in both.
     */
    public void sensorFinishEvaluation(String cID, String cName, String classID, String className, String lessonID, String lessonName, int evaluationCount, int score, String evaluationPackageID, String evaluationPackageName, int currentReplayCount, int totalReplayCount, int count, int operateTime){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            // EvaluationCount and the EvaluationPackage keys start with a capital letter, unlike
            // the other keys. All the evaluation-package events here share this spelling, so
            // renaming one would break the match with the others.
            bean.put("EvaluationCount",evaluationCount);
            bean.put("rightCount",score);
            bean.put("EvaluationPackageID",evaluationPackageID);
            bean.put("EvaluationPackageName",evaluationPackageName);
            bean.put("currentReplayCount",currentReplayCount);
            bean.put("totalReplayCount",totalReplayCount);
            bean.put("count",count);
            bean.put("progressFrequency",operateTime);
            SensorsDataAPI.sharedInstance().track("finishEvaluation", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends finishListenCourseAudio. audioID is stored under audio rather than audioID, as in
     * sensorStartListenCourseAudio. pastTime becomes listenTime, while endTime and totalTime keep
     * their names.
     */
    public void sensorFinishListenCourseAudio(String courseID, String courseName, String classesID, String classesName, String audioID,String audioName , long endTime,String lessonID, String lessonName, int count, long totalTime, long pastTime){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("audio",audioID);
            bean.put("audioName",audioName);
            bean.put("endTime",endTime);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("count",count);
            bean.put("totalTime",totalTime);
            bean.put("listenTime",pastTime);
            SensorsDataAPI.sharedInstance().track("finishListenCourseAudio", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Sends finishLoadingEvaluationPackage and stores loadingTime as EvaluationTime. Watch the
     * argument order: evaluationPackageID comes before loadingTime and the package name is last,
     * whereas in the start and restart loading methods the name directly follows the ID.
     */
    public void sensorFinishLoadingEvaluationPackage(String courseID, String courseName, String classesID, String classesName, String lessonID, String lessonName , int evaluationCount, String evaluationPackageID, long loadingTime,String evaluationPackageName) {
        try {
            JSONObject bean = new JSONObject();
            bean.put("courseID", courseID);
            bean.put("courseName", courseName);
            bean.put("classesID", classesID);
            bean.put("classesName", classesName);
            bean.put("lessonID", lessonID);
            bean.put("lessonName", lessonName);
            bean.put("EvaluationCount", evaluationCount);
            bean.put("EvaluationPackageID", evaluationPackageID);
            bean.put("EvaluationTime", loadingTime);
            bean.put("EvaluationPackageName", evaluationPackageName);

            SensorsDataAPI.sharedInstance().track("finishLoadingEvaluationPackage", bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends finishWatchCourseVideo. watchOverTime goes under endTime, vLength under totalTime and
     * pastTime under watchTime. The first ten keys line up with sensorStartWatchCourseVideo,
     * except that endTime takes the place of startTime.
     */
    public void sensorFinishWatchCourseVideo(String cID, String cName, String classID, String className, String vID, String vName, long watchOverTime, String lID, String lName, int count, long vLength, long pastTime){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("VID",vID);
            bean.put("Vname",vName);
            bean.put("endTime",watchOverTime);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("count",count);
            bean.put("totalTime",vLength);
            bean.put("watchTime",pastTime);
            SensorsDataAPI.sharedInstance().track("finishWatchCourseVideo", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Passes userId straight to the SDK's login call with no try block and no property object, so
     * anything that call throws reaches the caller.
     */
    public void sensorLogin(String userId){
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /**
     * Sends pauseListenSelfVoice with the same six keys as sensorStartListenSelfVoice, including
     * elementRecordId and evaluationRecordId with a lower-case d.
     */
    public void sensorPauseListenSelfVoice(String cID, String cName, String classID, String className, String elementRecordID, String evaluationRecordID){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("elementRecordId",elementRecordID);
            bean.put("evaluationRecordId",evaluationRecordID);
            SensorsDataAPI.sharedInstance().track("pauseListenSelfVoice", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends pauseWatchVideo. The two counters are stored crosswise to their parameter names:
     * pauseCount goes under pauseNum and watchCount goes under pauseCount. Callers must therefore
     * pass the values by position, as those keys expect.
     */
    public void sensorPauseWatchVideo(String cID, String cName, String classID, String className, String vID, String vName, long pausePointTime, String lID, String lName, int pauseCount, int watchCount, long line){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("VID",vID);
            bean.put("Vname",vName);
            bean.put("pausePointTime",pausePointTime);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("pauseNum",pauseCount);
            bean.put("pauseCount",watchCount);
            bean.put("line",line);
            SensorsDataAPI.sharedInstance().track("pauseWatchVideo", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends preConsultCourse and stores vipPrice as discountPrice. org.json's put rejects NaN or
     * infinite doubles with JSONException. Because track comes last, such a price drops the whole
     * event after the stack trace is printed.
     */
    public void sensorPreConsultCourse(String cID, String cName, String cType, String classID, String className, double coursePrice, double vipPrice ){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("courseType",cType);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("coursePrice",coursePrice);
            bean.put("discountPrice",vipPrice);
            SensorsDataAPI.sharedInstance().track("preConsultCourse", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Writes gender and birthday as user profile properties through profileSet instead of tracking
     * an event. The Date is put as an object, not formatted here, so its final form depends on
     * JSONObject and the SDK.
     */
    public void sensorProfileSet( String sex, Date date){
        try{
            JSONObject bean=new JSONObject();
            bean.put("gender",sex);
            bean.put("birthday",date);
            SensorsDataAPI.sharedInstance().profileSet(bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends reRecord with the same arguments and keys as sensorContendMIC, again storing type
     * under status.
     */
    public void sensorReRecord(String cID, String cName, String classID, String className, String elementRecordID, int count, int type, int evaluationcurrent){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("elementRecordId",elementRecordID);
            bean.put("count",count);
            bean.put("status",type);
            bean.put("evaluationcurrent",evaluationcurrent);
            SensorsDataAPI.sharedInstance().track("reRecord", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends reWatchEvaluation with the first twelve properties of sensorStartEvaluation, in the
     * same order and under the same keys, leaving out count and progressFrequency.
     */
    public void sensorReWatchEvaluation(String cID, String cName, String classID, String className, String lessonID, String lessonName, int evaluationCount, int currentProgress, String evaluationPackageID, String evaluationPackageName, int currentReplayCount, int totalReplayCount){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("EvaluationCount",evaluationCount);
            bean.put("startCurrentProgress",currentProgress);
            bean.put("EvaluationPackageID",evaluationPackageID);
            bean.put("EvaluationPackageName",evaluationPackageName);
            bean.put("currentReplayCount",currentReplayCount);
            bean.put("totalReplayCount",totalReplayCount);
            SensorsDataAPI.sharedInstance().track("reWatchEvaluation", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the event named reLoadEvaluationPackage, not a name built from the method name, so any
     * search for this event must use that string. Its keys are the same as those of
     * sensorStartLoadingEvaluationPackage.
     */
    public void sensorRestartLoadingEvaluationPackage(String courseID, String courseName,String classesID, String classesName,String lessonID, String lessonName ,int evaluationCount, String evaluationPackageID ,String evaluationPackageName) {
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("EvaluationCount",evaluationCount);
            bean.put("EvaluationPackageID",evaluationPackageID);
            bean.put("EvaluationPackageName",evaluationPackageName);
            SensorsDataAPI.sharedInstance().track("reLoadEvaluationPackage", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends sendElementProgress: the sensorContendMIC layout plus score under rightCount, the key
     * sensorFinishEvaluation also uses for its score.
     */
    public void sensorSendElementProgress(String cID, String cName, String classID, String className, String elementRecordID, int count, int type, int evaluationcurrent, int score){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("elementRecordId",elementRecordID);
            bean.put("count",count);
            bean.put("status",type);
            bean.put("evaluationcurrent",evaluationcurrent);
            bean.put("rightCount",score);
            SensorsDataAPI.sharedInstance().track("sendElementProgress", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends sendVoiceElementProgress. Unlike sensorSendElementProgress, it keeps two separate int
     * codes, repeatStatus and status, and carries no score.
     */
    public void sensorSendVoiceElementProgress(String cID, String cName, String classID, String className, String elementRecordID, int count, int repeatStatus, int status, int evaluationcurrent){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("elementRecordId",elementRecordID);
            bean.put("count",count);
            bean.put("repeatStatus",repeatStatus);
            bean.put("status",status);
            bean.put("evaluationcurrent",evaluationcurrent);
            SensorsDataAPI.sharedInstance().track("sendVoiceElementProgress", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends share. The title argument goes under type, and fromType keeps its name; both are int
     * codes passed through unchanged. The parameter order (fromType, title) is the reverse of the
     * order in which they are put.
     */
    public void sensorShare(int fromType,int title){
        try{
            JSONObject bean=new JSONObject();
            bean.put("type",title);
            bean.put("fromType",fromType);
            SensorsDataAPI.sharedInstance().track("share",bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends shareNow with fromType as its only property. sensorToShare builds the same single-key
     * object for a different event name.
     */
    public void sensorShareNow(int fromType){
        try{
            JSONObject bean=new JSONObject();
            bean.put("fromType",fromType);
            SensorsDataAPI.sharedInstance().track("shareNow",bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startEvaluation. currentProgress goes under startCurrentProgress and operateTime under
     * progressFrequency.
     */
    public void sensorStartEvaluation(String cID, String cName, String classID, String className, String lessonID, String lessonName, int evaluationCount, int currentProgress, String evaluationPackageID, String evaluationPackageName, int currentReplayCount, int totalReplayCount, int count, int operateTime){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("EvaluationCount",evaluationCount);
            bean.put("startCurrentProgress",currentProgress);
            bean.put("EvaluationPackageID",evaluationPackageID);
            bean.put("EvaluationPackageName",evaluationPackageName);
            bean.put("currentReplayCount",currentReplayCount);
            bean.put("totalReplayCount",totalReplayCount);
            bean.put("count",count);
            bean.put("progressFrequency",operateTime);
            SensorsDataAPI.sharedInstance().track("startEvaluation", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startListenCourseAudio with the first ten keys of sensorFinishListenCourseAudio, using
     * startTime in place of endTime and omitting totalTime and listenTime.
     */
    public void sensorStartListenCourseAudio(String courseID, String courseName, String classesID, String classesName, String audioID, String audioName , long startTime, String lessonID, String lessonName, int count){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",courseID);
            bean.put("courseName",courseName);
            bean.put("classesID",classesID);
            bean.put("classesName",classesName);
            bean.put("audio",audioID);
            bean.put("audioName",audioName);
            bean.put("startTime",startTime);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("count",count);
            SensorsDataAPI.sharedInstance().track("startListenCourseAudio", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startListenSelfVoice. It differs from sensorPauseListenSelfVoice only in the event
     * name.
     */
    public void sensorStartListenSelfVoice(String cID, String cName, String classID, String className, String elementRecordID, String evaluationRecordID){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("elementRecordId",elementRecordID);
            bean.put("evaluationRecordId",evaluationRecordID);
            SensorsDataAPI.sharedInstance().track("startListenSelfVoice", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startLoadingEvaluationPackage without a time value. The loading time is reported only
     * later, as EvaluationTime, by sensorFinishLoadingEvaluationPackage, and the caller supplies
     * that value.
     */
    public void sensorStartLoadingEvaluationPackage(String courseID, String courseName,String classesID, String classesName,String lessonID, String lessonName, int evaluationCount, String evaluationPackageID ,String evaluationPackageName) {
        try {
            JSONObject bean = new JSONObject();
            bean.put("courseID", courseID);
            bean.put("courseName", courseName);
            bean.put("classesID", classesID);
            bean.put("classesName", classesName);
            bean.put("lessonID", lessonID);
            bean.put("lessonName", lessonName);
            bean.put("EvaluationCount", evaluationCount);
            bean.put("EvaluationPackageID", evaluationPackageID);
            bean.put("EvaluationPackageName", evaluationPackageName);
            SensorsDataAPI.sharedInstance().track("startLoadingEvaluationPackage", bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends startViewCharts. lessonRecordID goes under lessonRecordId with a lower-case d, the
     * same casing as the elementRecordId keys.
     */
    public void sensorStartViewCharts(String cID, String cName, String classID, String className, String lessonID, String lessonName, String lessonRecordID){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("lessonID",lessonID);
            bean.put("lessonName",lessonName);
            bean.put("lessonRecordId",lessonRecordID);
            SensorsDataAPI.sharedInstance().track("startViewCharts", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startViewCourseDetail. Unlike the other course events, it carries proSource and no
     * class fields. vipPrice again goes under discountPrice, and the NaN or infinite price rule of
     * sensorPreConsultCourse applies here too.
     */
    public void sensorStartViewCourseDetail(String proSource, String cID, String cName, String cType, double coursePrice, double vipPrice ){
        try{
            JSONObject bean=new JSONObject();
            bean.put("proSource",proSource);
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("courseType",cType);
            bean.put("coursePrice",coursePrice);
            bean.put("discountPrice",vipPrice);
            SensorsDataAPI.sharedInstance().track("startViewCourseDetail", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends startWatchCourseVideo. sensorContinueWatchVideo also writes its time under startTime
     * with the same surrounding keys, so the two events are told apart mainly by their names.
     */
    public void sensorStartWatchCourseVideo(String cID, String cName, String classID, String className, String vID, String vName, long startTime, String lID, String lName, int count){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("VID",vID);
            bean.put("Vname",vName);
            bean.put("startTime",startTime);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("count",count);
            SensorsDataAPI.sharedInstance().track("startWatchCourseVideo", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends toShare with fromType as its only property.
     */
    public void sensorToShare(int fromType){
        try{
            JSONObject bean=new JSONObject();
            bean.put("fromType",fromType);
            SensorsDataAPI.sharedInstance().track("toShare",bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Records a screen view through trackViewScreen rather than track. It passes null as the first
     * argument and puts the screen name under the dollar-prefixed key $screen_name exactly as
     * written. The Exception catch means no Exception from building or sending reaches the caller.
     */
    public void sensorTrackViewScreen(String screenName){
        try{
            JSONObject bean=new JSONObject();
            bean.put("$screen_name",screenName);
            SensorsDataAPI.sharedInstance().trackViewScreen(null,bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends ViewLessonRecord, the only event name in this class that starts with a capital letter.
     * coins is stored under ganlilycoin, while score and star keep their names.
     */
    public void sensorViewLessonRecord(String cID, String cName, String classID, String className, String lID, String lName, int score, int coins, int star){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("score",score);
            bean.put("ganlilycoin",coins);
            bean.put("star",star);
            SensorsDataAPI.sharedInstance().track("ViewLessonRecord", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * The ad methods share the same six properties: adID goes under adId, and platform is an int
     * code passed through unchanged. This one sends them as adClick.
     */
    public void sensoradClick(String adPositionId, String adPositionName, String adID, String adName, String adUrl, int platform){
        try{
            JSONObject bean=new JSONObject();
            bean.put("adPositionId",adPositionId);
            bean.put("adPositionName",adPositionName);
            bean.put("adId",adID);
            bean.put("adName",adName);
            bean.put("adUrl",adUrl);
            bean.put("platform",platform);
            SensorsDataAPI.sharedInstance().track("adClick", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the same six ad properties as adClose. sensoradViewClose adds viewTime to this same
     * set under a separate event name.
     */
    public void sensoradClose(String adPositionId, String adPositionName, String adID, String adName, String adUrl, int platform){
        try{
            JSONObject bean=new JSONObject();
            bean.put("adPositionId",adPositionId);
            bean.put("adPositionName",adPositionName);
            bean.put("adId",adID);
            bean.put("adName",adName);
            bean.put("adUrl",adUrl);
            bean.put("platform",platform);
            SensorsDataAPI.sharedInstance().track("adClose", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the same six ad properties under the event adShow.
     */
    public void sensoradShow(String adPositionId, String adPositionName, String adID, String adName, String adUrl, int platform){
        try{
            JSONObject bean=new JSONObject();
            bean.put("adPositionId",adPositionId);
            bean.put("adPositionName",adPositionName);
            bean.put("adId",adID);
            bean.put("adName",adName);
            bean.put("adUrl",adUrl);
            bean.put("platform",platform);
            SensorsDataAPI.sharedInstance().track("adShow", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends adViewClose: the six ad properties plus viewTime as a long, as its own event distinct
     * from adClose.
     */
    public void sensoradViewClose(String adPositionId, String adPositionName, String adID, String adName, String adUrl, int platform, long viewTime){
        try{
            JSONObject bean=new JSONObject();
            bean.put("adPositionId",adPositionId);
            bean.put("adPositionName",adPositionName);
            bean.put("adId",adID);
            bean.put("adName",adName);
            bean.put("adUrl",adUrl);
            bean.put("platform",platform);
            bean.put("viewTime",viewTime);
            SensorsDataAPI.sharedInstance().track("adViewClose", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends changeVideoLine. Unlike the other video events, the start time arrives as a Date and
     * goes under vStartTime, and line is an int rather than a long.
     */
    public void sensorchangeVideoLine(String cID, String cName, String classID, String className,String vID, String vName,Date vStartTime , String lID, String lName, int line){
        try{
            JSONObject bean=new JSONObject();
            bean.put("courseID",cID);
            bean.put("courseName",cName);
            bean.put("classesID",classID);
            bean.put("classesName",className);
            bean.put("VID",vID);
            bean.put("Vname",vName);
            bean.put("vStartTime",vStartTime);
            bean.put("lessonID",lID);
            bean.put("lessonName",lName);
            bean.put("line",line);
            SensorsDataAPI.sharedInstance().track("changeVideoLine", bean);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


}
