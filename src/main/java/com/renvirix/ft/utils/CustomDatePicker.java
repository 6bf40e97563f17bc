/*
 * The constructor parses both bounds and lists one label per calendar day, from the begin day to
 * the end day, for the day wheel. It then lays out the button bar above the wheels in a dialog
 * anchored to the bottom. show maps a time onto wheel positions, and selectedTime maps the
 * positions back into a time. Both go through clamp, so neither can leave the range. The day
 * wheel's value is the number of days after the begin day.
 */
package com.renvirix.ft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog at the bottom of the screen for picking a time between a begin and an end time (both
 * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"): a day wheel, and hour and minute wheels when precise time
 * is on. "确定" hands the picked time, kept within the range, to the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    private final long mBeginTime;
    private final long mEndTime;
    private final Dialog mDialog;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    /**
     * Read by selectedTime: when false, the hour and minute wheels are ignored, even though show
     * still sets them.
     */
    private boolean mCanShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mCallback = callback;
        mBeginTime = parse(beginDateStr);
        // An end before the begin is raised to it, so the range is never inverted and the day list
        // below has at least one entry.
        mEndTime = Math.max(mBeginTime, parse(endDateStr));

        List<String> days = new ArrayList<>();
        Calendar day = dayStart(mBeginTime);
        // Example: a begin at 10:00 on day D and an end at 09:00 on D+2 give the midnights D, D+1
        // and D+2. All of them are at or before the end, so there are three labels and the day
        // wheel runs from 0 to 2.
        while (day.getTimeInMillis() <= mEndTime) {
            days.add(DateFormatUtils.long2Str(day.getTimeInMillis(), false));
            day.add(Calendar.DATE, 1);
        }
        mDay = wheel(context, 0, days.size() - 1);
        // The labels map one to one onto the wheel's values 0 to size-1.
        mDay.setDisplayedValues(days.toArray(new String[days.size()]));
        mHour = wheel(context, 0, 23);
        mMinute = wheel(context, 0, 59);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the clamped selection and then closes the dialog. Cancel only
                // closes it, with no callback.
                mCallback.onTimeSelected(selectedTime());
                mDialog.dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(mDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        wheels.addView(mHour, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMinute, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Precise time starts off, so a new picker shows only the day wheel.
        setCanShowPreciseTime(false);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    /** Shows the hour and minute wheels; without them the picked time is the day's start. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mHour.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /** Lets the wheels run on from their last value to their first. */
    public void setScrollLoop(boolean canLoop) {
        mDay.setWrapSelectorWheel(canLoop);
        mHour.setWrapSelectorWheel(canLoop);
        mMinute.setWrapSelectorWheel(canLoop);
    }

    /** Lets the dialog slide in and out. */
    public void setCanShowAnim(boolean canShowAnim) {
        // 0 clears the window animation. The input-method animation slides the dialog in from the
        // bottom.
        mDialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
    }

    /** Opens the dialog at the time dateStr names, or at the begin time when it names none. */
    public void show(String dateStr) {
        long time = clamp(parse(dateStr));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding 12 hours rounds the gap between the two midnights to whole days, so a day made 23
        // or 25 hours long by a clock change still counts as one. Example: a 47-hour gap becomes
        // 59 hours, and dividing by 24 gives 2.
        long days = (dayStart(time).getTimeInMillis() - dayStart(mBeginTime).getTimeInMillis() + 12 * 3600000L) / 86400000L;
        mDay.setValue((int) days);
        // Hour and minute are set even when hidden. They only count if precise time is on when the
        // user confirms.
        mHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(calendar.get(Calendar.MINUTE));
        mDialog.show();
    }

    private long selectedTime() {
        // Rebuilds the time as the begin day plus the day wheel's index.
        Calendar calendar = dayStart(mBeginTime);
        calendar.add(Calendar.DATE, mDay.getValue());
        if (mCanShowPreciseTime) {
            calendar.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            calendar.set(Calendar.MINUTE, mMinute.getValue());
        }
        // The result is clamped because the first and last days may lie only partly in range.
        // Example: with the begin at 10:00 on D, picking D without precise time gives midnight,
        // which is raised to 10:00.
        return clamp(calendar.getTimeInMillis());
    }

    private long clamp(long time) {
        return Math.min(mEndTime, Math.max(mBeginTime, time));
    }

    private static long parse(String dateStr) {
        // Tries the pattern with time first, then falls back to date only. A string that matches
        // neither gets 0 from both.
        long time = DateFormatUtils.str2Long(dateStr, true);
        return time != 0 ? time : DateFormatUtils.str2Long(dateStr, false);
    }

    private static Calendar dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Moves to 00:00:00.000 of the same day in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static NumberPicker wheel(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Keeps focus off the picker's inner text field, so values change by scrolling rather than
        // by typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x33, 0x66, 0xCC));
        button.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels: at a density of 2, the padding is 24px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }
}
