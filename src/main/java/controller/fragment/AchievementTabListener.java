package controller.fragment;

import com.google.android.material.tabs.TabLayout;

/** 成就Tab监听器 */
class AchievementTabListener implements TabLayout.c_2 {
  final AchievementFragment fragment;

  AchievementTabListener(AchievementFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only selection moves the pager. Unselect and reselect do nothing.
   */
  @Override
  public void onTabSelected(TabLayout.e_2 tab) {
    fragment.viewPager.setCurrentItem(tab.c());
  }

  @Override
  public void onTabUnselected(TabLayout.e_2 tab) {}

  @Override
  public void onTabReselected(TabLayout.e_2 tab) {}
}
