/*
 * Shows a dialog anchored to the bottom of the screen with three scrolling wheels for year, month
 * and day, and reports the picked date to a DateSelectListener as a "year-month-day" string.
 * onCreate inflates the layout, looks up the views, fills the wheels with their ranges and sets
 * each one to today, then wires the buttons. This order matters because each step reads fields
 * that the step before it set. On confirm, the pick is refused with a toast if the day does not
 * exist in that month or if validateBirthday rejects the year and month; otherwise the listener
 * gets the string.
 */
package view;

import android.widget.Toast;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

import view.loopview.LoopView;
import com.obdera.lilyenglish.R;

public class BirthdayPickerDialog extends Dialog {
    private LoopView yearPicker, monthPicker, dayPicker;
    private Button confirmButton;
    private ImageView closeButton;
    private Calendar calendar;
    private DateSelectListener listener;

    public BirthdayPickerDialog(Context context) {
        super(context);
    }

    private void bindListeners() {
        // setListener must have been called before confirm is tapped, because the listener is
        // invoked without a null check. This handler does not dismiss the dialog.
        confirmButton.setOnClickListener(v -> {
            String selectedYear = yearPicker.getCurrentItemValue();
            String selectedMonth = monthPicker.getCurrentItemValue();
            String selectedDay = dayPicker.getCurrentItemValue();

            Calendar selected = Calendar.getInstance();
            // clear() zeroes the time fields so that only the date set next counts. The month is
            // reduced by one because Calendar months start at 0, and day 1 is used so that the
            // month length can be read before the picked day is applied.
            selected.clear();
            selected.set(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, 1);
            // The day wheel always offers 1 to 31, so days that do not exist are caught here. For
            // example, picking day 31 with month 4 shows the toast, since April has 30 days.
            if (Integer.parseInt(selectedDay) > selected.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                ToastUtil.show(getContext(), "日期不正确", Toast.LENGTH_SHORT);
                return;
            }

            // validateBirthday returns true when the pick is refused. The day is passed empty, so
            // only the year and month take part. The result is not zero-padded: month 3 and day 7
            // end the string in "-3-7".
            if (!validateBirthday(selectedYear, selectedMonth,"")) {
                listener.onDateSelected(selectedYear + "-" + selectedMonth + "-" + selectedDay);
            }
        });
        closeButton.setOnClickListener(v -> dismiss());
    }

    private void initViews() {
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        confirmButton = findViewById(R.id.confirm_button);
        closeButton = findViewById(R.id.close_dialog);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_picker);
        initViews();
        setupPickers();
        bindListeners();
    }

    private void setupPickers() {
        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        yearPicker.setLabel("年");
        // Lists the years from 2000 to the current year inclusive. The initial position,
        // currentYear - 2000, is the last item.
        yearPicker.setItems(createRange(2000, currentYear - 2000 + 1));
        yearPicker.setTextSize(20f);
        yearPicker.setInitPosition(currentYear - 2000);
        yearPicker.setItemsVisibleCount(7);
        yearPicker.refresh();

        monthPicker.setLabel("月");
        monthPicker.setItems(createRange(1, 12));
        // Calendar.MONTH is zero-based, so it matches the index of its month number in the "1" to
        // "12" list.
        monthPicker.setInitPosition(calendar.get(Calendar.MONTH));
        monthPicker.setItemsVisibleCount(7);
        monthPicker.setTextSize(20f);
        monthPicker.refresh();

        dayPicker.setLabel("日");
        dayPicker.setItems(createRange(1, 31));
        // DAY_OF_MONTH is one-based; subtracting 1 gives its index in "1" to "31".
        dayPicker.setInitPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        dayPicker.setItemsVisibleCount(7);
        dayPicker.setTextSize(20f);
        dayPicker.refresh();
    }

    /**
     * Builds count consecutive numbers as strings, starting at start; for example, createRange(1,
     * 12) gives "1" to "12". A count of 0 gives an empty list, and a negative count throws when
     * the array is allocated.
     */
    private static List<String> createRange(int start, int count) {
        String[] elements = new String[count];
        for (int i = start; i < start + count; i++) {
            elements[i - start] = String.valueOf(i);
        }
        return Arrays.asList(elements);
    }

    public BirthdayPickerDialog setListener(DateSelectListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Returns true and shows a toast when the chosen year and month fall after today; otherwise it
     * returns false. An empty day counts as 0.
     */
    private boolean validateBirthday(String year,String month,String day){
        String yearNow = String.valueOf((Calendar.getInstance().get(Calendar.YEAR)));
        String monthNow = String.valueOf((Calendar.getInstance().get(Calendar.MONTH) + 1));
        String dayNow = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        int yearInt = Integer.parseInt(year);
        int monthInt = Integer.parseInt(month);
        int dayInt= Integer.parseInt(day.isEmpty()?"0":day);
        int age = Integer.parseInt(yearNow) - yearInt;
        int monthNowInt = Integer.parseInt(monthNow);
        int dayNowInt = Integer.parseInt(dayNow);
        int ageOffset = 0;
        LogUtil.log_I("cxd","monthNow:"+monthNowInt+"-monthBirth:"+monthInt+"-dayBirth:"+dayInt);

        // ageOffset is -1 while this year's birthday month has not yet been reached. As a result,
        // age ends at 0 only for the current year with a later month, or a later day in the
        // current month. With the current month at 5, year Y and month 7 give 0 - 1 + 1 = 0, while
        // year Y-1 and month 7 give 1.
        if(monthNowInt>monthInt){
            ageOffset = 0;
        }else if(monthNowInt<monthInt){
            ageOffset = -1;
        }else {
            if (dayNowInt < dayInt) {
                ageOffset = -1;
            }else {
                ageOffset = 0;
            }
        }
        age = age +ageOffset+1;
        // a birthday in the future gives an age of -1
        if(age==0){
            ToastUtil.show(getContext(),"年龄不正确",0);
            return true;
        }
        return false;
    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }
}
