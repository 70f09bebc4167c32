/*
 * xUtils string callback that parses the response with the shared HttpUtils.gson into beanClass
 * and hands the resulting object to ResultCallback2. Errors go to the caller and then to
 * HttpUtils.handleHttpError. Parsing with a non-null gson runs through
 * NBSGsonInstrumentation.fromJson.
 */
package model.NetworkUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.xutils.common.Callback;

@NBSInstrumented
final class GsonCallback implements Callback.CommonCallback<String> {

    /**
     * Raw Class, so the parsed object reaches the callback as Object and the receiver must cast it
     * to the bean type.
     */
    final Class beanClass;
    final ResultCallback2 callback;
    final Context context;

    GsonCallback(Class beanClass, ResultCallback2 callback, Context context) {
        this.beanClass = beanClass;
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
        // A JsonSyntaxException from parsing is thrown out of onSuccess and never reaches onFail.
        Object obj = !(gson instanceof Gson) ? gson.fromJson(json, beanClass) : NBSGsonInstrumentation.fromJson(gson, json, beanClass);
        callback.onSuccess(obj);
    }
}
