/*
 * Handles the course-list JSON for CourseProgressFragment. The first successful response builds
 * the adapter, then inflates, binds and attaches the header before installing the adapter on the
 * RecyclerView. Later responses only replace the adapter's data. Both paths then call loadUserInfo
 * and loadBills. An empty list gets an empty view whose button opens EasyLiaoActivity, and
 * success, the null-data case and failure each end the pull-to-refresh.
 */
package controller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.adapters.CourseProgressAdapter;
import controller.home.EasyLiaoActivity;

import model.Bean.OurCourseBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class CourseProgressListCallback implements ResultCallback2<String> {
    CourseProgressFragment fragment;

    CourseProgressListCallback(CourseProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        OurCourseBean bean2 = NBSGsonInstrumentation.fromJson(new Gson(), data, OurCourseBean.class);
        // Null data resets the stats and coin text, stops the refresh and returns early.
        if (bean2.getData() == null) {
            this.fragment.resetStats();
            this.fragment.coinText.setText("0");
            this.fragment.refreshLayout.finishRefresh(1000);
            return;
        }
        // A null adapter marks the first load, when the header is created and attached once; later
        // loads reuse the adapter, so the header is not added twice.
        if (this.fragment.adapter == null) {
            // Screens at 240 dpi use the larger item layout.
            if (this.fragment.densityDpi == 240.0d) {
                this.fragment.adapter = new CourseProgressAdapter(R.layout.item_all_course_layout_new, bean2.getData());
            } else {
                this.fragment.adapter = new CourseProgressAdapter(R.layout.item_all_course_layout, bean2.getData());
            }
            View headerView = View.inflate(this.fragment.getContext(), R.layout.header_course_progress_specialty, null);
            // bindViews runs on the header before the adapter takes it and before the user and
            // bill requests are made.
            this.fragment.bindViews(headerView);
            this.fragment.adapter.addHeaderView(headerView);
            this.fragment.loadUserInfo();
            this.fragment.loadBills();
            // Keeps the header visible alongside the empty view when the list has no items.
            this.fragment.adapter.setHeaderWithEmptyEnable(true);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        } else {
            // setNewData swaps the list on the existing adapter, so its header and its
            // RecyclerView binding are kept.
            this.fragment.adapter.setNewData(bean2.getData());
            this.fragment.loadUserInfo();
            this.fragment.loadBills();
        }
        // A new empty view is inflated on each empty response, and its button sends the user to
        // EasyLiaoActivity.
        if (bean2.getData().size() == 0) {
            View v = this.fragment.getLayoutInflater().inflate(R.layout.empty_mime_course_col_layout, null, false);
            v.findViewById(R.id.empty_btn_layout).setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.empty_btn_tip)).setText("\u8fd8\u6ca1\u6709\u7ed9\u5b9d\u8d1d\u8d2d\u8bfe\uff0c\u6ca1\u6709\u5b66\u4e60\u8bb0\u5f55\u5662\uff5e");
            ((Button) v.findViewById(R.id.btn_course_empty)).setOnClickListener(view -> {
                CourseProgressFragment courseProgressFragment = this.fragment;
                courseProgressFragment.startActivity(new Intent(courseProgressFragment.getActivity(), EasyLiaoActivity.class));
            });
            this.fragment.adapter.setEmptyView(v);
            this.fragment.adapter.setHeaderWithEmptyEnable(true);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onFail(Throwable t) {
        this.fragment.refreshLayout.finishRefresh(2000);
    }
}
