package controller.mine;

import java.util.Calendar;

import view.loopview.OnItemSelectedListener;

class ModifyBirthdayDayChangeListener implements OnItemSelectedListener {
    final ModifyMineMessageActivity modifyActivity;

    ModifyBirthdayDayChangeListener(ModifyMineMessageActivity modifyActivity) {
        this.modifyActivity = modifyActivity;
    }

    @Override
    public void onItemSelected(int index) {
        // Saving is disabled each time the day list is rebuilt.
        modifyActivity.saveText.setEnabled(false);
        // Work out how many days the selected month has
        Calendar c = Calendar.getInstance();
        c.set(modifyActivity.yearLoop.getSelectedItem() - 1, modifyActivity.monthLoop.getSelectedItem(), 1);
        // Rolling day 1 back by one wraps to the month's last day, so Calendar month 1 in a
        // non-leap year gives 28.
        c.roll(Calendar.DATE, false);
        int daySize = c.get(Calendar.DATE);
        modifyActivity.dayLoop.setItems(ModifyMineMessageActivity.numberRange(1, daySize));
        int dayPosition = modifyActivity.dayLoop.getSelectedItem();
        // A selection past the new last day is pulled back to daySize - 1.
        if (dayPosition > daySize) {
            dayPosition = daySize - 1;
        }

        modifyActivity.dayLoop.setCurrentPosition(dayPosition);
        String year = modifyActivity.yearLoop.getCurrentItemValue();
        String month = modifyActivity.monthLoop.getCurrentItemValue();
        // Age is recomputed from year and month only.
        modifyActivity.calculateAge(year, month, "");
    }
}
