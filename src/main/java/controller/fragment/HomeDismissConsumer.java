package controller.fragment;

import rx.core.functions.RxConsumer;

/** 首页关闭弹窗消费者 */
class HomeDismissConsumer implements RxConsumer<kotlin.h> {
  final HomeFragment fragment;

  HomeDismissConsumer(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The null check lets this fire before tipDialog exists. The emitted value is ignored.
   */
  @Override
  public void accept(kotlin.h o) throws Exception {
    if (fragment.tipDialog != null) {
      fragment.tipDialog.dismiss();
    }
  }
}
