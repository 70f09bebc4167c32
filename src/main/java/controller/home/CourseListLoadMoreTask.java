/*
 * Runs the pull-up load-more on the course list activity. For course lists it grows pageSize and
 * reloads from offset 0, choosing series or published courses by title. For free videos it reloads
 * by type id and shows the all-loaded toast.
 */
package controller.home;

import android.widget.Toast;
import com.obdera.lilyenglish.BaseActivity;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/**
 * 上拉加载更多任务
 */
class CourseListLoadMoreTask implements Runnable {
    final CourseListRefreshListener holder;

    CourseListLoadMoreTask(CourseListRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.courseAdapter != null) {
            LogUtil.log_I("cxd", "oldSize:" + holder.activity.currentPage);
            // currentPage holds the total recorded at the last load. When it equals totalCount,
            // nothing new came back, so loading stops and hasLoaded is set.
            if (holder.activity.currentPage != holder.activity.totalCount) {
                holder.activity.currentPage = holder.activity.totalCount;
                // Pads grow the page by 10 and phones by 5. For example, a phone at 20 reloads 25
                // items starting from offset 0.
                if (BaseActivity.isPad(holder.activity)) {
                    holder.activity.pageSize += 10;
                } else {
                    holder.activity.pageSize += 5;
                }
                if (holder.activity.title.equals("感知初级一册")) {
                    holder.activity.loadSeriesCourses(0, holder.activity.pageSize);
                } else {
                    holder.activity.loadPublishedCourses(0, holder.activity.pageSize);
                }
            } else {
                holder.activity.refreshView.stopLoadMore();
                holder.activity.hasLoaded = true;
                ToastUtil.show(holder.activity, "已全部加载!", Toast.LENGTH_SHORT);
            }
        } else if (holder.activity.freeVideoAdapter != null) {
            holder.activity.loadFreeVideos(holder.activity.typeId);
            ToastUtil.show(holder.activity, "已全部加载!", Toast.LENGTH_SHORT);
        }
    }
}
