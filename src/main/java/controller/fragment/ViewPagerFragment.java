/*
 * Base fragment for ViewPager pages that turns visibility changes into onLazyLoad calls: true when
 * the page becomes visible, false when a loaded page is hidden.
 */
package controller.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

// ViewPager 页面懒加载基类
public abstract class ViewPagerFragment extends Fragment {
  /**
   * Subclasses must set this; while it is null, setUserVisibleHint skips all lazy-load handling.
   */
  protected View rootView;
  private boolean lazyLoaded;
  private boolean userHintSet;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    resetLazyState();
  }

  private void resetLazyState() {
    userHintSet = false;
    lazyLoaded = false;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loads a page that is already visible when its view is created, in case no hint was handled
    // while rootView was set; userHintSet stops this once a hint has been handled.
    if (!userHintSet && getUserVisibleHint()) {
      onLazyLoad(true);
      lazyLoaded = true;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (rootView == null) {
      return;
    }
    userHintSet = true;
    if (isVisibleToUser) {
      onLazyLoad(true);
      lazyLoaded = true;
    } else {
      // 在可见时加载过 切换时一定要调用stop.........
      if (lazyLoaded) {
        onLazyLoad(false);
        lazyLoaded = false;
      }
    }
  }

  // 页面可见性变化时回调，由子类重写
  protected void onLazyLoad(boolean startLoad) {
  }
}
