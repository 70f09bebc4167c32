/*
 * Pages a ViewPager through views the caller builds in advance. instantiateItem adds the view for
 * a position to the container and returns that same view as the page key, which is why
 * isViewFromObject compares by identity.
 */
package controller.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SlidePagerAdapter extends PagerAdapter {
    private ArrayList<View> pages;

    public void setPages(ArrayList<View> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Removes the view currently at this position in pages, so the list must still hold the same
     * view there as when it was added. The container is cast to ViewPager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }
}
