/*
 * Same flow as LessonTipCallback for the tip before a lesson, except that the buttons are left
 * exactly as the caller set them and no default text is filled in. A reply without content and a
 * failure both fall through to continueWithoutTip, so the lesson starts without a dialog.
 */
package com.obdera.lilyenglish;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.TipBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import view.TipDialogBuilder;

/**
 * Reply of GET popup/lessonRecordId/{id} for the tip shown before a lesson. The caller has set
 * both buttons of activity.lessonTipDialogBuilder; with a tip the dialog shows it, without one
 * the lesson starts as "continue" would.
 */
@NBSInstrumented
class NovelCategoryCallback implements ResultCallback2<String>
{
	final BaseActivity activity;
	final TipDialogBuilder builder;

	NovelCategoryCallback(BaseActivity activity)
	{
		this.activity = activity;
		// The builder the caller is filling now; a later showLessonTip may replace the field.
		this.builder = activity.lessonTipDialogBuilder;
	}

	@Override
	public void onSuccess(String data)
	{
		LogUtil.log_I("applog", "lesson tip:" + data);
		TipBean tipBean = NBSGsonInstrumentation.fromJson(new Gson(), data, TipBean.class);
		if (tipBean != null && tipBean.getData() != null && !TextUtils.isEmpty(tipBean.getData().getContent()))
		{
			// Content is set just before show, on the builder captured at construction.
			builder.setContent(tipBean.getData().getContent());
			builder.show(activity);
		}
		else
		{
			LessonTipCallback.continueWithoutTip(builder);
		}
	}

	@Override
	public void onFail(Throwable t)
	{
		LogUtil.log_I("applog", "lesson tip:" + t);
		LessonTipCallback.continueWithoutTip(builder);
	}
}
