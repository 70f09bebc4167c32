package controller.home;

import com.meiqia.core.b.f_2;
import com.meiqia.core.c.j;

import java.util.List;

import model.Utils.LogUtil;

class MeiqiaMessageCallback implements j {
    final CourseDetailsActivity activity;

    MeiqiaMessageCallback(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the size of the received list is logged; the messages are not shown or stored here.
     */
    @Override
    public void onSuccess(List<f_2> messageList) {
        LogUtil.log_I("cxd", "MQMessage:" + messageList.size());
    }

    @Override
    public void a(int i, String s) {
    }
}
