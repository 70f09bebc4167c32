/*
 * A tap on a list item opens CourseListActivity through the activity's skip helper, passing the
 * item's typeId, and its free name as the title.
 */
package controller.home;

import controller.adapters.LilySayAdapter;

import model.Bean.LilySayBean;

class LilySayItemClickListener implements LilySayAdapter.OnItemClickListener {

    final LilySayActivity activity;

    LilySayItemClickListener(LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LilySayBean.DataBean data) {
        activity.skip("typeId", data.getTypeId(), "title", data.getFreeName(), CourseListActivity.class, -100, false);
    }
}
