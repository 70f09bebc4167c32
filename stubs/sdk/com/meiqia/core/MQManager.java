// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the unread messages in memory. No chat service delivers any here, so the list stays
 * empty; it is answered on the main Looper, as the real call answers after a request.
 */
public class MQManager {
    private static MQManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MQMessage> unread = new ArrayList<>();

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void getUnreadMessages(final OnGetMessageListListener listener) {
        final List<MQMessage> copy;
        synchronized (unread) {
            copy = new ArrayList<>(unread);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(copy);
                }
            }
        });
    }
}
