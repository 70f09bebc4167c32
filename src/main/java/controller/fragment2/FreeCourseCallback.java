/*
 * Acts on the course-record reply for a course reached from an ad-banner tap, and only a code of
 * 200 is handled. When a course record exists with a course and a first lesson record carrying
 * lessons, it opens lesson details with that lesson's ids, names and cover image. When there is no
 * record but a course exists, it opens course details. Missing pieces show a short toast and stop;
 * other codes and failed requests are only logged.
 */
package controller.fragment2;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.constants.AppConstants;
import controller.home.CourseDetailsActivity;
import controller.home.LessonDetailsActivity;

import model.Bean.AdIsGetFreeCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.ToastUtil;

class FreeCourseCallback implements ResultCallback2<String> {
    final BannerClickListener2 parent;

    FreeCourseCallback(BannerClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("isGetFreeCourse", result);
        AdIsGetFreeCourseBean adIsGetFreeCourseBean = GsonUtils.json2Bean(result, AdIsGetFreeCourseBean.class);
        if (adIsGetFreeCourseBean.getCode() == 200) {
            if (adIsGetFreeCourseBean.getData().getCourseRecord() != null) {
                Log.e("isGetFreeCourse", "getCourseRecord: ");
                // A record without a course cannot supply the course id and name the lesson screen
                // needs, so the toast ends handling here.
                if (adIsGetFreeCourseBean.getData().getCourseRecord().getCourses() == null) {
                    ToastUtil.show(parent.owner.fragment.activity, "暂无课程", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the first lesson record is used, so the list must be non-null and
                // non-empty, and its first entry must carry lessons, before any extra is read from
                // it.
                if (adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords() == null
                        || adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().size() == 0
                        || adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getLessons() == null) {
                    ToastUtil.show(parent.owner.fragment.activity, "暂无课程详情记录", Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(parent.owner.fragment.activity, LessonDetailsActivity.class);
                intent.putExtra("Type", AppConstants.typeThree);
                intent.putExtra("courseID", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getId());
                intent.putExtra("courseName", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getName());
                // String.valueOf turns a null class name into the text "null" rather than omitting
                // the extra.
                intent.putExtra("className", String.valueOf(adIsGetFreeCourseBean.getData().getCourseRecord().getClassName()));
                intent.putExtra("lessonID", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getLessons().getId());
                intent.putExtra("courseRecordID", adIsGetFreeCourseBean.getData().getCourseRecord().getId());
                intent.putExtra("AllowCount", adIsGetFreeCourseBean.getData().getCourseRecord().getCourses().getEvaluationAllowCount());
                intent.putExtra("lessonRecordID", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getId());
                intent.putExtra("lessonImagePath", adIsGetFreeCourseBean.getData().getCourseRecord().getLessonRecords().get(0).getLessons().getCoverImageSmall());
                parent.owner.fragment.startActivity(intent);
            } else if (adIsGetFreeCourseBean.getData().getCourses() != null) {
                Log.e("isGetFreeCourse", "getCourses: ");
                parent.owner.fragment.jumpWithIntAndStringExtra("id", adIsGetFreeCourseBean.getData().getCourses().getId(), "proSource", "HomeFragment.class", CourseDetailsActivity.class, -100, false);
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        Log.e("isGetFreeCourse", ex.toString());
    }
}
