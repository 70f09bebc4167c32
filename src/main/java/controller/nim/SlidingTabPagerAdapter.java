/*
 * Base pager adapter that keeps one TabFragment per page in a fixed array and forwards tab-strip
 * and page events to them. Tab clicks and double taps go to the fragment at that position. Page
 * selection or scrolling calls onCurrent or onCurrentScrolled on the new page's fragment, then
 * onLeave on the fragment at lastPostion, which then becomes the new position. Subclasses fill
 * fragments and supply the count and titles.
 */
package controller.nim;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.fragment.TabFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter implements TabFragment.State, PagerSlidingTabStrip.OnTabClickListener, PagerSlidingTabStrip.OnTabDoubleTapListener {

    protected final TabFragment[] fragments;
    private final ViewPager pager;
    protected final Context context;

    private int lastPostion = 0;

    public SlidingTabPagerAdapter(FragmentManager fm, int cacheCount, Context context, ViewPager pager) {
        super(fm);

        // The array's length is cacheCount and starts all null; getItem returns slots as stored,
        // so subclasses must fill them, and a position at or past cacheCount throws
        // ArrayIndexOutOfBoundsException.
        this.fragments = new TabFragment[cacheCount];
        this.context = context;
        this.pager = pager;
        this.lastPostion = 0;
    }

    /**
     * *********************** TabFragment ***********************
     */
    @Override
    public TabFragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract CharSequence getPageTitle(int position);

    @Override
    public boolean isCurrent(TabFragment tabFragment) {
        // Matched by identity: with current item 1, only the fragment in slot 1 gets true.
        int current = pager.getCurrentItem();
        for (int i = 0; i < fragments.length; i++) {
            TabFragment frag = fragments[i];
            if ((tabFragment == frag) && (i == current)) {
                return true;
            }
        }
        return false;
    }

    /**
     * *********************** PagerSlidingTabStrip.OnTabClickListener ***********************
     */

    @Override
    public void onCurrentTabClicked(int position) {
        TabFragment fragment = getFragmentByPosition(position);
        if (fragment == null) {
            return;
        }
        fragment.onCurrentTabClicked();
    }

    /**
     * *********************** PagerSlidingTabStrip.OnTabDoubleTapListener ***********************
     */

    @Override
    public void onCurrentTabDoubleTap(int position) {
        TabFragment fragment = getFragmentByPosition(position);
        if (fragment == null) {
            return;
        }
        fragment.onCurrentTabDoubleTap();
    }

    public void onPageScrolled(int position) {
        TabFragment fragment = getFragmentByPosition(position);
        if (fragment == null) {
            return;
        }
        fragment.onCurrentScrolled();
        onLeave(position);
    }

    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        TabFragment fragment = getFragmentByPosition(position);
        if (fragment == null) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        fragment.onCurrent();
        onLeave(position);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    private TabFragment getFragmentByPosition(int position) {
        // Negative or too-large positions give null, which every caller treats as nothing to do.
        if ((position < 0) || (position >= fragments.length)) {
            return null;
        }
        return fragments[position];
    }

    private void onLeave(int position) {
        // lastPostion moves to the new position even when the previous slot is empty.
        TabFragment fragment = getFragmentByPosition(lastPostion);
        lastPostion = position;
        if (fragment == null) {
            return;
        }
        fragment.onLeave();
    }

    public abstract int getCacheCount();
}
