/*
 * Binds a list of enrolled course records to list rows and sends taps on each row to the matching
 * screen or request. setData sorts the records newest first and refreshes the list. getView fills
 * a recycled row according to the record's status and course type, and wires the row's click
 * handlers. Tapping a free-trial course starts two network requests in order, course details and
 * then lesson records. Together they fill shared fields that the lesson details screen receives
 * when a matching record is found. The pin label posts a set-top request and, on success, marks
 * that one record as pinned in the local list.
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

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;
import controller.achievement.AchievementLearnRecord2Activity;
import controller.home.FreeEvaluationReportActivity;
import controller.home.LessonDetailsActivity;
import controller.home.LessonListActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseTopBean;
import model.Bean.LessonListBean;
import model.Bean.LessonRecordBean;
import model.Bean.OurCourseBean;
import model.Bean.OurLearnBean;
import model.Bean.User;
import model.NetworkUtils.HttpClient;
import model.NetworkUtils.ResponseCallback;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.ToastUtil;

import org.json.JSONObject;

//我的课程
@NBSInstrumented
public class MineCourseAdapter extends BaseAdapter {
    /**
     * Null until setData is called; every row and click handler reads records from here by
     * position.
     */
    private List<OurCourseBean.DataBean> courses;
    /**
     * Filled by fetchCourseDetails from the first lesson of the first unit, then read by
     * fetchLessonRecords and openLessonDetails.
     */
    private int lessonId,allowCount;
    /**
     * Set by fetchLessonRecords to the id of the record whose lesson matches lessonId, just before
     * openLessonDetails runs.
     */
    private int lessonRecordId;
    /**
     * Small cover path from the course details response, passed to the lesson details screen.
     */
    private String lessonImagePath;
    private Context context;
    /**
     * courseName, className and courseId are copied in handleCourseClick before the request chain
     * starts. The async callbacks read them once the clicked position is out of scope.
     */
    private String courseName;
    private String className;
    private int courseId;
    /**
     * Reassigned on every getView call; the click listeners capture position and the list, not
     * this holder.
     */
    private ViewHolder holder;

    public MineCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. This happens before setData runs or after setData(null).
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it relies on being called only for positions below getCount.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids follow the sorted order set in setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New rows are inflated and their child views looked up once; recycled rows reuse the
        // holder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_course, null);
            holder.topText = (TextView) convertView.findViewById(R.id.item_my_course_top);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_my_course_container);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.item_my_course_cover);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_my_course_name);
            holder.lessonUnlockText = (TextView) convertView.findViewById(R.id.item_my_course_lesson_state);
            holder.classNameText = (TextView) convertView.findViewById(R.id.item_my_course_club_name);
            holder.actionText = (TextView) convertView.findViewById(R.id.item_my_course_action);
            holder.detailButton = (TextView) convertView.findViewById(R.id.item_my_course_lesson_detail);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_my_course_close_time);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.nameText.setText(courses.get(position).getCourses().getName());
        holder.classNameText.setText(courses.get(position).getClassName());
        // The query suffix asks the image host for a copy resized to width 200 rather than the
        // full large cover.
        ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, R.drawable.rectangle_course_default, 5, courses.get(position).getCourses().getCoverImageLarge() + "?x-oss-process=image/resize,w_200/");
        // Statuses 2 (finished) and 3 (closed) hide the unlock text, action and pin label and show
        // the close time instead. Statuses 1 and 0 show them and hide the time.
        if (courses.get(position).getStatus() == 2){//已结课
            holder.lessonUnlockText.setVisibility(View.GONE);
            holder.actionText.setVisibility(View.GONE);
            holder.topText.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText("结课时间:"+courses.get(position).getCloseTime());
        }else if(courses.get(position).getStatus() == 3){//关闭中
            holder.lessonUnlockText.setVisibility(View.GONE);
            holder.actionText.setVisibility(View.GONE);
            holder.topText.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText("关闭时间:"+courses.get(position).getCloseTime());
        }else if(courses.get(position).getStatus() == 1){
            holder.lessonUnlockText.setVisibility(View.VISIBLE);
            holder.actionText.setVisibility(View.VISIBLE);
            holder.topText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            // Status 1 shows the unlock progress text exactly as the server sent it.
            holder.lessonUnlockText.setText(courses.get(position).getLessonUnlock());
        }else if(courses.get(position).getStatus() == 0){
            holder.lessonUnlockText.setVisibility(View.VISIBLE);
            holder.actionText.setVisibility(View.VISIBLE);
            holder.topText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            // Status 0 shows "1/1" for a free-trial course and an awaiting-class-opening label for
            // any other type.
            if (courses.get(position).getCourses().getType() ==  AppConstants.COURSE_TYPE_FREE_TRIAL)
                holder.lessonUnlockText.setText("1/1");
            else
                holder.lessonUnlockText.setText("待开班");
        }
        // The detail button records the course id, name, type label and class name on the
        // analytics singleton before it navigates.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LessonRecordBean.DataBean dataBean ;
                OurCourseBean.DataBean courseBean = courses.get(position);
                SensorBean.getInstance().setCourseID(courses.get(position).getCourses().getId());
                SensorBean.getInstance().setCourseName(courses.get(position).getCourses().getName());
                String zType;
                if (courses.get(position).getCourses().getType() == AppConstants.COURSE_TYPE_FREE_TRIAL) {
                    zType = "免费体验课";
                }else {
                    zType = "普通课";
                }
                SensorBean.getInstance().setCourseType(zType);
                SensorBean.getInstance().setClassesName(courses.get(position).getClassName());

                // Only the first lesson record is read for a free-trial course. An isReport of 0
                // shows a not-finished toast instead of opening the report.
                if (courseBean.getCourses().getType() ==  AppConstants.COURSE_TYPE_FREE_TRIAL) {//测评
                    dataBean = courses.get(position).getLessonRecords().get(0);
                    if (dataBean.getIsReport()==0){//未完成
                        Toast.makeText(context, "非常抱歉，您还未完成此课程的学习", Toast.LENGTH_SHORT).show();
                    }else {
                        // The report screen receives an origin tag, the lesson record id, the
                        // course record id and the course status.
                        Intent intent = new Intent(context, FreeEvaluationReportActivity.class);
                        intent.putExtra("origin","AchievementLearnRecordActivity");
                        intent.putExtra("lessonRecordID", courses.get(position).getLessonRecords().get(0).getId());
                        intent.putExtra("courseRecordID",courses.get(position).getId() );
                        intent.putExtra("CourseStatus",courses.get(position).getStatus() );
                        context.startActivity(intent);
                    }
                } else {
                    //跳转到学习详情
                    final Intent intent = new Intent(context
                            , AchievementLearnRecord2Activity.class);
                    // Other course types open the learning-record screen with the class name,
                    // course record id, class type, class id and course id.
                    intent.putExtra("ClassName", courses.get(position).getClassName());
                    intent.putExtra("courseRecordID", courses.get(position).getId());
                    intent.putExtra("classType", courses.get(position).getClassType());
                    intent.putExtra("ClassId", courses.get(position).getClassId());
                    intent.putExtra("courseID", courses.get(position).getCourses().getId());
                    context.startActivity(intent);
                }
                // The exit hook must pair with the enter hook at the top of onClick, so both stay
                // around the handler body.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Class type 1 hides the pin label. This check must come after the status branches,
        // because statuses 0 and 1 set the label visible.
        if (courses.get(position).getClassType() == 1)
            holder.topText.setVisibility(View.GONE);
        // A pinned record shows a gray label with no icon. Otherwise a red label shows an icon in
        // the top drawable slot, above the text.
        if (courses.get(position).isTop()) {
            holder.topText.setText("已置顶");
            holder.topText.setTextColor(context.getResources().getColor(R.color.black_gray));
            holder.topText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.topText.setText("首页置顶");
            holder.topText.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.topText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.red_top), null, null);
        }
        LogUtil.log_I("dbg", courses.get(position).getCourses().getName() + courses.get(position).getClassType());
        // The action text and the whole row container both lead to handleCourseClick, so they
        // behave alike.
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                handleCourseClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                handleCourseClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The debounce emits only after 500 ms with no further taps, so a burst of taps sends one
        // request. observeOn runs setTopCourse on the main thread, where the adapter is notified.
        RxView.clicks(holder.topText).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<kotlin.Unit>() {
            @Override
            public void accept(kotlin.Unit unit) throws Exception {
                // Passes the course record id, not the course id, to the set-top request.
                setTopCourse(courses.get(position).getId(), position);
            }
        });
        return convertView;
    }
    /**
     * Finished or closed records only show a repurchase toast and return before any analytics or
     * navigation.
     */
    private void handleCourseClick(int position){
        if (courses.get(position).getStatus() ==  AppConstants.STATUS_COMPLETED||courses.get(position).getStatus() ==  AppConstants.STATUS_CLOSED){
            ToastUtil.show(context, "课程已学完,需重新购买!", Toast.LENGTH_SHORT);
            return;
        }else {
        // The same analytics fields as the detail button are set before the free-trial and regular
        // paths split.
        SensorBean.getInstance().setCourseID(courses.get(position).getCourses().getId());
        SensorBean.getInstance().setCourseName(courses.get(position).getCourses().getName());
        SensorBean.getInstance().setClassesName(courses.get(position).getClassName());
        String zType;
        if (courses.get(position).getCourses().getType() ==  AppConstants.COURSE_TYPE_FREE_TRIAL) {
            zType = "免费体验课";
        }else {
            zType = "普通课";
        }
        SensorBean.getInstance().setCourseType(zType);

        // Free-trial courses keep their course id, name and class name in fields, then start the
        // details request. The lesson screen opens only after both responses arrive.
        if (courses.get(position).getCourses().getType() ==  AppConstants.COURSE_TYPE_FREE_TRIAL) {
            courseId = courses.get(position).getCourses().getId();
            courseName = courses.get(position).getCourses().getName();
            className = courses.get(position).getClassName();
            fetchCourseDetails(courses.get(position).getCourses().getId(), courses.get(position).getId());
        } else {
            // Any other course type opens the lesson list directly, with the course id under the
            // "id" extra.
            Intent intent = new Intent(context, LessonListActivity.class);
            intent.putExtra("id", courses.get(position).getCourses().getId());
            context.startActivity(intent);
        }
    }
    }

    /**
     * Sorts the caller's list in place, newest createTime first, then stores that same list and
     * refreshes the rows.
     */
    public void setData(List<OurCourseBean.DataBean> datas) {
        if (datas != null){
            Collections.sort(datas, new Comparator<OurCourseBean.DataBean>() {
                @Override
                public int compare(OurCourseBean.DataBean dataBean, OurCourseBean.DataBean t1) {
                    // For example, createTime 300 against 100 gives a difference of 200, which is
                    // above zero, so this returns -1. The 300 record sorts first, and equal times
                    // return 0.
                    if (dataBean.getCreateTime()-t1.getCreateTime()>0)
                        return  -1;
                    else if (dataBean.getCreateTime()-t1.getCreateTime()==0)
                        return 0;
                    else
                        return 1;
                }
            });
        }
        // A null list is stored as is and shows as an empty list through getCount.
        this.courses = datas;
        notifyDataSetChanged();
    }

    private void setTopCourse(int id, final int position) {
        // The request body is a JSON object holding only the record id, for example {"id":42}.
        Map<String, Object> idJson = new HashMap<>();
        idJson.put("id", id);
        JSONObject json = new JSONObject(idJson);
        HttpClient.requestBean(context, CourseTopBean.class, "https://service.learning.example/api/coursesrecords/setTop",NBSJSONObjectInstrumentation.toString(json), User.getToken(), new ResponseCallback<CourseTopBean>() {
            @Override
            public void onSuccess(CourseTopBean courseTopBean) {
                // On code 200, every local record is unpinned and then the tapped one is pinned,
                // so the list shows one pin. Any other code shows a toast with the server message.
                if (courseTopBean.getCode()== 200) {
                    LogUtil.log_I("dbg", "courseTopBean:" + courseTopBean.getCode());
                    for (OurCourseBean.DataBean bean : courses) {
                        bean.setTop(false);
                    }
                    courses.get(position).setTop(true);
                    notifyDataSetChanged();
                } else
                    ToastUtil.show(context, "置顶失败:" + courseTopBean.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFail(Throwable ex) {
                // A failed request is only logged; the labels stay as they were.
                LogUtil.log_I("dbg", "ex:" + ex);
            }
        });

    }

    /**
     * Fetches all lesson records for the course record and looks for the first one whose lesson id
     * equals lessonId. On a match it stores that record's id and opens the details screen; with no
     * match nothing opens.
     */
    private void fetchLessonRecords(final int courseRecordID) {
        HttpClient.requestString(context, "https://service.learning.example/api/lessonrecord/all/" + courseRecordID, null, User.getToken(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("dbg", "lessonRecord:" + result);
                // A new Gson instance parses the whole response into OurLearnBean before the scan
                // starts.
                OurLearnBean ourLearnBean = NBSGsonInstrumentation.fromJson(new Gson(), result, OurLearnBean.class);
                for (OurLearnBean.DataBean bean : ourLearnBean.getData()) {
                    if (bean.getLessons().getId() == lessonId) {
                        lessonRecordId = bean.getId();
                        openLessonDetails(courseId, courseName,className, courseRecordID);
                        break;
                    }
                }
            }

            @Override
            public void onFail(Throwable ex) {
                LogUtil.log_I("dbg", "Throwable" + ex);
            }
        });
    }

    /**
     * Reached only from the free-trial chain, so Type is always the free-trial constant. The
     * lesson id, allow count, record id and cover come from the shared fields.
     */
    private void openLessonDetails(int courseId, String courseName, String className, int courseRecordId) {
        Intent intent = new Intent(context, LessonDetailsActivity.class);
        intent.putExtra("Type",  AppConstants.COURSE_TYPE_FREE_TRIAL);
        intent.putExtra("courseID", courseId);
        intent.putExtra("courseName",  courseName);
        intent.putExtra("className",  className);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonRecordID",lessonRecordId);//从列表中取值
        intent.putExtra("lessonImagePath",lessonImagePath);//封面
        context.startActivity(intent);
    }

    /**
     * Asks for the course with its id sent as a string, plus a lazy list naming courseDetails and
     * units. The response provides the first lesson id, the evaluation allow count and the small
     * cover.
     */
    private void fetchCourseDetails(int courseID, final int courseRecordId) {
        String[] lazy = new String[]{"courseDetails", "units"};
        Map<String, Object> json = new HashMap<>();
        json.put("id",String.valueOf(courseID));
        json.put("lazy", lazy);
        JSONObject jsonObject=new JSONObject(json);
        HttpClient.requestString(context, "https://service.learning.example/api/courses/course",NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LessonListBean lessonListBean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonListBean.class);
                LogUtil.i("dbg", "lesson:" + result);
                // Checks that units exist, that the first unit has lessons, and that both lists
                // are non-empty before reading index 0 of each. Otherwise it shows a data-error
                // toast and leaves the fields unchanged.
                if (lessonListBean.getData().getUnits() != null && lessonListBean.getData().getUnits().size() > 0
                        && lessonListBean.getData().getUnits()
                            .get(0).getLessons() != null && lessonListBean.getData().getUnits()
                            .get(0).getLessons().size() > 0) {
                    lessonId = lessonListBean.getData().getUnits()
                            .get(0).getLessons().get(0).getId();
                    allowCount = lessonListBean.getData().getEvaluationAllowCount();
                    lessonImagePath = lessonListBean.getData().getCoverImageSmall();
                } else
                    ToastUtil.show(context, "数据异常", Toast.LENGTH_SHORT);
                // The lesson record request runs in both branches, with the lessonId the fields
                // hold at this point.
                fetchLessonRecords(courseRecordId);
            }

            @Override
            public void onFail(Throwable ex) {
                // On failure the toast shows the exception text and the chain stops;
                // fetchLessonRecords is not called.
                ToastUtil.show(context, "请求失败" + ex, Toast.LENGTH_SHORT);
                LogUtil.log_I("dbg", "ex" + ex);
            }
        });
    }

    /**
     * Caches one row's child views so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        private ImageView coverImage;
        private TextView nameText;
        private TextView lessonUnlockText;
        private TextView classNameText;
        private TextView topText;
        private LinearLayout container;
        private TextView actionText;
        private TextView detailButton;
        private TextView timeText;
    }
}
