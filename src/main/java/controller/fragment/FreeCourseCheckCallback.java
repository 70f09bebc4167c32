/*
 * Reads the free-course check response and sends the user to the matching screen. Only responses
 * with code 200 are acted on. When the data holds a course record, its first lesson record opens
 * in LessonDetailsActivity with the course, class, lesson and record identifiers; if courses or
 * lessons are missing, a toast is shown instead. Without a course record, a course present in the
 * data opens CourseDetailsActivity. Other codes, responses with neither, and failures only log.
 */
package controller.fragment;

import android.widget.Toast;
import android.content.Intent;
import android.util.Log;

import controller.home.CourseDetailsActivity;
import controller.home.LessonDetailsActivity;

import app.constants.AppConstants;

import model.Bean.AdIsGetFreeCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.ToastUtil;

class FreeCourseCheckCallback implements ResultCallback2<String> {
    /**
     * The owning fragment is reached through this object to show toasts and start activities.
     */
    MineAdBannerCallback owner;

    FreeCourseCheckCallback(MineAdBannerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("isGetFreeCourse", result);
        AdIsGetFreeCourseBean adIsGetFreeCourseBean = GsonUtils.json2Bean(result, AdIsGetFreeCourseBean.class);
        if (adIsGetFreeCourseBean.getCode() == 200) {
            if (adIsGetFreeCourseBean.getData().getCourseRecord() != null) {
                Log.e("isGetFreeCourse", "getCourseRecord: ");
                if (adIsGetFreeCourseBean.getData().getCourseRecord().getCourses() == null) {
                    ToastUtil.show(this.owner.fragment.activity, "暂无课程", Toast.LENGTH_SHORT);
                } else if (adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords() == null || adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().size() == 0 || ((AdIsGetFreeCourseBean.DataBean.CourseRecordBean.LessonRecordsBean) adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0)).getLessons() == null) {
                    ToastUtil.show(this.owner.fragment.activity, "暂无课程详情记录", Toast.LENGTH_SHORT);
                } else {
                    Intent in = new Intent(this.owner.fragment.activity, LessonDetailsActivity.class);
                    // Type is set to AppConstants.typeThree; together with the identifiers below,
                    // these extras are what LessonDetailsActivity receives.
                    in.putExtra("Type", AppConstants.typeThree);
                    in.putExtra("courseID", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getId());
                    in.putExtra("courseName", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getName());
                    in.putExtra("className", String.valueOf(adIsGetFreeCourseBean.getData().getCourseRecord().getClassName()));
                    in.putExtra("lessonID", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getLessons().getId());
                    in.putExtra("courseRecordID", adIsGetFreeCourseBean.getData().getCourseRecord().getId());
                    in.putExtra("AllowCount", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getEvaluationAllowCount());
                    in.putExtra("lessonRecordID", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getId());
                    in.putExtra("lessonImagePath", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getLessons().getCoverImageSmall());
                    this.owner.fragment.startActivity(in);
                }
            } else if (adIsGetFreeCourseBean.getData().getCourses() != null) {
                Log.e("isGetFreeCourse", "getCourses: ");
                // Passes the course id as "id" and a source name as "proSource"; -100 and false
                // are forwarded unchanged to the fragment's jump helper.
                this.owner.fragment.jumpWithIntAndStringExtra("id", adIsGetFreeCourseBean.getData().getCourses().getId(), "proSource", "HomeFragment.class", CourseDetailsActivity.class, -100, false);
            }
        }
    }

    @Override
    public void onFail(Throwable t) {
        Log.e("isGetFreeCourse", t.toString());
    }
}
