/*
 * Handles the evaluation package response for LessonLoadingActivity. On success it copies the
 * package's type, download key, MD5, zip code, name and first evaluation vid into the activity. It
 * then requests a signature for the download key. Missing data, a missing package, or a network
 * failure goes to showLoadFailed instead.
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
class LessonLoadingCallback implements ResultCallback2<String> {
    final LessonLoadingActivity activity;

    LessonLoadingCallback(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        LogUtil.e("getLessonUnit", "package:" + t);
        LessonPackageBean response = NBSGsonInstrumentation.fromJson(new Gson(), t, LessonPackageBean.class);
        // This guard has to come before any copying, because every later line dereferences both
        // data and the package.
        if (response.getData() == null || response.getData().getEvaluationPackage() == null) {
            this.activity.showLoadFailed(t);
            return;
        }
        this.activity.elementType = response.getData().getType();
        // cachedUrl must be set here, because requestSignature at the end of this method is passed
        // this value.
        this.activity.cachedUrl = response.getData().getEvaluationPackage().getRepackageOssKey();
        SensorBean.getInstance().setEvaluationRecordId(String.valueOf(response.getData().getId()));
        this.activity.headerTitleView.setText(response.getData().getName());
        this.activity.loadResultTag = response.getData().getName();
        this.activity.expectedMd5 = response.getData().getEvaluationPackage().getMd5Key();
        this.activity.zipPassword = response.getData().getEvaluationPackage().getZipCode();
        // A missing or empty evaluations list gives an empty version string. Otherwise the first
        // item's vid is used; for evaluations [A, B] the version is A's vid.
        if (response.getData() == null || response.getData().getEvaluationPackage() == null || response.getData().getEvaluationPackage().getEvaluations() == null || response.getData().getEvaluationPackage().getEvaluations().size() <= 0) {
            this.activity.evaluationVersion = "";
        } else {
            this.activity.evaluationVersion = ((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) response.getData().getEvaluationPackage().getEvaluations().get(0)).getVid();
        }
        this.activity.requestSignature(this.activity.cachedUrl);
    }

    @Override
    public void onFail(Throwable ex) {
        this.activity.showLoadFailed(ex.toString());
        LogUtil.log_I("xyz", "ex" + ex);
    }
}
