/*
 * Turns a novice-guidance response into a list of picture sources, makes the activity's guide view
 * visible and hands both to the shared NoviceGuidanceLoader, which shows the guide pages; a failed
 * request hides the guide view instead.
 */
package com.obdera.lilyenglish;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;

class NoviceGuidanceCallback2 implements ResultCallback2<NoviceGuidanceBean>
{
	final MainActivity activity;
	
	NoviceGuidanceCallback2(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(NoviceGuidanceBean data)
	{
		// Picture sources keep the order of the detail list; an empty list still makes the guide
		// view visible and is still passed to the loader.
		List<String> imageSources = new ArrayList<>();
		List<NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean> list = data.getData().getNoviceGuideDetailList();
		for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean noviceGuideDetailListBean : list)
		{
			imageSources.add(noviceGuideDetailListBean.getPic());
		}
		activity.guideView.setVisibility(View.VISIBLE);
		LogUtil.log_I("", "imageSources:" + imageSources);
		NoviceGuidanceLoader.getInstance().showFreeGuidancePage(activity, activity.guideView, imageSources);
	}
	
	@Override
	public void onFail(Throwable t)
	{
		activity.guideView.setVisibility(View.GONE);
		LogUtil.log_I("", "noviceGuidance:" + t);
	}
}
