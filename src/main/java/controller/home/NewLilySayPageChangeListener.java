package controller.home;

import android.view.View;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NewLilySayPageChangeListener implements ViewPager.OnPageChangeListener {
    final New_LilySayActivity activity;

    NewLilySayPageChangeListener(New_LilySayActivity newLilySayActivity) {
        this.activity = newLilySayActivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // The first argument is the leftmost visible page. The overlay is hidden
        // while that page is the last one, and shown on the others. This runs
        // on every scroll frame.
        if (i == activity.tabFragments.size() - 1) {
            Log.d("onPageScrolled", "onPageScrolled: 最后一个");
            activity.mengceng.setVisibility(View.GONE);
            return;
        }
        Log.d("onPageScrolled", "onPageScrolled: 不是");
        activity.mengceng.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int i) {
        // Selection only passes through the instrumentation hooks and changes no state.
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
