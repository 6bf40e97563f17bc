// Stand-in for the lvfq pickerview library's TimePickerView, which no registry serves: year, month
// (and day) wheels in a bottom dialog; confirming hands the picked date (at 00:00) to the listener.
// Own code, written from the app's calls.
package com.lvfq.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends PickerDialog {

    public enum Type { YEAR_MONTH_DAY, YEAR_MONTH }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1970, endYear = 2100;
    private OnTimeSelectListener listener;
    private NumberPicker year, month, day;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void buildWheels() {
        year = wheel(numbers(startYear, endYear, "年"), time.get(Calendar.YEAR) - startYear);
        month = wheel(numbers(1, 12, "月"), time.get(Calendar.MONTH));
        day = null;
        if (type == Type.YEAR_MONTH_DAY) {
            day = wheel(numbers(1, daysInMonth(), "日"), time.get(Calendar.DAY_OF_MONTH) - 1);
            NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setItems(day, numbers(1, daysInMonth(), "日"), day.getValue());
                }
            };
            year.setOnValueChangedListener(fitDays);
            month.setOnValueChangedListener(fitDays);
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getValue(), month.getValue(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    @Override
    void onConfirm() {
        time.clear();
        time.set(startYear + year.getValue(), month.getValue(), day == null ? 1 : day.getValue() + 1);
        if (listener != null) listener.onTimeSelect(time.getTime());
    }
}
