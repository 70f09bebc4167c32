/*
 * Reacts to a picker selection by storing the day picker's current value in
 * WelcomeActivity.selectedDay. It then passes the year, month and day values to updateAge.
 */
package controller;

import view.loopview.OnItemSelectedListener;

class BirthdaySelectListener implements OnItemSelectedListener {

    private final WelcomeActivity welcomeActivity;

    BirthdaySelectListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onItemSelected(int index) {
        String birthday = String.valueOf(welcomeActivity.yearPicker.getSelectedItem()) + "-" +
                welcomeActivity.monthPicker.getSelectedItem() + "-" + welcomeActivity.dayPicker.getSelectedItem();
        String currentItemValue = welcomeActivity.yearPicker.getCurrentItemValue();
        String currentItemValue2 = welcomeActivity.monthPicker.getCurrentItemValue();
        String currentItemValue3 = welcomeActivity.dayPicker.getCurrentItemValue();
        welcomeActivity.selectedDay = welcomeActivity.dayPicker.getCurrentItemValue();
        String birthday1 = currentItemValue + "-" + currentItemValue2 + "-" + currentItemValue3;
        // Passes the displayed values of all three pickers, unlike the month listener, which
        // passes no day.
        welcomeActivity.updateAge(currentItemValue, currentItemValue2, currentItemValue3);
    }
}
