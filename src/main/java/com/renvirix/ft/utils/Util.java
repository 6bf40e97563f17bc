/*
 * Shows picker dialogs from the pickerview library and passes the user's choice to a
 * caller-supplied callback. Each method builds a new picker and makes it non-cyclic, cancelable
 * and titled "请选择". It then installs a listener that forwards the selection and shows the dialog
 * at once. The time pickers start on the current time, and the options picker shows up to three
 * lists of choices. The interfaces at the end are the callback types the callers supply.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.view.View;

import com.lvfq.pickerview.OptionsPickerView;
import com.lvfq.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Util {

    public static void alertTimerPicker(Context context, TimePickerView.Type type, String content, TimerPickerCallBack callBack) {
        TimePickerView timePickerView = new TimePickerView(context, type);
        // The wheel starts on the current moment, so a user who confirms without scrolling selects
        // now.
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setTitle("请选择");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Called on each confirmed selection, so callBack must be non-null by then.
                callBack.onTimeSelect(date);
            }
        });
        timePickerView.setTextSize(14);
        timePickerView.show();
    }

    /**
     * 自定义时间范围选择时间
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, int type1, String content, TimerPickerCallBack callBack) {
        TimePickerView timePickerView = new TimePickerView(context, type);
        Calendar calendaris = Calendar.getInstance();//获取当前的时间
        // Limits selectable years to the past type1 years. In year Y with type1 = 5, years Y-5
        // through Y can be chosen.
        timePickerView.setRange(calendaris.get(Calendar.YEAR) - type1, calendaris.get(Calendar.YEAR));
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setTitle("请选择");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                new SimpleDateFormat(content);
                callBack.onTimeSelect(date);
            }
        });
        timePickerView.setTextSize(16);
        timePickerView.show();
    }


    public static void alertOptionsPickerView(Context context, TimePickerView.Type type, String content, OptionsPickerView.OnOptionsSelectListener listener, ArrayList<?> options1Items, ArrayList<?> options2Items, ArrayList<?> options3Items) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        pvOptions.setCyclic(false);
        pvOptions.setCancelable(true);
        pvOptions.setTitle("请选择");
        // The three lists supply the first-, second- and third-level choices.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Passes the selected indices through unchanged; the caller maps them back into
                // its own lists.
                listener.onOptionsSelect(options1, option2, options3);
            }
        });
        pvOptions.show();
    }


    /**
     * Receives the date chosen in either time picker.
     */
    public interface TimerPickerCallBack {
        void onTimeSelect(Date date);
    }

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    public interface OnWheelViewListener {
        void onDismiss();
        void onClick(View view, int postion);
    }
}
