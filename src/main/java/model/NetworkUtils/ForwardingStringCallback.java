/*
 * Bridges an xUtils string request to ResultCallback2: the raw text goes to onSuccess, while an
 * error goes to onFail and afterwards to HttpUtils.handleHttpError.
 */
package model.NetworkUtils;

import android.content.Context;

import org.xutils.common.Callback;

final class ForwardingStringCallback implements Callback.CommonCallback<String> {

    final ResultCallback2 callback;
    final  Context context;

    ForwardingStringCallback(ResultCallback2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * 链接失败
     */
    @Override
    public void onError (Throwable throwable,boolean b) {
        callback.onFail(throwable);
        HttpUtils.handleHttpError(context, throwable);
    }

    /**
     * Left empty, so a cancelled request leaves the ResultCallback2 without any callback;
     * onFinished likewise does nothing.
     */
    @Override
    public void onCancelled (Callback.CancelledException e) {

    }

    @Override
    public void onFinished () {

    }

    /**
     * 下载成功后返回
     *
     * @param result object {json}
     */
    @Override
    public void onSuccess (String result) {
        callback.onSuccess(result);
    }
}
