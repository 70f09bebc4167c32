/*
 * Lists a user's course records in a ListView and routes taps to learning, report and lesson
 * screens. setCourses sorts the incoming list with CreateTimeComparator and redraws. getView fills
 * each row from the record's status, class type and pinned flag, and wires four click targets. The
 * container and the status label lead to openCourse, which either opens a lesson list or, for
 * AppConstants.typeThree courses, stores course fields and requests course details through
 * HttpUtils. The bottom button opens a report or learning-record screen, and the pin button goes
 * through a debounced click stream to CourseActionConsumer.
 */
package controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.achievement.AchievementLearnRecord2Activity;
import controller.home.FreeEvaluationReportActivity;
import controller.home.LessonDetailsActivity;
import controller.home.LessonListActivity;

import app.constants.AppConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseTopBean;
import model.Bean.LessonRecordBean;
import model.Bean.OurCourseBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.ToastUtil;

import org.json.JSONObject;

@NBSInstrumented
public class CourseRecordAdapter extends BaseAdapter {
    Context context;
    /**
     * Null until setCourses receives a list, and getCount reports zero meanwhile. getView and the
     * click handlers assume it is set and that every record has a non-null getCourses().
     */
    List<OurCourseBean.DataBean> courses;

    /**
     * Reassigned on every getView call, so after binding it refers to the last row bound. The
     * click handlers work from their captured position rather than from this field.
     */
    private ViewHolder2 holder ;


    public CourseRecordAdapter(Context context){
        this.context=context;

    }

