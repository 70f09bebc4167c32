/*
 * Updates the course details popup when the user picks a class on the wheel. The picked index is
 * looked up in activity.classList, and the class id, title, free places and start time are set the
 * same way ClassInfoCallback sets them for the first class.
 */
package controller.home;

import android.text.TextUtils;

import java.text.ParseException;

import model.Bean.ClassInfoBean;
import model.Utils.TimerUtil;

import view.loopview.OnItemSelectedListener;

class ClassSelectListener implements OnItemSelectedListener {
    final CourseDetailsActivity activity;

    ClassSelectListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int i) {
        // The index comes straight from the wheel, so classList must hold the same classes in the
        // same order as the picker items.
        activity.classId = activity.classList.get(i).getId();
        if (TextUtils.isEmpty(activity.classList.get(i).getAddress())) {
            activity.popupTitleText.setText("线上课程学习");
        } else {
            activity.popupTitleText.setText("班级地址：" + activity.classList.get(i).getAddress());
        }
        int klassNum = activity.classList.get(i).getUpperLimit() - activity.classList.get(i).getNumbers();
        activity.popupClassText.setText(String.valueOf(klassNum));
        try {
            String date = TimerUtil.longToString(activity.classList.get(i).getStartTime(), "yyyy年MM月dd日 HH:mm:ss");
            activity.popupHintText.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
