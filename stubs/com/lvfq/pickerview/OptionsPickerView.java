// Stand-in for the lvfq pickerview library's OptionsPickerView, which no registry serves: up to
// three wheels of options (linked: the second list holds one list per first option, the third one
// per first and second) in a bottom dialog; confirming hands the three indexes to the listener.
// Own code, written from the app's calls.
package com.lvfq.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends PickerDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private ArrayList<?> items1, items2, items3;
    private boolean linkage;
    private OnOptionsSelectListener listener;
    private NumberPicker w1, w2, w3;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<?> options1Items, ArrayList<?> options2Items, ArrayList<?> options3Items, boolean linkage) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        this.linkage = linkage;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void buildWheels() {
        w1 = wheel(items1, 0);
        w2 = items2 == null ? null : wheel(level2(), 0);
        w3 = items3 == null ? null : wheel(level3(), 0);
        if (!linkage) return;
        w1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (w2 != null) setItems(w2, level2(), 0);
                if (w3 != null) setItems(w3, level3(), 0);
            }
        });
        if (w2 != null && w3 != null) w2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setItems(w3, level3(), 0);
            }
        });
    }

    private List<?> level2() {
        return linkage ? at(items2, w1.getValue()) : items2;
    }

    private List<?> level3() {
        return linkage ? at(at(items3, w1.getValue()), w2 == null ? 0 : w2.getValue()) : items3;
    }

    private static List<?> at(List<?> lists, int i) {
        return i < lists.size() && lists.get(i) instanceof List ? (List<?>) lists.get(i) : Collections.emptyList();
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(w1.getValue(), w2 == null ? 0 : w2.getValue(), w3 == null ? 0 : w3.getValue());
        }
    }
}
