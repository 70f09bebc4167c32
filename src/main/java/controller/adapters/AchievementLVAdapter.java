/*
 * Shows the user's purchased courses as list rows with study progress, and starts learning or
 * opens study records from them. setCourseList supplies the list, and getView binds each row and
 * attaches click listeners that capture the row position. Tapping the cover or the action button
 * runs startLearning, which copies the chosen course into instance fields. It then either opens
 * the lesson list directly or, for free trial courses, chains two HTTP requests: loadCourseDetails
 * finds the first lesson, loadLessonRecords finds that lesson's record, and openLessonDetails
 * launches the lesson screen from the fields both callbacks filled in. Those fields are shared by
 * all rows, so each tap overwrites them.
 */
package controller.adapters;

import android.annotation.SuppressLint;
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
import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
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

import model.Bean.LessonListBean;
import model.Bean.OurCourseBean;
import model.Bean.OurLearnBean;
import model.Bean.User;
import model.NetworkUtils.HttpClient;
import model.NetworkUtils.ResponseCallback;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

@SuppressLint("SetTextI18n")
@NBSInstrumented
public class AchievementLVAdapter extends BaseAdapter {
    /**
     * Null until setCourseList is called; getCount treats that as zero rows, while getItem and
     * getView index it directly.
     */
    private List<OurCourseBean.DataBean> courseList;
    private Context context;

