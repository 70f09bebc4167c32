/*
 * Handles the reply to a listen-record request for one audio item of LessonAudioListActivity. When
 * the reply parses to a bean, it raises that item's play count by one and pushes the whole list
 * back to the adapter. A failed request leaves the list unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.AddRecordBean;
import model.Bean.LessonRecordAudioBean;
import model.NetworkUtils.ResultCallback2;

/**
 * {@link LessonAudioListActivity} 添加收听记录请求的回调
 */
@NBSInstrumented
class AddRecordCallback implements ResultCallback2<String> {
    final LessonAudioListActivity activity;
    final int position;

    AddRecordCallback(LessonAudioListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        AddRecordBean addRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), s, AddRecordBean.class);
        if (addRecordBean != null) {
            // position must still index dataList. The count is raised locally by one and is not
            // read back from the reply.
            activity.dataList.get(position).setCount(activity.dataList.get(position).getCount() + 1);
            activity.adapter.setAudios(activity.dataList);
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
