/*
 * Fades ViewPager pages by distance from the centre. Opacity is 1 at position 0, falls linearly to
 * 0 at -1 and 1, and stays 0 beyond that.
 */
package controller.nim;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeInOutPageTransformer implements ViewPager.PageTransformer {
    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        } else if (position < 0) {
            // For example, position -0.25 gives alpha 0.75.
            view.setAlpha(position + 1);
        } else if (position < 1) {
            view.setAlpha(1 - position);
        } else {
            view.setAlpha(0);
        }
    }

}
