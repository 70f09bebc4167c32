// Stand-in for the NetEase NIM SDK (not served by any registry here): a file attachment. With no
// upload server the URL is the file's own file: URI.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private static final long serialVersionUID = 1L;

    private final String displayName;
    private final String url;

    public FileAttachment(File file, String displayName) {
        this.displayName = displayName != null ? displayName : file.getName();
        this.url = file.toURI().toString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }
}