    @Override
    public int getCount() {
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates and caches the row views only when no recycled view is offered. Otherwise the
        // holder comes back from the view's tag.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(2131558498, null);
            holder.topButton = convertView.findViewById(2131363095);
            holder.container = convertView.findViewById(2131362594);
            holder.cover = convertView.findViewById(2131362595);
            holder.courseNameText = convertView.findViewById(2131363092);
            holder.actionText = convertView.findViewById(2131363094);
            holder.classNameText = convertView.findViewById(2131363088);
            holder.statusLabel = convertView.findViewById(2131363090);
            holder.bottomButton = convertView.findViewById(2131363093);
            holder.timeText = convertView.findViewById(2131363089);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.courseNameText.setText(courses.get(position).getCourses().getName());

        holder.classNameText.setText(courses.get(position).getClassName());

        // A resize query for width 200 is appended to the large cover URL before the image is
        // loaded as a rounded image into the cover view.
        ImageLoader.getInstance().bindRoundImage(context, holder.cover, 2131231850, 5, courses.get(position).getCourses().getCoverImageLarge() + "?x-oss-process=image/resize,w_200/");

        // Statuses 2 and 3 hide the action text, status label and pin button and show the close
        // time instead; they differ only in the label prefix. Statuses 1 and 0 show those three
        // views and hide the time. Status 1 shows the record's unlock text, while status 0 shows
        // "1/1" for typeThree courses and a waiting label otherwise. Any other status value
        // changes no visibility here.
        if (courses.get(position).getStatus() == 2) {
            holder.actionText.setVisibility(View.GONE);
            holder.statusLabel.setVisibility(View.GONE);
            holder.topButton.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            String closeTime = "结课时间:" + courses.get(position).getCloseTime();
            holder.timeText.setText(closeTime);
        } else if (courses.get(position).getStatus() == 3) {
            holder.actionText.setVisibility(View.GONE);
            holder.statusLabel.setVisibility(View.GONE);
            holder.topButton.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            String closeTime = "关闭时间:" + courses.get(position).getCloseTime();
            holder.timeText.setText(closeTime);
        } else {
            if (courses.get(position).getStatus() == 1) {
                holder.actionText.setVisibility(View.VISIBLE);
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.topButton.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.GONE);
                holder.actionText.setText(courses.get(position).getLessonUnlock());
            } else if (courses.get(position).getStatus() == 0) {
                holder.actionText.setVisibility(View.VISIBLE);
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.topButton.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.GONE);
                if (courses.get(position).getCourses().getType() == AppConstants.typeThree) {
                     holder.actionText.setText("1/1");
                } else {
                    holder.actionText.setText("待开班");
                }
            }
        }

        // A new listener is set on each bind and captures this row's position. It stores course
        // id, name, a type label and class name in SensorBean. For typeThree courses it opens the
        // free evaluation report only when the first lesson record's isReport is non-zero, which
        // requires at least one lesson record; otherwise it shows a toast. Other course types open
        // the learning-record screen with class and course ids.
        holder.bottomButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Each handler is bracketed by Enter and Exit instrumentation calls, which stay
                // paired on every branch, including the toast-only one.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                OurCourseBean.DataBean dataBean = courses.get(position);
                SensorBean.getInstance().setCourseID(courses.get(position).getCourses().getId());

                SensorBean.getInstance().setCourseName(courses.get(position).getCourses().getName());
                String CourseType;
                if (courses.get(position).getCourses().getType() == AppConstants.typeThree) {
                    CourseType = "免费体验课";
                } else {
                    CourseType = "普通课";
                }
                SensorBean.getInstance().setCourseType(CourseType);
                SensorBean.getInstance().setClassesName(courses.get(position).getClassName());

                if (dataBean.getCourses().getType() == AppConstants.typeThree) {
                    List<LessonRecordBean.DataBean> lesson=courses.get(position).getLessonRecords();
                    if (lesson.get(0).getIsReport()==0){
                        Toast.makeText(context, "非常抱歉，您还未完成此课程的学习", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(context, FreeEvaluationReportActivity.class);
                        intent.putExtra("origin","AchievementLearnRecordActivity");
                        intent.putExtra("lessonRecordID", courses.get(position).getLessonRecords().get(0).getId());
                        intent.putExtra("courseRecordID", courses.get(position).getId());
                        intent.putExtra("CourseStatus", courses.get(position).getStatus());
                        context.startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(context, AchievementLearnRecord2Activity.class);
                    intent.putExtra("ClassName", courses.get(position).getClassName());
                    intent.putExtra("courseRecordID", courses.get(position).getId());
                    intent.putExtra("classType", courses.get(position).getClassType());
                    intent.putExtra("ClassId", courses.get(position).getClassId());
                    intent.putExtra("courseID", courses.get(position).getCourses().getId());
                    context.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Runs after the status block so it overrides the VISIBLE set there: a record with class
        // type 1 never shows the pin button.
        if (courses.get(position).getClassType() == 1) {
            holder.topButton.setVisibility(View.GONE);
        }

        //是否置顶
        if (courses.get(position).isTop()) {
            // A pinned record shows a plain label with no drawable. An unpinned one shows the pin
            // prompt in light red with an icon above the text. Both branches set the drawables, so
            // a recycled row does not keep the other state's icon.
            holder.topButton.setText("已置顶");
            holder.topButton.setTextColor(context.getResources().getColor(2131099818));
            holder.topButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null ,null);
        } else {
            holder.topButton.setText("首页置顶");
            holder.topButton.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.topButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(2131231963),
                    null,
                    null);
        }

        LogUtil.log_I("cxd", courses.get(position).getCourses().getName() + courses.get(position).getClassType());

        // The status label and the container both route to openCourse, so a tap on either behaves
        // the same.
        holder.statusLabel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                openCourse(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                openCourse(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Pin-button clicks are debounced: a click reaches CourseActionConsumer only after 500 ms
        // pass with no further click. debounce emits on a background scheduler by default, so
        // observeOn moves delivery back to the main thread before the consumer touches views. A
        // new subscription is made on every bind.
        RxView.clicks(holder.topButton)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CourseActionConsumer(this, position));
        return convertView;
    }

    private class ViewHolder2 {
        private TextView topButton;
        private LinearLayout container;
        private ImageView cover;
        private TextView courseNameText;
        private TextView actionText;
        private TextView classNameText;
        private TextView statusLabel;
        private TextView timeText;
        private TextView bottomButton;
    }

    /**
     * Records whose status equals AppConstants.levelTwoAlt or levelThree only get a repurchase
     * toast. For all other records the analytics fields are set first. typeThree courses then keep
     * their id, name and class name in fields before loadCourseDetails is called with the course
     * id and the record id. Every other course type opens the lesson list for its course id.
     */
    private void openCourse(int position) {
        if (courses.get(position).getStatus() == AppConstants.levelTwoAlt
                || courses.get(position).getStatus() == AppConstants.levelThree) {
            ToastUtil.show(context, "课程已学完,需重新购买!", Toast.LENGTH_SHORT);
        } else{
            SensorBean.getInstance().setCourseID(courses.get(position).getCourses().getId());

            SensorBean.getInstance().setCourseName(courses.get(position).getCourses().getName());

            SensorBean.getInstance().setClassesName(courses.get(position).getClassName());
            String CourseType;

            if (courses.get(position).getCourses().getType() == AppConstants.typeThree) {
                CourseType = "免费体验课";
            } else {
                CourseType = "普通课";
            }
            SensorBean.getInstance().setCourseType(CourseType);

            if (courses.get(position).getCourses().getType() == AppConstants.typeThree) {
                courseId = courses.get(position).getCourses().getId();
                courseName = courses.get(position).getCourses().getName();
                this.className = courses.get(position).getClassName();
                loadCourseDetails(courses.get(position).getCourses().getId(), courses.get(position).getId());
            } else {
                Intent intent = new Intent(context, LessonListActivity.class);
                intent.putExtra("id", courses.get(position).getCourses().getId());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sorts the caller's list in place with CreateTimeComparator before storing it, so the caller
     * sees the new order too. A null list skips the sort and leaves the adapter empty.
     */
    public void setCourses(List<OurCourseBean.DataBean> courses){
        if(courses != null) {
            Collections.sort(courses, new CreateTimeComparator());
        }
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    /**
     * Sends {"id": recordId} as JSON through HttpUtils.putJson with the user's token.
     * CourseTopCallback receives this adapter and the row position for handling the response.
     */
    final void setTop(int recordId, int position){
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        JSONObject json = new JSONObject(params);
        HttpUtils.putJson(context, CourseTopBean.class, "https://service.learning.example/api/coursesrecords/setTop",
                NBSJSONObjectInstrumentation.toString(json), User.getToken(), new CourseTopCallback(this, position));
    }

    /**
     * Requests all lesson records for one course record by appending its id to the request path.
     * LessonRecordCallback receives this adapter and the same id.
     */
    void loadLessonRecords(final int courseRecordId){
        HttpUtils.getString(context, "https://service.learning.example/api/lessonrecord/all"
                + "/" + courseRecordId, null, User.getToken(), new LessonRecordCallback(this, courseRecordId));
    }

    /**
     * Working state for the free-course flow. openCourse fills courseId, courseName and className.
     * openLessonDetails reads lessonId, allowCount, lessonRecordId and lessonImagePath, so those
     * must be assigned before it is called; until then they hold 0 or null.
     */
    int courseId, lessonId;
    int allowCount, lessonRecordId;
    String courseName, className;
    String lessonImagePath;

    /**
     * Takes the course id, name, class name and record id from its arguments and the remaining
     * extras from the fields above. The Type extra is always typeThree.
     */
    final void openLessonDetails(int courseId, String courseName, String className, int courseRecordId){
        Intent intent2 = new Intent(context, LessonDetailsActivity.class);
        intent2.putExtra("Type", AppConstants.typeThree);
        intent2.putExtra("courseID", courseId);
        intent2.putExtra("courseName", courseName);
        intent2.putExtra("className", className);
        intent2.putExtra("lessonID", lessonId);
        intent2.putExtra("courseRecordID", courseRecordId);
        intent2.putExtra("AllowCount", allowCount);
        intent2.putExtra("lessonRecordID", lessonRecordId);
        intent2.putExtra("lessonImagePath", lessonImagePath);
        context.startActivity(intent2);
    }

    /**
     * Sends the course id as a string plus a lazy entry naming courseDetails and units through
     * HttpUtils.getString with the user's token. The parameter named position receives the course
     * record id from openCourse and is passed on to LessonListCallback.
     */
    private void loadCourseDetails(int courseId, int position){
        String[] lazy = new String[]{"courseDetails", "units"};
        Map<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(courseId));
        params.put("lazy", lazy);
        JSONObject jsonParams = new JSONObject(params);
        HttpUtils.getString(context, "https://service.learning.example/api/courses/course",
                NBSJSONObjectInstrumentation.toString(jsonParams),
                User.getToken(), new LessonListCallback(this, position));
    }
}
