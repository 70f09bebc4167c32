/*
 * Adapts the user's courses into rows with a name, studied-lesson progress, a learning-record
 * button and a start action. Rows whose status is levelTwoAlt or levelThree are drawn as finished.
 * Taps on the start text or the course image go through startLearning, which records the course in
 * SensorBean. It then either opens the lesson list or, for typeThree courses, requests the course
 * details with a LessonListCallback2. Package-visible members also let loadLessonRecords fetch
 * lesson records through a LessonRecordCallback2 and let openLessonDetails open the lesson details
 * screen.
 */
package controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import controller.achievement.AchievementLearnRecord2Activity;
import controller.home.LessonDetailsActivity;
import controller.home.LessonListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Bean.OurCourseBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

//课程Adapter
@NBSInstrumented
public class CourseAdapter extends BaseAdapter {
    Context context;
    private List<OurCourseBean.DataBean> courseList;
    /**
     * Label stored in SensorBean: 免费体验课 for typeThree courses, otherwise 普通课.
     */
    private String courseType;
    /**
     * These fields are package-visible. startLearning sets courseId, courseName and className.
     * openLessonDetails sends lessonId, allowCount, lessonRecordId and lessonImagePath with
     * whatever values they hold when it is called.
     */
    int lessonRecordId;
    int allowCount;
    String courseName;
    int courseId;
    String className;
    int lessonId;
    String lessonImagePath;

