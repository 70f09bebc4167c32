/*
 * Fills the home screen's graduation-show card from the free-course reply. It parses the JSON,
 * shows the first course's large cover and name on HomeFragment's views, and hooks a throttled
 * click handler that is given the whole list. Success and failure both end by calling the
 * fragment's stopRefresh.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obdera.lilyenglish.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseFreeBean;
import model.Bean.CourseFreeBean.DataBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

@NBSInstrumented
class FreeCourseCallback implements ResultCallback2<String> {
    final HomeFragment fragment;

    FreeCourseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", "s:" + response);
        CourseFreeBean bean = NBSGsonInstrumentation.fromJson(new Gson(), response, CourseFreeBean.class);
        List<DataBean> data = bean.getData();
        // With an empty list, the card keeps whatever it showed before, and only index 0 is ever
        // displayed.
        if (data.size() > 0) {
            // The appended query asks the image server for a copy resized to 1000 pixels wide.
            ImageLoader.getInstance().bindRoundImage(this.fragment.activity3, this.fragment.homeGraduationShowImage, R.drawable.course_default_image, 15, ((DataBean) data.get(0)).getCoverImageLarge() + "?x-oss-process=image/resize,w_1000/");
            this.fragment.homeGraduationShowContent.setText(((DataBean) data.get(0)).getName());
            // throttleFirst passes the first click and drops further clicks for 3 seconds, so
            // rapid taps act once.
            RxView.clicks(this.fragment.homeGraduationShowImage).throttleFirst(3, TimeUnit.SECONDS).subscribe(new GraduationShowClickConsumer(this, data));
        }
        this.fragment.stopRefresh();
    }

    @Override
    public void onFail(Throwable ex) {
        this.fragment.stopRefresh();
        LogUtil.log_I("cxd", "freevideo" + ex);
    }
}
