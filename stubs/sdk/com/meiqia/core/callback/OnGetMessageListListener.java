// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnGetMessageListListener {
    void onSuccess(List<MQMessage> messages);

    void onFailure(int code, String message);
}
