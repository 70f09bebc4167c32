/*
 * Builds the exam's starting state on ExamActivity from the element reply. It closes the loading
 * dialog, stores the evaluation package and its evaluations, and builds one answer record per
 * evaluation. It then shows the loaded view and the rules and sets up the adapters. A missing
 * bean, data, package or evaluation list, or an empty list, shows the failure holder instead. A
 * network failure does the same and also shows a server-error toast.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

import model.Bean.ElementBean;
import model.Bean.EvaluationRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

/**
 * Reads the exam element: its evaluation package gives the questions, and one answer record is
 * made per question (the first one open, the rest locked) before the rules page is shown.
 */
class ElementCallback implements ResultCallback2<String> {
    final ExamActivity activity;

    ElementCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i(activity.TAG, "element:" + result);
        // Dismissed first so it closes on every outcome, including the early return for an empty
        // reply.
        activity.loadingDialog.dismiss();
        ElementBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, ElementBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getEvaluationPackage() == null
                || bean.getData().getEvaluationPackage().getEvaluations() == null
                || bean.getData().getEvaluationPackage().getEvaluations().isEmpty()) {
            activity.listHolderFail.setVisibility(View.VISIBLE);
            return;
        }
        // records is kept parallel to evaluations: index i in each belongs to the same question.
        activity.evaluationPackage = bean.getData().getEvaluationPackage();
        activity.evaluations = activity.evaluationPackage.getEvaluations();
        // State 2 is the question to answer now, 3 a question not reached yet.
        List<EvaluationRecordBean> records = new ArrayList<>();
        for (int i = 0; i < activity.evaluations.size(); i++) {
            ElementBean.DataBean.EvaluationPackageBean.EvaluationsBean evaluation = activity.evaluations.get(i);
            EvaluationRecordBean record = new EvaluationRecordBean();
            record.setId(evaluation.getId());
            record.setWholeTestLevel(evaluation.getLevel());
            // Every answer starts empty, and each record carries its question's id and level.
            record.setWholeTestAnswer("");
            // With 3 questions the states are 2, 3, 3.
            record.setCurrentState(i == 0 ? 2 : 3);
            records.add(record);
        }
        // The list is assigned whole after the loop, so the activity's records field only ever
        // holds a complete list.
        activity.records = records;
        activity.lessonDetailLoaded.setVisibility(View.VISIBLE);
        activity.showRulesView();
        // setupAdapters comes last, after evaluationPackage, evaluations and records have all been
        // set.
        activity.setupAdapters();
    }

    @Override
    public void onFail(Throwable ex) {
        activity.loadingDialog.dismiss();
        activity.listHolderFail.setVisibility(View.VISIBLE);
        ToastUtils.serverError();
        LogUtil.log_I(activity.TAG, "element-ex:" + ex);
    }
}
