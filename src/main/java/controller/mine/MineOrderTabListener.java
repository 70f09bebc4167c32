/*
 * Keeps the order screen's pager in step with its tabs. Selecting a tab moves the pager to the
 * page at the same position; unselect and reselect do nothing.
 */
package controller.mine;

import com.google.android.material.tabs.TabLayout;

class MineOrderTabListener implements TabLayout.OnTabSelectedListener {
    final MineOrderActivity activity;

    MineOrderTabListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
