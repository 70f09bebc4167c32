/*
 * Adapter callback that dismisses the home tip dialog; tipDialog must be non-null when call()
 * runs.
 */
package controller.fragment;

import controller.adapters.TipFragmentAdapter;

/** 首页提示弹窗关闭监听器 */
class HomeTipDismissListener implements TipFragmentAdapter.PayCallback {
  final HomeFragment fragment;

  HomeTipDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call() {
    fragment.tipDialog.dismiss();
  }
}
