/*
 * Handles the lesson package reply on the lesson details screen. It parses the JSON into
 * LessonPackageBean, then records the element type, the first evaluation's vid as readingVersion,
 * and the package id on SensorBean. It then resolves the element cache directory and passes it
 * with the bean to checkResourcesAndStart.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

@NBSInstrumented
class LessonPackageCallback implements ResultCallback2<String> {
    final LessonDetailsActivity detailsActivity;

    LessonPackageCallback(LessonDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    /**
     * isNavigating is cleared before parsing. A reply without data is ignored.
     */
    @Override
    public void onSuccess(String result) {
        LogUtil.e("cxd", "package:" + result);
        detailsActivity.isNavigating = false;
        Gson gson = new Gson();
        LessonPackageBean lessonBean = NBSGsonInstrumentation.fromJson(gson, result, LessonPackageBean.class);
        if (lessonBean.getData() == null) {
            return;
        }
        detailsActivity.elementType = lessonBean.getData().getType();
        // Each level of the evaluation chain may be null or empty, and any gap gives an empty
        // readingVersion. Only the first evaluation's vid is used.
        if (lessonBean.getData() != null && lessonBean.getData().getEvaluationPackage() != null && lessonBean.getData().getEvaluationPackage().getEvaluations() != null && lessonBean.getData().getEvaluationPackage().getEvaluations().size() > 0) {
            detailsActivity.readingVersion = lessonBean.getData().getEvaluationPackage().getEvaluations().get(0).getVid();
        } else {
            detailsActivity.readingVersion = "";
        }
        // The id is turned into a string by concatenation before it is stored on the SensorBean
        // singleton.
        SensorBean.getInstance().setEvaluationRecordId(lessonBean.getData().getId() + "");
        // The "element/" cache directory is kept on the activity and handed to checkResourcesAndStart.
        detailsActivity.elementCachePath = detailsActivity.getCacheDir(detailsActivity, "element/");
        detailsActivity.checkResourcesAndStart(lessonBean, detailsActivity.elementCachePath);
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
