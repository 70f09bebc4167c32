/*
 * Keeps the achievement pager in step with its TabLayout: selecting a tab moves the fragment's
 * viewPager to that tab's index, while unselect and reselect events are ignored.
 */
package controller.fragment;

import com.google.android.material.tabs.TabLayout;

/** 成就Tab监听器 */
class AchievementTabListener implements TabLayout.OnTabSelectedListener {
  final AchievementFragment fragment;

  AchievementTabListener(AchievementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    fragment.viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}
}
