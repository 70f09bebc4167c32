/*
 * Opens CourseListActivity when an item is tapped, passing the item's typeId and free name as the
 * "typeId" and "title" extras, with -100 and false as skip's last arguments.
 */
package controller.home;

import controller.adapters.LilySayAdapter;

import model.Bean.LilySayBean;

class LilySayItemClickListener2 implements LilySayAdapter.OnItemClickListener {
    final New_LilySayActivity activity;

    LilySayItemClickListener2(New_LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LilySayBean.DataBean data) {
        activity.skip(
                "typeId", data.getTypeId(),
                "title", data.getFreeName(),
                CourseListActivity.class, -100, false);
    }
}
