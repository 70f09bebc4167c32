package view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/*
 *深度变换
 */
public class DepthPageTransformer implements ViewPager.PageTransformer{
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1);
            // Reset translation and scale, because the same page may have been shifted and shrunk
            // while it was in (0,1].
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);
            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);
            // Scale the page down (between 0.75 and 1)
            //移动的过程由正常的尺寸变成0.75
            float scaleFactor = 0.75f + (1 - 0.75f) * (1 - Math.abs(position));//0.75--1
            // At position 0.4, alpha is 0.6 and scale is 0.75 + 0.25 * 0.6 = 0.9.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
