// Stand-in for the NetEase NIM SDK (not served by any registry here): builds outgoing messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file,
            String displayName) {
        return new LocalMessage(sessionId, sessionType, new FileAttachment(file, displayName));
    }

    /**
     * Carries no sender, time or send status, unlike NIM's IMMessage; LocalIm records the sender
     * and the send order when the message is sent.
     */
    private static final class LocalMessage implements IMMessage {
        private static final long serialVersionUID = 1L;

        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgAttachment attachment;

        LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.attachment = attachment;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
