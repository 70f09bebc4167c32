/*
 * Decides, when the tip reply comes in, between showing the prepared dialog and running its
 * second-button listener directly; both the success and the failure path lead to one of these. A
 * reply counts as a tip only when it parses to a TipBean whose data has non-empty content.
 * continueWithoutTip is shared with NovelCategoryCallback.
 */
package com.obdera.lilyenglish;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.TipBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import view.TipDialogBuilder;

/**
 * Reply of GET popup/detail for an element tip. The caller has already filled the buttons of
 * activity.lessonTipDialogBuilder (showElementTip returns it before the reply). With a tip the
 * dialog shows its content; without one the screen goes on as the second button would.
 */
@NBSInstrumented
class LessonTipCallback implements ResultCallback2<String>
{
	final BaseActivity activity;
	final TipDialogBuilder builder;
	final int location;
	final int type;

	LessonTipCallback(BaseActivity activity, int location, int type)
	{
		this.activity = activity;
		this.location = location;
		this.type = type;
		// The builder the caller is filling now; a later showLessonTip may replace the field.
		this.builder = activity.lessonTipDialogBuilder;
	}

	@Override
	public void onSuccess(String data)
	{
		LogUtil.log_I("applog", "tip location " + location + ":" + data);
		TipBean tipBean = NBSGsonInstrumentation.fromJson(new Gson(), data, TipBean.class);
		if (tipBean != null && tipBean.getData() != null && !TextUtils.isEmpty(tipBean.getData().getContent()))
		{
			// A caller that named no second button gets the default text for the element type.
			if (TextUtils.isEmpty(builder.getSecondButtonText()))
			{
				// The existing second listener is passed back in, so the second button keeps the
				// caller's action.
				builder.setButtonsForType(type, builder.getSecondButtonListener());
			}
			builder.setContent(tipBean.getData().getContent());
			builder.show(activity);
		}
		else
		{
			continueWithoutTip(builder);
		}
	}

	@Override
	public void onFail(Throwable t)
	{
		LogUtil.log_I("applog", "tip:" + t);
		continueWithoutTip(builder);
	}

	/**
	 * Fires the second-button listener with a null view, so that listener must not use its
	 * argument; without a listener nothing happens and the screen stays as it is.
	 */
	static void continueWithoutTip(TipDialogBuilder builder)
	{
		View.OnClickListener next = builder.getSecondButtonListener();
		if (next != null)
		{
			next.onClick(null);
		}
	}
}
