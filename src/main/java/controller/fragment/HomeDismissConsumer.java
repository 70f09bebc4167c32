/*
 * Closes the home tip dialog when the observed event fires, skipping the call when no dialog has
 * been created.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

/** 首页关闭弹窗消费者 */
class HomeDismissConsumer implements Consumer<kotlin.Unit> {
  final HomeFragment fragment;

  HomeDismissConsumer(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(kotlin.Unit o) throws Exception {
    if (fragment.tipDialog != null) {
      fragment.tipDialog.dismiss();
    }
  }
}
