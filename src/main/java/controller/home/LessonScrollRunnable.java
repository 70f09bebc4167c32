/*
 * Runnable that scrolls the activity's horizontalScroll to its locationIndex. For example, index
 * 3, a first getImageSize value of 100 and screenWidth 1080 give 3*100 + 1080/4 = 570.
 */
package controller.home;

import com.obdera.lilyenglish.R;

class LessonScrollRunnable implements Runnable
{
    final LessonDetailsActivity activity;
    
    LessonScrollRunnable(final LessonDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        final int n = this.activity.locationIndex * this.activity.getImageSize(R.drawable.barbg)[0] + this.activity.screenWidth / 4;
        this.activity.horizontalScroll.scrollTo(n, 0);
    }
}
