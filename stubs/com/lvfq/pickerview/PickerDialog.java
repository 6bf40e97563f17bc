// Stand-in for part of the lvfq pickerview library, which no registry serves: the bottom dialog
// (cancel / title / confirm over a row of wheels) that both of its pickers show. Own code.
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

abstract class PickerDialog {
    protected final Context context;
    protected final LinearLayout wheels;
    protected boolean cyclic;
    private boolean cancelable = true;
    private String title = "";
    private float textSize = 16;

    PickerDialog(Context context) {
        this.context = context;
        wheels = new LinearLayout(context);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Fills the wheel row; called each time the dialog opens. */
    abstract void buildWheels();

    /** The user confirmed the wheels' current values. */
    abstract void onConfirm();

    /** A wheel showing items (by their text), starting at index selected. */
    NumberPicker wheel(List<?> items, int selected) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setItems(p, items, selected);
        wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    void setItems(NumberPicker p, List<?> items, int selected) {
        int n = Math.max(1, items.size());
        String[] shown = new String[n];
        for (int i = 0; i < n; i++) shown[i] = i < items.size() ? String.valueOf(items.get(i)) : "";
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(shown);
        p.setWrapSelectorWheel(cyclic);
        p.setValue(Math.max(0, Math.min(selected, n - 1)));
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        wheels.removeAllViews();
        buildWheels();
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", Gravity.START), head = text(title, Gravity.CENTER), ok = text("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(head, new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm();
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(-1, -2);
        dialog.show();
    }

    private TextView text(String s, int gravity) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(textSize);
        t.setTextColor(Color.BLACK);
        t.setGravity(gravity);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
