/*
 * xUtils string callback that parses the response into beanClass with HttpUtils.gson, delivers the
 * object to ResultCallback2, and then passes the raw text to LogSender.send. It holds no context,
 * so errors go only to onFail, with no HttpUtils.handleHttpError call.
 */
package model.NetworkUtils;

import app.log.report.LogSender;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.xutils.common.Callback;

@NBSInstrumented
final class JsonCallback implements Callback.CommonCallback<String> {

    final Class beanClass;
    final ResultCallback2 callback;

    JsonCallback(Class beanClass, ResultCallback2 callback) {
        this.beanClass = beanClass;
        this.callback = callback;
    }

    /**
     * 链接失败
     */
    @Override
    public void onError (Throwable throwable,boolean b) {
        // Failures are not passed to LogSender; only successful bodies are sent there.
        callback.onFail(throwable);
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
     * @param result object {json}
     */
    @Override
    public void onSuccess (String result) {
        Gson gson = HttpUtils.gson;
        String json = result.toString();
        Object obj = !(gson instanceof Gson) ? gson.fromJson(json, beanClass) : NBSGsonInstrumentation.fromJson(gson, json, beanClass);
        // The caller is notified before LogSender runs, so if onSuccess or parsing throws, the
        // text is never sent.
        callback.onSuccess(obj);
        LogSender.send(result);

    }
}
