// Stand-in for the NetEase NIM SDK (not served by any registry here): a chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getUuid();

    /** The peer account (P2P) or the team id (Team), as seen by the sender. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgAttachment getAttachment();
}