    public CourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (courseList != null)
            return courseList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_item, null);
            viewHolder = new CourseViewHolder(convertView);
            viewHolder.courseNameText = (TextView) convertView.findViewById(R.id.myCourse_courseNameText);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.myCourse_studyProgressBar);
            viewHolder.studyCountText = (TextView) convertView.findViewById(R.id.myCourse_nowStudyText);
            viewHolder.lessonCountText = (TextView) convertView.findViewById(R.id.myCourse_courseCountText);
            viewHolder.actionText = (TextView) convertView.findViewById(R.id.myCourse_actionText);
            viewHolder.recordButton = (TextView) convertView.findViewById(R.id.course_record);
            viewHolder.courseImage = (ImageView) convertView.findViewById(R.id.myCourse_courseImg);
            convertView.setTag(viewHolder);
        } else viewHolder = (CourseViewHolder) convertView.getTag();

        // The first row gets a larger top padding (40 px instead of 20) and a top-rounded
        // background. The else branch resets both values, because rows are recycled.
        if (position == 0) {
            viewHolder.itemView.setPadding(30, 40, 30, 20);
            viewHolder.itemView.setBackgroundResource(R.drawable.cornors_white_tops);
        } else {
            viewHolder.itemView.setPadding(30, 20, 30, 20);
            viewHolder.itemView.setBackgroundResource(com.obdera.lilyenglish.R.color.white);
        }

        viewHolder.courseNameText.setText(courseList.get(position).getCourses().getName());
        viewHolder.studyCountText.setText(String.valueOf(courseList.get(position).getStudyLessonsTotal()));
        // Builds a label such as /共12课时 from the course's lesson count.
        viewHolder.lessonCountText.setText("/" + "共" + String.valueOf(courseList.get(position).getCourses().getLessonsCount()) + "课时");
        // The bar's maximum is the course's lesson count and its progress is the studied total,
        // e.g. 3 of 12 fills a quarter.
        viewHolder.progressBar.setMax(courseList.get(position).getCourses().getLessonsCount());
        viewHolder.progressBar.setProgress(courseList.get(position).getStudyLessonsTotal());

        // Status levelTwoAlt or levelThree means the course is finished: the start text is hidden
        // and the texts turn grey. startLearning uses the same test.
        if (courseList.get(position).getStatus() == AppConstants.levelTwoAlt||
                courseList.get(position).getStatus() == (AppConstants.levelThree)) {
            viewHolder.actionText.setText("已学完");
            viewHolder.actionText.setVisibility(View.GONE);
            Glide.with(context).load(Integer.valueOf(R.drawable.detele_course_img)).into(viewHolder.courseImage);
            viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.study_complete_progress));
            viewHolder.actionText.setTextColor(context.getResources().getColor(R.color.hui));
            viewHolder.recordButton.setTextColor(context.getResources().getColor(R.color.hui));
        } else {
            viewHolder.actionText.setText("立即学习");
            viewHolder.actionText.setVisibility(View.VISIBLE);
            Glide.with(context).load(Integer.valueOf(R.drawable.course_img)).into(viewHolder.courseImage);
            viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.study_progress));
            viewHolder.actionText.setTextColor(context.getResources().getColor(R.color.main_color));
            viewHolder.recordButton.setTextColor(context.getResources().getColor(R.color.main_color));
        }

        // Listeners are set again on every bind, so a recycled row's controls act on the position
        // it now shows.
        viewHolder.recordButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the learning record screen with the class type, course record id, class
                // name, class id and course id.
                Intent intent = new Intent(context, AchievementLearnRecord2Activity.class);
                intent.putExtra("classType", courseList.get(position).getClassType());
                intent.putExtra("courseRecordID", courseList.get(position).getId());
                intent.putExtra("ClassName", courseList.get(position).getClassName());
                intent.putExtra("ClassId", courseList.get(position).getClassId());
                intent.putExtra("courseID", courseList.get(position).getCourses().getId());
                context.startActivity(intent);
                SensorDataUtil.getInstance().sensorButtonClick("A","A-R","fc","学习记录","学习记录","学习记录");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewHolder.actionText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startLearning(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The image stays clickable on finished courses, so a tap there reaches the toast in
        // startLearning.
        viewHolder.courseImage.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startLearning(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        return convertView;
    }

    private void startLearning(int position) {
        LogUtil.log_I("cxd","getStatus:"+courseList.get(position).getStatus());
        // A finished course only shows a toast saying the course must be bought again.
        if (courseList.get(position).getStatus() == AppConstants.levelTwoAlt || courseList.get(position).getStatus() == AppConstants.levelThree) {
            ToastUtil.show(context, "课程已学完,需重新购买", Toast.LENGTH_SHORT);
        } else {

            // The course id, name, type label and class name are kept in fields and copied into
            // the SensorBean singleton.
            courseId = courseList.get(position).getCourses().getId();
            courseName = courseList.get(position).getCourses().getName();
            courseType = (courseList.get(position).getCourses().getType() == AppConstants.typeThree) ? "免费体验课" : "普通课";
            className = courseList.get(position).getClassName();
            SensorBean.getInstance().setCourseID(courseId);
            SensorBean.getInstance().setCourseName(courseName);
            SensorBean.getInstance().setCourseType(courseType);
            SensorBean.getInstance().setClassesName(className);

            // typeThree courses go through requestCourseDetail with the course record id. Other
            // courses open LessonListActivity with the course id.
            if (courseList.get(position).getCourses().getType() == AppConstants.typeThree) requestCourseDetail(courseId, courseList.get(position).getId());
            else {
                Intent intent = new Intent(context, LessonListActivity.class);
                intent.putExtra("id", courseId);
                context.startActivity(intent);
            }
            SensorDataUtil.getInstance().sensorButtonClick("A","A-L","fc","立即学习","立即学习","立即学习");
        }
    }

    /**
     * null is accepted and makes getCount return 0.
     */
    public void setCourseList(List<OurCourseBean.DataBean> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    /**
     * itemView keeps the row root so getView can change its padding and background.
     */
    private class CourseViewHolder {
        private View itemView;
        private TextView courseNameText, actionText, studyCountText, lessonCountText;
        private TextView recordButton;
        private ImageView courseImage;
        private ProgressBar progressBar;

        CourseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * The body is JSON built from a map with the id as a string and a lazy array naming
     * courseDetails and units. It is sent with the user token, and the reply goes to a
     * LessonListCallback2 holding this adapter and the course record id.
     */
    private void requestCourseDetail(final int courseId, final int courseRecordId) {
        String lazy[] = new String[]{"courseDetails", "units"};
        Map map = new HashMap();
        map.put("id", String.valueOf(courseId));
        map.put("lazy", lazy);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.getString(context, "https://service.example/api/courses/course", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new LessonListCallback2(this,courseRecordId));
    }

    //加载课程记录
    void loadLessonRecords(final int classProgressID) {
        // invalidValue means there is no class progress, so no request is made.
        if (classProgressID == AppConstants.invalidValue) return;
        // The class progress id is appended to the request path, and the reply is handled by a
        // LessonRecordCallback2.
        HttpUtils.getString(context, "https://service.example/api/lessonrecord/all/" + classProgressID, null, User.getToken(), new LessonRecordCallback2(this,classProgressID));
    }
    /**
     * Type is always typeThree. Besides its arguments, it reads the lessonId, allowCount,
     * lessonRecordId and lessonImagePath fields, so those must be set before the call or they are
     * sent as 0 or null.
     */
    final void openLessonDetails(int lessonID, String courseType, String courseName, int courseRecordID) {
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra("Type", AppConstants.typeThree);
        intent.putExtra("courseID", lessonID);
        intent.putExtra("courseName", courseType);
        intent.putExtra("className", courseName);
        intent.putExtra("lessonID", this.lessonId);
        intent.putExtra("courseRecordID", courseRecordID);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("lessonImagePath", lessonImagePath);
        context.startActivity(intent);
    }
}
