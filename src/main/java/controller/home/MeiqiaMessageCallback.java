/*
 * Receives a message list for the course details screen and only logs how many messages arrived;
 * the failure callback does nothing.
 */
package controller.home;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListListener;

import java.util.List;

import model.Utils.LogUtil;

class MeiqiaMessageCallback implements OnGetMessageListListener {
    final CourseDetailsActivity activity;

    MeiqiaMessageCallback(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MQMessage> messageList) {
        LogUtil.log_I("cxd", "MQMessage:" + messageList.size());
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
