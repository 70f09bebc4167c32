/*
 * Holds one process-wide set of course, lesson, class and element details, plus replay and
 * progress counts, together with string constants for page names and codes. getInstance creates
 * the single instance lazily with double-checked locking, and every caller then shares the same
 * fields through plain getters and setters. A value set in one place therefore stays visible to
 * later readers until it is overwritten. Numeric fields start at zero and string fields at null.
 */
package model.Utils;

import android.annotation.SuppressLint;

import com.obdera.lilyenglish.MyApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * "Registered" silences the lint warning for an Application subclass that is not declared in the
 * manifest.
 */
@SuppressLint("Registered")
public class SensorBean extends MyApplication {


   /**
    * volatile makes the fully built instance visible to other threads once they see the assignment
    * in getInstance; the unlocked first null check relies on this.
    */
   private static volatile SensorBean sensorBean;
   private long classesID;
   private String classesName;
   private int count;
   private long courseID;
   private String courseName;
   private String courseType;
   private int currentReplayCount;
   private String elementID;
   private String elementName;
   private String evaluationRecordId;
   private long lessonID;
   private String lessonName;
   private int progressFrequency;
   private int totalReplayCount;
   /**
    * This is read from the analytics SDK once, when the class is initialized, so later changes to
    * the SDK's anonymous id are not reflected here.
    */
   private static final String AnonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
   /**
    * These are single-letter codes. Each hyphenated code below starts with one of them, for
    * example A_L is "A" followed by "-L".
    */
   public static final String HOME = "H";
   public static final String MINE = "M";
   public static final String ACHIEVEMENT = "A";
   public static final String A_L = "A-L";
   public static final String H_C = "H-C";
   public static final String H_V = "H-V";
   public static final String M_C = "M-C";
   public static final String M_O = "M-O";
   public static final String M_T = "M-T";
   public static final String M_S = "M-S";
   public static final String M_M = "M-M";
   public static final String A_R = "A-R";
   public static final String A_B = "A-B";

   //页面名称
   public static final String MyClass = "myClass";//我的课堂
   public static final String RecommendCourse = "recommendCourse";//首页推荐课程
   public static final String VideoPlay = "videoPlay";//视频播放
   public static final String COVER = "cover";//封面
   public static final String Download = "download";//下载页
   public static final String Banner = "banner";//首页bannner

   public static final String AD = "ad";//广告
   public static final String FREE = "free";//免费
   public static final String FC = "fc";//自由课

   public static final String Navigation = "navigation";//全站点击入口



   /**
    * The constructor is private, so code outside this class obtains the shared instance only
    * through getInstance.
    */
   private SensorBean() {
   }
   public static SensorBean getInstance() {
      // The first check skips locking once the instance exists. The second, inside the lock, stops
      // two threads that both saw null from each creating an instance.
      if (sensorBean == null) {
         synchronized (SensorBean.class) {
            if (sensorBean == null) {
               sensorBean = new SensorBean();
            }
         }
      }
      return sensorBean;
   }
   public long getClassesID() {
      return classesID;
   }
   public String getClassesName() {
      return classesName;
   }
   public int getCount() {
      return count;
   }
   public long getCourseID() {
      return courseID;
   }
   public String getCourseName() {
      return courseName;
   }
   public String getCourseType() {
      return courseType;
   }
   public int getCurrentReplayCount() {
      return currentReplayCount;
   }
   public String getElementID() {
      return elementID;
   }
   public String getElementName() {
      return elementName;
   }
   public String getEvaluationRecordId() {
      return evaluationRecordId;
   }
   public long getLessonID() {
      return lessonID;
   }
   public String getLessonName() {
      return lessonName;
   }
   public int getProgressFrequency() {
      return progressFrequency;
   }
   public int getTotalReplayCount() {
      return totalReplayCount;
   }
   /**
    * Setters store the value as given with no range or null checks, so a negative count or a null
    * name is kept.
    */
   public void setClassesID(long classesID) {
      this.classesID = classesID;
   }
   public void setClassesName(String classesName) {
      this.classesName = classesName;
   }
   public void setCount(int count) {
      this.count = count;
   }
   public void setCourseID(long courseID) {
      this.courseID = courseID;
   }
   public void setCourseName(String courseName) {
      this.courseName = courseName;
   }
   public void setCourseType(String courseType) {
      this.courseType = courseType;
   }
   public void setCurrentReplayCount(int currentReplayCount) {
      this.currentReplayCount = currentReplayCount;
   }
   public void setElementID(String elementID) {
      this.elementID = elementID;
   }
   public void setElementName(String elementName) {
      this.elementName = elementName;
   }
   public void setEvaluationRecordId(String evaluationRecordId) {
      this.evaluationRecordId = evaluationRecordId;
   }
   public void setLessonID(long lessonID) {
      this.lessonID = lessonID;
   }
   public void setLessonName(String lessonName) {
      this.lessonName = lessonName;
   }
   public void setProgressFrequency(int progressFrequency) {
      this.progressFrequency = progressFrequency;
   }
   public void setTotalReplayCount(int totalReplayCount) {
      this.totalReplayCount = totalReplayCount;
   }
}
