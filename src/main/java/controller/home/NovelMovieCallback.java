/*
 * Configures the lesson list's resource entry from the novel-or-movie response. The type chooses
 * the icon, label and task visibility, and the category detail, lesson name, tape duration and
 * category name are copied to activity fields. A code other than 200 changes nothing, and a 200
 * with no data hides the whole entry.
 */
package controller.home;

import android.view.View;
import android.util.Log;

import model.Bean.NovelMovieBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;

class NovelMovieCallback implements ResultCallback2<String> {

    final LessonListActivity activity;

    NovelMovieCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        Log.e("getNovelOrMovie s", s);
        NovelMovieBean bean = GsonUtils.json2Bean(s, NovelMovieBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                int type = bean.getData().getType();
                // Type 1 sets the movie-description label but hides both icon and label and clears
                // isTaskVisible. Type 0 shows only the icon and sets isTaskVisible. Other types
                // leave these views alone but still copy the fields below.
                if (type == 1) {
                    this.activity.lesson_resource_img.setImageResource(2131231371);
                    this.activity.lesson_resource_tv.setText("电影说明");
                    this.activity.lesson_resource_img.setVisibility(View.GONE);
                    this.activity.lesson_resource_tv.setVisibility(View.GONE);
                    this.activity.isTaskVisible = false;
                } else if (bean.getData().getType() == 0) {
                    this.activity.lesson_resource_img.setImageResource(2131231762);
                    this.activity.lesson_resource_tv.setText("小说录音");
                    this.activity.lesson_resource_img.setVisibility(View.VISIBLE);
                    this.activity.lesson_resource_tv.setVisibility(View.GONE);
                    this.activity.isTaskVisible = true;
                }

                this.activity.unitTitle = bean.getData().getCategoryDetail();
                this.activity.lessonName = bean.getData().getLessonName();
                // The tape duration is stored in the field named lastClickTime.
                this.activity.lastClickTime = bean.getData().getTapeDuration();
                this.activity.lessonTime = bean.getData().getCategoryName();
                this.activity.lesson_resource_ll.setVisibility(View.VISIBLE);
            } else {
                this.activity.lesson_resource_ll.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFail(Throwable e) {
        Log.e("getNovelOrMovie ex", e.toString());
    }
}
