/*
 * Shows one row per enrolled course with its study progress, and routes taps to the report,
 * learning record, lesson list or lesson detail screens. convert styles the row by position and
 * fills in the name and lesson counts. It then picks finished or unfinished styling from the
 * status and attaches click listeners that capture the row's own item. Taps on the start button or
 * the icon go through handleStudyClick, which stores the course context and then either opens the
 * lesson list or starts an asynchronous course request. openLessonDetails reads lessonId,
 * allowCount, lessonRecordId and lessonImagePath from package-visible fields, so those must be
 * assigned before it is called.
 */
package controller.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constants.AppConstants;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.achievement.AchievementLearnRecord2Activity;
import controller.home.FreeEvaluationReportActivity;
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
import com.obdera.lilyenglish.R;

/**
 * 课程详情学习进度Adapter
 */

@NBSInstrumented
public class CourseProgressAdapter extends BaseQuickAdapter<OurCourseBean.DataBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert call and so refer to the last bound row.
     * The click handlers never read them; they capture the item passed to convert.
     */
    private ConstraintLayout rootLayout;
    private TextView courseNameText;
    private ProgressBar progressBar;
    private TextView studyLessonsText;
    private TextView totalLessonsText;
    private TextView startLearningButton;
    private TextView recordButton;
    private ImageView courseIcon;
    /**
     * Same list reference that was given to the constructor; convert uses its size to spot the
     * last row and the single-row case.
     */
    private List<OurCourseBean.DataBean> dataList;
    /**
     * handleStudyClick sets courseId, courseName and className before it navigates. lessonId,
     * allowCount, lessonRecordId and lessonImagePath are only read in this class, by
     * openLessonDetails, and stay 0 or null until they are assigned.
     */
    int courseId;

    String courseName;
    private String courseType;
    String className;
    int lessonId;
    int allowCount;
    int lessonRecordId;
    String lessonImagePath;


    public CourseProgressAdapter(int layoutResId, List<OurCourseBean.DataBean> data) {
        super(layoutResId, data);
        dataList = data;
    }

    /**
     * Does nothing for the invalidValue sentinel. Otherwise it sends an authenticated request for
     * all lesson records of the course and hands the response to LessonRecordCallback3, together
     * with this adapter and the same id.
     */
    final void requestLessonRecords(int courseId) {
        if (courseId == AppConstants.invalidValue) {
            return;
        }
        HttpUtils.getString(getContext(), "https://service.app.example/api/lessonrecord/all/" + courseId, null, User.getToken(), new LessonRecordCallback3(this, courseId));

    }

    @Override
    protected void convert(BaseViewHolder helper, OurCourseBean.DataBean item) {
        // Styling is set in two passes: first by whether this is row 0, then overridden for the
        // last row, and again when the list holds exactly one item.
        int position = helper.getAdapterPosition();
        // 查找控件
        rootLayout = helper.itemView.findViewById(R.id.home_cl);
        // 设置背景色
        if (position != 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.our_course_bg_bottom);
            rootLayout.setPadding(30, 0, 30, 20);
        } else {
            // 设置白色背景
            helper.itemView.setBackgroundColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.our_course_bg_top);
            rootLayout.setPadding(30, 30, 30, 20);
        }
        // With 3 items, row 0 keeps the top card, row 1 the bottom card, and row 2 switches to
        // our_course_bg. With 1 item, row 0 first gets the top card with top padding 30, is then
        // overridden twice, and ends with our_course_bg_only and top padding 0. The size guard
        // skips both overrides for an empty list.
        if (dataList.size() > 0) {
            if (position == dataList.size() - 1) {
                helper.itemView.setBackgroundColor(Color.WHITE);
                rootLayout.setBackgroundResource(R.drawable.our_course_bg);
                rootLayout.setPadding(30, 0, 30, 20);
            }
            if (position == dataList.size() - 1 && dataList.size() == 1) {
                helper.itemView.setBackgroundColor(Color.WHITE);
                rootLayout.setBackgroundResource(R.drawable.our_course_bg_only);
                rootLayout.setPadding(30, 0, 30, 20);
            }
        }

        // 查找控件
        courseNameText = helper.itemView.findViewById(R.id.our_course_progress_name);
        progressBar = helper.itemView.findViewById(R.id.our_course_progress_bar);
        studyLessonsText = helper.itemView.findViewById(R.id.our_course_progress_study_total);
        totalLessonsText = helper.itemView.findViewById(R.id.our_course_progress_total);
        startLearningButton = helper.itemView.findViewById(R.id.our_course_progress_learn);
        recordButton = helper.itemView.findViewById(R.id.our_course_progress_revise);
        courseIcon = helper.itemView.findViewById(R.id.our_course_pic);

        // 设置数据
        courseNameText.setText(item.getCourses().getName());
        // The bar's range is the course's lesson count and its progress is the studied count. For
        // example, 5 of 12 lessons shows "5", then "/共12课时", and a bar filled 5/12.
        studyLessonsText.setText(String.valueOf(item.getStudyLessonsTotal()));
        // 计算总课时数
        totalLessonsText.setText("/" + "共" + item.getCourses().getLessonsCount() + "课时");
        // 总共课时数
        progressBar.setMax(item.getCourses().getLessonsCount());
        // 完成的课时数
        progressBar.setProgress(item.getStudyLessonsTotal());

        // 已学完
        if (item.getStatus() == AppConstants.levelTwoAlt
                || item.getStatus() == AppConstants.levelThree) {
            // 已学完样式
            startLearningButton.setText("已学完");
            // Finished courses get button text but the button itself is hidden, so taps reach
            // handleStudyClick only through the icon. The finished branch there shows a toast
            // instead of navigating.
            startLearningButton.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.icon_completed).into(courseIcon);
            progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_bar_course));
            startLearningButton.setTextColor(getContext().getResources().getColor(R.color.text_primary));
            recordButton.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        } else {
            // 未学完样式
            startLearningButton.setText("立即学习");
            startLearningButton.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.icon_course).into(courseIcon);
            progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_bar_our));
            startLearningButton.setTextColor(getContext().getResources().getColor(R.color.blueDeep));
            recordButton.setTextColor(getContext().getResources().getColor(R.color.blueDeep));
        }
        // For a typeThree course the first lesson record decides the route: report flag 1 opens
        // the report screen and flag 0 shows a not-finished toast. Index 0 is read without a size
        // check, so such courses need at least one record. Every other case, including typeThree
        // with any other flag, opens the learning record screen, and the analytics event fires on
        // all three paths.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //跳出报告页面
                if (item.getCourses().getType() == AppConstants.typeThree && item.getLessonRecords().get(0).getIsReport() == 1) {
                    Intent intent = new Intent(getContext(), FreeEvaluationReportActivity.class);
                    intent.putExtra("lessonRecordID", item.getLessonRecords().get(0).getId());
                    intent.putExtra("origin", "HomeFragment");
                    getContext().startActivity(intent);
                } else if (item.getCourses().getType() == AppConstants.typeThree && item.getLessonRecords().get(0).getIsReport() == 0) {
                    Toast.makeText(getContext(), "非常抱歉，您还未完成此课程的学习", Toast.LENGTH_SHORT).show();
                } else {
                    // 跳往学习记录
                    Intent intent = new Intent(getContext(), AchievementLearnRecord2Activity.class);
                    intent.putExtra("classType", item.getClassType());
                    intent.putExtra("courseRecordID", item.getId());
                    intent.putExtra("ClassName", item.getClassName());
                    intent.putExtra("ClassId", item.getClassId());
                    intent.putExtra("courseID", item.getCourses().getId());
                    getContext().startActivity(intent);
                }
                //神策埋点
                SensorDataUtil.getInstance().sensorButtonClick("A", "A-R", "fc"
                        , "学习记录", "学习记录", "学习记录");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        startLearningButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The start button and the course icon share handleStudyClick, so both follow the
                // same finished-course check.
                handleStudyClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        courseIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                handleStudyClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void handleStudyClick(OurCourseBean.DataBean item) {
        // Finished courses stop at a toast. Otherwise the course id, name, type label and class
        // name are written both to fields and to the SensorBean singleton before any navigation
        // starts.
        LogUtil.log_I("CourseProgress", "getStatus:" + item.getStatus());
        // 已学完
        if (item.getStatus() == AppConstants.levelTwoAlt
                || item.getStatus() == AppConstants.levelThree) {
            ToastUtil.show(getContext(), "课程已学完,需重新购买", Toast.LENGTH_SHORT);
        } else {
            // 课程数据
            courseId = item.getCourses().getId();
            // 课程名
            courseName = item.getCourses().getName();
            // 跳去哪个课程类型
            courseType = item.getCourses().getType() == AppConstants.typeThree ?
                    "免费体验课" : "普通课";
            // 班级名称
            className = item.getClassName();
            //神策基础数据
            SensorBean.getInstance().setCourseID(courseId);
            SensorBean.getInstance().setCourseName(courseName);
            SensorBean.getInstance().setCourseType(courseType);
            SensorBean.getInstance().setClassesName(className);

            // 体验课跳课程详情
            if (item.getCourses().getType() == AppConstants.typeThree) {
                // typeThree courses need their course details first, so navigation waits on the
                // asynchronous request. Other types open the lesson list at once, passing only the
                // course id.
                requestCourseDetails(courseId, item.getId());
            } else {
                // 跳往正式课列表
                Intent intent = new Intent(getContext(), LessonListActivity.class);
                intent.putExtra("id", courseId);
                getContext().startActivity(intent);
            }
            //神策埋点，点击学习
            SensorDataUtil.getInstance().sensorButtonClick("A", "A-L", "fc"
                    , "立即学习", "立即学习", "立即学习");
        }
    }

    private void requestCourseDetails(int courseId, int id) {
        // The body carries the course id as a string under "id" and the two lazyStrs names under
        // "lazy". The item's record id, not the course id, goes to LessonListCallback3.
        String[] lazyStrs = new String[]{"courseDetails", "units"};
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(courseId));
        map.put("lazy", lazyStrs);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.getString(getContext(), "https://service.app.example/api/courses/course", NBSJSONObjectInstrumentation.toString(jsonObject),
                User.getToken(), new LessonListCallback3(this, id));
    }

    /**
     * The classType argument is sent under the courseRecordID key, and Type is always typeThree.
     * The lesson id, allow count, lesson record id and image path come from fields, not from
     * arguments.
     */
    final void openLessonDetails(int courseId, String courseName, String className, int classType) {
        Intent intent = new Intent(getContext(), LessonDetailsActivity.class);
        intent.putExtra("Type", AppConstants.typeThree);
        intent.putExtra("courseID", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("className", className);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", classType);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonRecordID", lessonRecordId);
        //课程图片
        intent.putExtra("lessonImagePath", lessonImagePath);
        getContext().startActivity(intent);
    }
}
