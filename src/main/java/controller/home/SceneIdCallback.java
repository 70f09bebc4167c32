/*
 * Looks up the scene id for an element and, only for a 200 reply, passes it with the given items
 * to loadReadingRecords; other codes and failures go no further than a log.
 */
package controller.home;

import java.util.List;

import model.Bean.ElementBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

class SceneIdCallback implements ResultCallback2<String> {
    final LessonTestResultActivity activity;
    /**
     * Items handed on unchanged to loadReadingRecords together with the scene id.
     */
    final List items;

    SceneIdCallback(LessonTestResultActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("SceneIdByElementId", result);
        ElementBean bean = GsonUtils.json2Bean(result, ElementBean.class);
        if (bean.getCode() != 200) {
            return;
        }
        activity.loadReadingRecords(bean.getData().getSceneId(), items);

    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