    public AchievementLVAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return courseList != null ? courseList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle; the holder is stored as
        // the view's tag so a recycled row reuses its looked-up children.
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_achievement_layout, null);
            holder = new ViewHolder(view);
            holder.titleView = (TextView) view.findViewById(R.id.tv1);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            holder.studyCountView = (TextView) view.findViewById(R.id.tv2);
            holder.totalLessonsView = (TextView) view.findViewById(R.id.tv3);
            holder.actionButton = (TextView) view.findViewById(R.id.tv4);
            holder.recordButton = (TextView) view.findViewById(R.id.tv5);
            holder.coverView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The first row gets extra top padding and the top-item background. Every other row resets
        // to the plain white background and padding, which matters because recycled views keep
        // whatever their previous position set. Padding values are raw pixels.
        if (position == 0) {
            holder.rootView.setPadding(30, 40, 30, 20);
            holder.rootView.setBackgroundResource(R.drawable.shape_course_topitem);
        } else {
            holder.rootView.setPadding(30, 20, 30, 20);
            holder.rootView.setBackgroundResource(R.color.white);
        }


        holder.titleView.setText(courseList.get(position).getCourses().getName());
        holder.studyCountView.setText(String.valueOf(courseList.get(position).getStudyLessonsTotal()));
        holder.totalLessonsView.setText("/共" + String.valueOf(courseList.get(position).getCourses().getLessonsCount()) + "课时");
        // The bar's maximum is the course's lesson count and its progress the lessons studied,
        // e.g. max 20 with 5 studied fills a quarter; the max is set before the progress so the
        // progress is measured against this course's count.
        holder.progressBar.setMax(courseList.get(position).getCourses().getLessonsCount());
        holder.progressBar.setProgress(courseList.get(position).getStudyLessonsTotal());
        // Finished and expired courses are shown alike: the action button is hidden, texts turn
        // gray and the cover and progress drawables switch; startLearning repeats the same status
        // test.
        if (courseList.get(position).getStatus() == AppConstants.STATUS_FINISHED || courseList.get(position).getStatus() == AppConstants.STATUS_EXPIRED) {
            //学完了
            holder.actionButton.setText("已学完");
            holder.actionButton.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bg4).into(holder.coverView);
            holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.gray));
            holder.recordButton.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.actionButton.setText("立即学习");
            holder.actionButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.bg2).into(holder.coverView);
            holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress1));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.blue_text));
            holder.recordButton.setTextColor(context.getResources().getColor(R.color.blue_text));
        }

        // Listeners are reattached on every bind so that a recycled row's clicks use the position
        // it now shows, not the one it was created for.
        holder.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler's work for the monitoring agent, so
                // the exit call stays last.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, AchievementLearnRecord2Activity.class);
                // The record screen gets this row's class and course identifiers: courseRecordID
                // is the row's own id, courseID the id of its course.
                intent.putExtra("classType", courseList.get(position).getClassType());
                intent.putExtra("courseRecordID", courseList.get(position).getId());
                intent.putExtra("ClassName", courseList.get(position).getClassName());
                intent.putExtra("ClassId", courseList.get(position).getClassId());
                intent.putExtra("courseID", courseList.get(position).getCourses().getId());
                context.startActivity(intent);
                SensorDataUtil.getInstance().sensorButtonClick("A", "A-R", "fc", "学习记录", "学习记录", "学习记录");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startLearning(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startLearning(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }


    /**
     * Caches a row's child views so getView does not search the view tree on each bind; rootView
     * is the whole inflated row.
     */
    private class ViewHolder {
        private View rootView;      //item布局
        private ImageView coverView;    //课程封面
        private TextView titleView;     //课程
        private TextView studyCountView;    //已学课时数
        private TextView totalLessonsView;  //总课时数
        private TextView actionButton;      //立即学习
        private TextView recordButton;      //学习记录
        private ProgressBar progressBar;

        ViewHolder(View itemView) {
            rootView = itemView;
        }
    }


    private void startLearning(int position) {
        LogUtil.log_I("cxd", "getStatus:" + courseList.get(position).getStatus());
        // Only courses that are neither finished nor expired can be studied; the rest show a toast
        // asking the user to buy again. The chosen course is kept in fields rather than locals
        // because the free-trial path reads them later inside network callbacks; the same values
        // also go to SensorBean for analytics.
        if (courseList.get(position).getStatus() != AppConstants.STATUS_FINISHED && courseList.get(position).getStatus() != AppConstants.STATUS_EXPIRED) {
            //去学习
            courseId = courseList.get(position).getCourses().getId();
            courseName = courseList.get(position).getCourses().getName();
            // A type equal to TYPE_FREE_TRIAL is labelled as a free trial course, and any other
            // type as a normal course.
            courseType = courseList.get(position).getCourses().getType() == AppConstants.TYPE_FREE_TRIAL ? "免费体验课" : "普通课";
            className = courseList.get(position).getClassName();
            /**  传参*/
            SensorBean.getInstance().setCourseID(courseId);
            SensorBean.getInstance().setCourseName(courseName);
            SensorBean.getInstance().setCourseType(courseType);
            SensorBean.getInstance().setClassesName(className);

            //根据课程type，判断所点击的课程是否是免费体验课，如果是就获取当前课程的课时和课时记录ID，进入到课程详情。如果不是就进入课程列表
            if (courseList.get(position).getCourses().getType() == AppConstants.TYPE_FREE_TRIAL) {
                //获取第一个课时ID
                loadCourseDetails(courseId, courseList.get(position).getId());
            } else {
                // Non-trial courses open the lesson list, passing the course id under the key
                // "id".
                Intent intent = new Intent(context, LessonListActivity.class);
                intent.putExtra("id",
                        courseId);
                context.startActivity(intent);
            }
            // The click is reported to analytics on both paths, after the navigation or the first
            // request has been started.
            SensorDataUtil.getInstance().sensorButtonClick("A", "A-L", "fc", "立即学习", "立即学习", "立即学习");
        } else {
            ToastUtil.show(context, "课程已学完,需重新购买", Toast.LENGTH_SHORT);
        }

    }

    //记录课程信息
    private int courseId;
    /**
     * Filled by loadCourseDetails with the first lesson's id and later matched against lesson
     * records; it is also passed to the lesson screen.
     */
    private int lessonId;
    private String courseName;
    private String className;
    private String courseType;

    /**
     * Set by loadLessonRecords to the id of the record whose lesson equals lessonId, just before
     * openLessonDetails reads it.
     */
    private int lessonRecordId;
    /**
     * This and coverImage come from the course details response and are only read by
     * openLessonDetails.
     */
    private int evaluationAllowCount;
    private String coverImage;  //课时封面图片

    /**
     * Replaces the whole list and redraws; the adapter keeps the given list itself rather than a
     * copy.
     */
    public void setCourseList(List<OurCourseBean.DataBean> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }


    /**
     * 获取第一个课时
     */
    private void loadCourseDetails(final int courseId, final int courseRecordID) {
        // The request body is a JSON object with the course id as a string and a lazy entry
        // holding the two names courseDetails and units.
        String[] lazy = new String[]{"courseDetails", "units"};
        Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(courseId));
        params.put("lazy", lazy);
        JSONObject jsonObject = new JSONObject(params);

        // The request carries the user's token. Its callbacks run later, so everything they need
        // is passed in as final parameters or read from fields.
        HttpClient.request(context, "https://service.example/api/courses/course",
                NBSJSONObjectInstrumentation.toString(jsonObject),
                User.getToken(), new ResponseCallback<String>() {


                    @Override
                    public void onSuccess(String response) {

                        Gson gson = new Gson();
                        LessonListBean result = NBSGsonInstrumentation.fromJson(gson, response, LessonListBean.class);
                        LogUtil.i("cxd", "lesson:" + response);
                        // The first lesson is the first lesson of the first unit. If there are no
                        // units, or that unit has no lessons, a data error toast is shown instead
                        // of reading them.
                        if (result.getData().getUnits() == null || result.getData().getUnits().size() <= 0 || result.getData().getUnits().get(0).getLessons() == null || result.getData().getUnits().get(0).getLessons().size() <= 0) {
                            ToastUtil.show(context, "数据异常", Toast.LENGTH_SHORT);
                        } else {
                            lessonId = result.getData().getUnits().get(0).getLessons().get(0).getId();
                            evaluationAllowCount = result.getData().getEvaluationAllowCount();
                            coverImage = result.getData().getCoverImageSmall();
                        }
                        // The record lookup runs only after this response is handled, because it
                        // matches records against the lessonId set here.
                        loadLessonRecords(courseRecordID);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // A failure ends the chain with a toast showing the exception; no record
                        // lookup or navigation follows.
                        ToastUtil.show(context, "请求失败" + throwable, Toast.LENGTH_SHORT);
                        LogUtil.log_I("cxd", "ex" + throwable);
                    }
                });
    }

    /**
     * 获取课时记录
     */
    private void loadLessonRecords(final int courseRecordID) {
        // A course record id equal to INVALID_ID stops the chain before any request, so the lesson
        // screen is not opened.
        if (courseRecordID == AppConstants.INVALID_ID)
            return;
        HttpClient.request(context, "https://service.example/api/lessonrecord/all/" + courseRecordID,
                null,
                User.getToken(),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.i("cxd", "lessonRecord:" + response);
                        Gson gson = new Gson();
                        OurLearnBean result = NBSGsonInstrumentation.fromJson(gson, response, OurLearnBean.class);
                        List<OurLearnBean.DataBean> listData = result.getData();
                        // Scans the course's lesson records for the first one whose lesson id
                        // equals lessonId and stops there; if none matches, no screen is opened.
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i).getLessons().getId() == lessonId) {
                                lessonRecordId = listData.get(i).getId();
                                openLessonDetails(courseId, courseName, className, courseRecordID);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        LogUtil.log_I("cxd", "Throwable" + throwable);
                    }
                });
    }

    /**
     * 进入课时详情
     */
    private void openLessonDetails(int courseId, String courseName, String className, int courseRecordID) {
        // Opens the lesson screen as a free trial, combining the arguments with lessonId,
        // lessonRecordId, evaluationAllowCount and coverImage, which the two earlier callbacks
        // left in fields.
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra("Type", AppConstants.TYPE_FREE_TRIAL);
        intent.putExtra("courseID", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("className", className);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseRecordID);
        intent.putExtra("AllowCount", evaluationAllowCount);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("lessonImagePath", coverImage);
        context.startActivity(intent);

    }
}
