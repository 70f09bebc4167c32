/*
 * On any wheel selection, disables saving and rebuilds the birthday from the year, month and day
 * wheels. It stores the day on the activity, logs the date and asks the activity to recompute the
 * age.
 */
package controller.mine;

import model.Utils.LogUtil;

import view.loopview.OnItemSelectedListener;

class ModifyMineWheelListener implements OnItemSelectedListener {
    final ModifyMineMessageActivity activity;

    ModifyMineWheelListener(ModifyMineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        activity.saveText.setEnabled(false);
        String itemyear = activity.yearLoop.getSelectedItem() + "-" + activity.monthLoop.getSelectedItem() + "-" + activity.dayLoop.getSelectedItem();
        String itemyears = activity.yearLoop.getCurrentItemValue();
        String itemmonths = activity.monthLoop.getCurrentItemValue();
        // birthDay receives only the day wheel's value, not the full date string built below.
        activity.birthDay = activity.dayLoop.getCurrentItemValue();
        String itemday = activity.dayLoop.getCurrentItemValue();
        String birthday = itemyears + "-" + itemmonths + "-" + itemday;
        LogUtil.log_I("cxd", "onItemSelected: " + birthday);
        // calculateAge gets the three parts separately, in year, month, day order.
        activity.calculateAge(itemyears, itemmonths, itemday);
    }
}
