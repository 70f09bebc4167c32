/*
 * Gives a ViewPager one page per fragment in the list handed to the constructor, and zero pages
 * when that list is null.
 */
package controller.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomeAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;


    public HomeAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    //Fragment集合的长度
    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    //显示集合中的第几个Fragment
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from ArrayList.get; null comes back only for a null
        // list.
        return fragments != null ? fragments.get(position) : null;
    }
}
