/*
 * Pull-down refresh that reloads the course list with the current pageSize from offset 0, picking
 * series or published courses by title. When only the free video adapter exists, it reloads free
 * videos by type id instead.
 */
package controller.home;

/**
 * 下拉刷新任务
 */
class CourseListRefreshTask implements Runnable {
    final CourseListRefreshListener holder;

    CourseListRefreshTask(CourseListRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.courseAdapter != null) {
            if (holder.activity.title.equals("感知初级一册")) {
                holder.activity.loadSeriesCourses(0, holder.activity.pageSize);
            } else {
                holder.activity.loadPublishedCourses(0, holder.activity.pageSize);
            }
        } else if (holder.activity.freeVideoAdapter != null) {
            holder.activity.loadFreeVideos(holder.activity.typeId);
        }
    }
}
