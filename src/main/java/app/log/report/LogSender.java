/*
 * Forwards content to LogUtil.submitAliyunLOG only while AppConfig.enableLog is true at the moment
 * of the call; otherwise the content is dropped, not kept for later.
 */
package app.log.report;

import app.constants.AppConfig;

import model.Utils.LogUtil;

/**
 * Reports a server reply to the app's log store (Aliyun SLS through LogUtil) while logging is on.
 */
public class LogSender {

    public static void send(String content) {
        if (AppConfig.enableLog) {
            LogUtil.submitAliyunLOG(content);
        }
    }
}
