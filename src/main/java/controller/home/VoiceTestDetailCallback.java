/*
 * Fills the voice test detail screen from the lesson record reply. Detail type 11 finds the
 * element record whose id matches elementRecordId and gives it to voiceTestAdapter. Type 12 gives
 * voiceTestExpandAdapter every element record except those with element type 0 or 11, and sets the
 * course stage as its display mode. For any type, the groups of voiceTestDetailExpandList are then
 * expanded.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class VoiceTestDetailCallback implements ResultCallback2<String> {
    final LessonVoiceTestDetailActivity activity;

    VoiceTestDetailCallback(LessonVoiceTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("tqz", result);
        LessonRecordBean recordBean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonRecordBean.class);
        if (activity.detailType == 11) {//跟读录音详情
            for (LessonRecordBean.DataBean.ElementsRecordsLazyBean recordLazy : recordBean.getData().getElementsRecordsLazy()) {
                // The loop stops at the first matching id; if none matches, the adapter keeps its
                // previous record.
                if (recordLazy.getId() == activity.elementRecordId) {//找到点击项
                    if (activity.voiceTestAdapter != null) {
                        activity.voiceTestAdapter.setRecord(recordLazy);
                    }
                    break;
                }
            }
        } else if (activity.detailType == 12) {//整张试卷详情
            if (activity.voiceTestExpandAdapter != null) {
                // Only built when the expand adapter exists; e.g. records with element types 0, 3
                // and 11 leave just the type-3 record.
                List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> recordLazies = new ArrayList<>();//过滤掉类型为0和11的元素
                for (LessonRecordBean.DataBean.ElementsRecordsLazyBean recordLazy : recordBean.getData().getElementsRecordsLazy()) {
                    if (recordLazy.getElement().getType() != 0 && recordLazy.getElement().getType() != 11) {
                        recordLazies.add(recordLazy);
                    }
                }
                activity.voiceTestExpandAdapter.setDisplayMode(recordBean.getData().getLessons().getCourseStage());
                activity.voiceTestExpandAdapter.setGroups(recordLazies);
            }
        }
        // Runs for every detail type, after the adapters have received the new records, calling
        // expandGroup for each index from 0 below the list's count.
        int count = activity.voiceTestDetailExpandList.getCount();
        for (int i = 0; i < count; i++) {
            activity.voiceTestDetailExpandList.expandGroup(i);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("tqz", "LessonTestResultActivity:refreshData:" + ex);
    }
}
