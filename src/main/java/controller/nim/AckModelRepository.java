/*
 * Wraps the team-service request for a message's read-receipt detail as LiveData. The call returns
 * an empty holder at once, and the SDK callback fills it later.
 */
package controller.nim;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public class AckModelRepository {
    public LiveData<TeamMsgAckInfo> getMsgAckInfo(IMMessage msg) {
        final MutableLiveData<TeamMsgAckInfo> teamMsgAckInfoLiveData = new MutableLiveData<>();
        NIMSDK.getTeamService().fetchTeamMessageReceiptDetail(msg).setCallback(new RequestCallback<TeamMsgAckInfo>() {
            @Override
            public void onSuccess(TeamMsgAckInfo param) {
                // setValue must run on the main thread. On failure or exception no value is ever
                // set, so observers receive nothing.
                teamMsgAckInfoLiveData.setValue(param);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        return teamMsgAckInfoLiveData;
    }
}
