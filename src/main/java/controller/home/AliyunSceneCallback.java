/*
 * Handles the reply to a scene request for AliyunPlayerActivity. It logs the JSON, parses it into
 * an ElementBean and passes the scene id, with the element list given at construction, to
 * fetchReadingRecord. A failure shows a server-error toast.
 */
package controller.home;

import java.util.List;

import model.Bean.ElementBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

class AliyunSceneCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;
    final List elements;

    AliyunSceneCallback(AliyunPlayerActivity aliyunPlayerActivity, List list) {
        this.activity = aliyunPlayerActivity;
        this.elements = list;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.e(this.activity.TAG, response);
        ElementBean sceneBean = GsonUtils.json2Bean(response, ElementBean.class);
        // A code other than 200 does nothing, so no reading record is fetched.
        if (sceneBean.getCode() == 200) {
            this.activity.fetchReadingRecord(sceneBean.getData().getSceneId(), this.elements);
        }
    }

    @Override
    public void onFail(Throwable e) {
        ToastUtils.serverError();
        LogUtil.log_I("dbg", "ex:" + e);
    }
}
