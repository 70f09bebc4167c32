// Stand-in for the NetEase NIM SDK (not served by any registry here): a message's attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
