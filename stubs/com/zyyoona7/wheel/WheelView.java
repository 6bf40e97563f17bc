// Stand-in for the zyyoona7 wheelview library's WheelView, which no registry serves: a scroll wheel
// (the framework's NumberPicker) showing a list's items; the selected item is read back. Own code.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private List<T> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<T> data) {
        this.data = data;
        String[] shown = new String[Math.max(1, data.size())];
        for (int i = 0; i < shown.length; i++) shown[i] = i < data.size() ? String.valueOf(data.get(i)) : "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
    }

    public T getSelectedItemData() {
        return getValue() < data.size() ? data.get(getValue()) : null;
    }
}
