/*
 * Parses one course calendar page and merges it into state held by the calendar activity. On
 * success it adds the page's content to courseItems, at the front for page 1 and at the end
 * otherwise. It then refreshes the adapter and the selection, and updates pageIndex and pageCount,
 * which the load-more and refresh tasks read. Both success and failure stop the refresh view's
 * refresh and load-more animations.
 */
package controller.mine;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.CourseCalenderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class CourseCalenderLoadCallback implements ResultCallback2<String> {
    final MineCourseCalenderActivity calenderActivity;
    /**
     * This is the page number the request asked for. Page 1 is inserted before the existing items
     * and any other page is appended after them.
     */
    final int requestPage;

    CourseCalenderLoadCallback(MineCourseCalenderActivity activity, int page) {
        this.calenderActivity = activity;
        requestPage = page;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", "Calender:" + response);
        CourseCalenderBean calenderBean = NBSGsonInstrumentation.fromJson(new Gson(), response, CourseCalenderBean.class);
        if (calenderBean.getData().getCount() == 0) {
            calenderActivity.showState(false, false, false);
            calenderActivity.touristsPage.setVisibility(View.VISIBLE);
            calenderActivity.touristsContent.setText("您还没有给宝贝购课，没有学习记录哦～");
        } else {
            calenderActivity.showState(false, false, false);
            // Skip responses that were already added
            if (!calenderActivity.searchText.contains(response)) {
                // searchText builds up every raw response handled so far, so a body that is
                // already contained in it adds no items a second time.
                calenderActivity.searchText = calenderActivity.searchText + response;
                List<CourseCalenderBean.DataBean.ContentBean> contentBeans = calenderBean.getData().getContent();
                if (requestPage == 1) {
                    calenderActivity.courseItems.addAll(0, contentBeans);
                } else {
                    calenderActivity.courseItems.addAll(contentBeans);
                }

                calenderActivity.adapter.setContents(calenderActivity.courseItems);
                calenderActivity.selectCurrentItem(calenderActivity.courseItems);
            }
        }

        calenderActivity.pageIndex = calenderBean.getData().getPageNum();
        // pageCount is ceil(count / 10) - 1. For example, a count of 25 gives ceil(2.5) - 1 = 2,
        // and a count of 0 gives -1, which blocks any load-more.
        calenderActivity.pageCount = (int) (Math.ceil(calenderBean.getData().getCount() * 1.0F / 10.0F) - 1.0);
        calenderActivity.mine_course_calender_refresh.stopLoadMore();
        calenderActivity.mine_course_calender_refresh.stopRefresh();
    }

    @Override
    public void onFail(Throwable exception) {
        LogUtil.log_I("cxd", "ex:" + exception);
        calenderActivity.mine_course_calender_refresh.stopLoadMore();
        calenderActivity.mine_course_calender_refresh.stopRefresh();
        calenderActivity.showState(false, false, true);
    }
}
