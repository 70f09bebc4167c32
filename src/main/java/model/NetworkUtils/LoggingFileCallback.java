/*
 * xUtils progress callback for file downloads that only writes to the devlog log: the throwable on
 * error and the saved file's path on success. All waiting, start, progress, cancel and finish
 * events are ignored.
 */
package model.NetworkUtils;

import java.io.File;

import model.Utils.LogUtil;

import org.xutils.common.Callback;

final class LoggingFileCallback implements Callback.ProgressCallback<File> {

    /**
     * 链接失败
     */
    @Override
    public void onError (Throwable throwable,boolean b) {
        // Only logged, with no way for a caller to learn that the download failed.
        LogUtil.log_I("devlog","Throwable"+throwable);
    }

    /**
     * 等待执行
     */
    @Override
    public void onWaiting () {

    }

    /**
     * 开始执行
     */
    @Override
    public void onStarted () {

    }

    /**
     * 执行中 onLoading
     * @param total 总下载
     * @param current 当前
     */
    @Override
    public void onLoading (long total, long current, boolean b) {
    }

    @Override
    public void onCancelled (Callback.CancelledException e) {

    }

    @Override
    public void onFinished () {

    }

    /**
     * 下载成功后返回
     *
     * @param result 文件file
     */
    @Override
    public void onSuccess (File result) {
        LogUtil.log_I("devlog","result:"+result.getPath());
    }
}
