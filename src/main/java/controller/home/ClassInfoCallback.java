/*
 * Fills the class picker in CourseDetailsActivity from a class-list response. It collects the
 * named classes into classList and the picker items, preselects the first class, and writes that
 * class's address, free places and start time into the popup texts. ClassSelectListener later
 * repeats these text updates for whichever index the user picks, so both rely on classList
 * matching the picker items. If no named class exists, the picker is hidden and classListLayout is
 * shown instead.
 */
package controller.home;

import android.text.TextUtils;
import android.view.View;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import model.Bean.ClassInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;

class ClassInfoCallback implements ResultCallback2<ClassInfoBean> {
    final CourseDetailsActivity activity;

    ClassInfoCallback(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ClassInfoBean result) {
        List<String> items = new ArrayList<>();
        // Classes with an empty name are left out of the picker items, and out of classList too,
        // so the wheel index ClassSelectListener receives picks the class shown at that index.
        List<ClassInfoBean.DataBean> namedClasses = new ArrayList<>();
        for (ClassInfoBean.DataBean bean : result.getData()) {
            if (!TextUtils.isEmpty(bean.getName())) {
                items.add(bean.getName());
                namedClasses.add(bean);
            }
        }
        activity.classList = namedClasses;
        if (items.size() > 0) {
            activity.classLoopView.setItems(items);
            // The first class is preselected so that classId is set even if the user never moves
            // the wheel.
            activity.classId = activity.classList.get(0).getId();
            // An empty address is shown as online study instead of a class address.
            if (TextUtils.isEmpty(activity.classList.get(0).getAddress())) {
                activity.popupTitleText.setText("线上课程学习");
            } else {
                activity.popupTitleText.setText("班级地址：" + activity.classList.get(0).getAddress());
            }
            // Free places are the upper limit minus the current numbers. For example, a limit of
            // 30 with 12 enrolled shows 18; a full or over-full class shows 0 or a negative
            // number.
            int klassNum = activity.classList.get(0).getUpperLimit() - activity.classList.get(0).getNumbers();
            activity.popupClassText.setText(String.valueOf(klassNum));
            // A ParseException from date formatting is only printed, and the hint text keeps its
            // previous value.
            try {
                String date = TimerUtil.longToString(activity.classList.get(0).getStartTime(), "yyyy年MM月dd日 HH:mm:ss");
                activity.popupHintText.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.classListLayout.setVisibility(View.GONE);
        } else {
            activity.classLoopView.setVisibility(View.GONE);
            activity.classListLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "ex:" + ex);
    }
}
