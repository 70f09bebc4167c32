/*
 * When the month changes, rebuilds the day picker to fit that month of the selected year and keeps
 * the day selection in range. It then passes the new year and month to WelcomeActivity.updateAge.
 */
package controller;

import java.util.Calendar;

import view.loopview.OnItemSelectedListener;

class BirthdayMonthChangeListener implements OnItemSelectedListener {

    private final WelcomeActivity welcomeActivity;

    BirthdayMonthChangeListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onItemSelected(int index) {
        Calendar calendar = Calendar.getInstance();
        // The month picker's selected index goes in as Calendar's zero-based month, with the day
        // set to 1.
        calendar.set(Integer.parseInt(welcomeActivity.yearPicker.getCurrentItemValue()), welcomeActivity.monthPicker.getSelectedItem(), 1);
        // Rolling day 1 down wraps to the last day of the same month without changing the month,
        // so a 30-day month yields 30.
        calendar.roll(Calendar.DAY_OF_MONTH, false);
        int actualMaximum = calendar.get(Calendar.DAY_OF_MONTH);
        welcomeActivity.dayPicker.setItems(WelcomeActivity.createRange(1, actualMaximum));
        int selectedItem = welcomeActivity.dayPicker.getSelectedItem();
        int dayPosition = selectedItem;
        // Clamps to the last index, so a selection at index 30 (day 31) in a 30-day month moves to
        // index 29.
        if (selectedItem >= actualMaximum) {
            dayPosition = actualMaximum - 1;
        }
        welcomeActivity.dayPicker.setCurrentPosition(dayPosition);
        String currentItemValue = welcomeActivity.yearPicker.getCurrentItemValue();
        String currentItemValue2 = welcomeActivity.monthPicker.getCurrentItemValue();
        // Only year and month are passed here, and the day argument is an empty string.
        welcomeActivity.updateAge(currentItemValue, currentItemValue2, "");
    }
}
