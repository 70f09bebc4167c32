/*
 * Refreshes LessonReadingTestDetailActivity from a lesson record JSON response, then expands every
 * group of the result list. detailType 11 gives voiceTestAdapter the single element record
 * matching elementRecordId. Type 12 gives voiceTestExpandAdapter all element records except those
 * of element type 0. Any other type only re-expands the groups.
 */
package controller.home;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonRecordCallback6 implements ResultCallback2<String> {
    final LessonReadingTestDetailActivity activity;

    LessonRecordCallback6(LessonReadingTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("zhangsan", result);
        LessonRecordBean lessonRecordBean = new Gson().fromJson(result, LessonRecordBean.class);

        if (activity.detailType == 11) {
            // The loop stops at the first record whose id matches; if none matches, the adapter is
            // not updated.
            for (LessonRecordBean.DataBean.ElementsRecordsLazyBean bean : lessonRecordBean.getData().getElementsRecordsLazy()) {
                if (bean.getId() == activity.elementRecordId) {
                    if (activity.voiceTestAdapter != null) {
                        activity.voiceTestAdapter.setRecord(bean);
                    }
                    break;
                }
            }
        } else if (activity.detailType == 12) {
            if (activity.voiceTestExpandAdapter != null) {
                // Because type-0 records are filtered out, a response holding only type-0 records
                // gives the adapter an empty list.
                List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> exceptList = new ArrayList<>();
                for (LessonRecordBean.DataBean.ElementsRecordsLazyBean bean : lessonRecordBean.getData().getElementsRecordsLazy()) {
                    if (bean.getElement().getType() != 0)   //跳过 type 为 0 的记录
                        exceptList.add(bean);
                }
                activity.voiceTestExpandAdapter.setGroups(exceptList);
            }
        }

        //展开全部      ---------------
        int groupCount = activity.voiceTestDetailExpandList.getCount();
        for (int i = 0; i < groupCount; i++) {
            activity.voiceTestDetailExpandList.expandGroup(i);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "LessonTestResultActivity:refreshData:" + ex);
    }
}
