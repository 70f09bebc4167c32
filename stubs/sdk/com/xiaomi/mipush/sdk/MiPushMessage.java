// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): a push message (Serializable,
// so it rides in the intents PushMessageReceiver dispatches).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries only content, topic, alias, user account and extras; the MiPush SDK's message also has a
 * message id, title, description and pass-through flag.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /** Never null: a message without extras has an empty map. */
    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
    }
}
