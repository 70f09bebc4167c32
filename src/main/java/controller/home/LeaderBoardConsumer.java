/*
 * On each event, opens the lesson leaderboard screen with the class progress index, lesson record
 * ID, report ordinal and lesson ID. It then reports a chart-view analytics event built from the
 * SensorBean singleton's course, class and lesson fields.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

class LeaderBoardConsumer implements Consumer<Unit> {
    final LessonDetailsActivity detailsActivity;

    LeaderBoardConsumer(LessonDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        // Keys and values pair by position. lessonRecordID and lessonID are static fields of
        // LessonDetailsActivity, while index and ordinal come from this instance.
        detailsActivity.skip(new String[]{"classProgressId", "lessonRecordID", "ReportType", "lessonID"}, new int[]{detailsActivity.index, LessonDetailsActivity.lessonRecordID, detailsActivity.ordinal, LessonDetailsActivity.lessonID}, LessonLeaderBoardActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorStartViewCharts("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), String.valueOf(LessonDetailsActivity.lessonRecordID));

    }
}
