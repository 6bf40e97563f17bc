// Stand-in for the lljjcoder citypicker library's CityPicker, which no registry serves: a bottom
// dialog with linked province / city / district wheels over a small built-in data set; confirming
// hands province, city, district and postcode to the listener. Own code, written from the app's calls.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** province / city / district / postcode */
    private static final String[] AREAS = {
            "北京市/北京市/东城区/100010", "北京市/北京市/西城区/100032", "北京市/北京市/朝阳区/100020", "北京市/北京市/海淀区/100080",
            "上海市/上海市/黄浦区/200001", "上海市/上海市/徐汇区/200030", "上海市/上海市/浦东新区/200120",
            "广东省/广州市/越秀区/510030", "广东省/广州市/天河区/510630", "广东省/深圳市/福田区/518000", "广东省/深圳市/南山区/518000",
            "浙江省/杭州市/上城区/310002", "浙江省/杭州市/西湖区/310013", "浙江省/宁波市/海曙区/315000", "浙江省/宁波市/鄞州区/315100",
    };
    /**
     * The lookup holds only the fifteen districts above, in four provinces, unlike the library,
     * whose bundled data covers the whole of China; a preset province, city or district that is
     * not listed here falls back to the first entry of its wheel.
     */
    private static final Map<String, Map<String, Map<String, String>>> DATA = new LinkedHashMap<>();

    static {
        for (String line : AREAS) {
            String[] p = line.split("/");
            if (!DATA.containsKey(p[0])) DATA.put(p[0], new LinkedHashMap<String, Map<String, String>>());
            Map<String, Map<String, String>> cities = DATA.get(p[0]);
            if (!cities.containsKey(p[1])) cities.put(p[1], new LinkedHashMap<String, String>());
            cities.get(p[1]).put(p[2], p[3]);
        }
    }

    private final Builder b;
    private OnCityItemClickListener listener;
    private NumberPicker provinces, cities, districts;

    private CityPicker(Builder builder) {
        b = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Context c = b.context;
        final Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout wheels = new LinearLayout(c);
        provinces = wheel(wheels, b.provinceCyclic);
        cities = wheel(wheels, b.cityCyclic);
        districts = wheel(wheels, b.districtCyclic);
        districts.setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        fill(provinces, new ArrayList<>(DATA.keySet()), b.province);
        fill(cities, new ArrayList<>(cityMap().keySet()), b.city);
        fill(districts, new ArrayList<>(districtMap().keySet()), b.district);
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cities, new ArrayList<>(cityMap().keySet()), null);
                fill(districts, new ArrayList<>(districtMap().keySet()), null);
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districts, new ArrayList<>(districtMap().keySet()), null);
            }
        });

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBackgroundColor);
        TextView cancel = text("取消", b.cancelTextColor, Gravity.START);
        TextView ok = text("确定", b.confirmTextColor, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(b.title, b.titleTextColor, Gravity.CENTER), new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                if (listener != null) listener.onCancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, String> d = districtMap();
                String province = provinces.getDisplayedValues()[provinces.getValue()];
                String city = cities.getDisplayedValues()[cities.getValue()];
                String district = districts.getDisplayedValues()[districts.getValue()];
                String code = d.get(district);
                if (b.onlyProvinceAndCity) district = "";
                if (listener != null) listener.onSelected(province, city, district, code == null ? "" : code);
            }
        });
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.setDimAmount(Color.alpha(b.backgroundPop) / 255f);
        dialog.show();
    }

    private Map<String, Map<String, String>> cityMap() {
        return DATA.get(provinces.getDisplayedValues()[provinces.getValue()]);
    }

    private Map<String, String> districtMap() {
        return cityMap().get(cities.getDisplayedValues()[cities.getValue()]);
    }

    private NumberPicker wheel(LinearLayout row, boolean cyclic) {
        NumberPicker p = new NumberPicker(b.context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setTag(cyclic);
        int pad = dp(b.itemPadding);
        p.setPadding(pad, 0, pad, 0);
        row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    private void fill(NumberPicker p, List<String> names, String selected) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.size() - 1);
        p.setDisplayedValues(names.toArray(new String[0]));
        p.setWrapSelectorWheel((Boolean) p.getTag());
        p.setValue(Math.max(0, names.indexOf(selected)));
    }

    private TextView text(String s, int color, int gravity) {
        TextView t = new TextView(b.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(b.textSize);
        t.setGravity(gravity);
        int pad = dp(12);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private int dp(int v) {
        return (int) (v * b.context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 16, backgroundPop = 0xA0000000, itemPadding;
        private int titleBackgroundColor = Color.WHITE, titleTextColor = Color.BLACK, confirmTextColor = Color.BLACK, cancelTextColor = Color.BLACK;
        private String title = "", province, city, district;
        private boolean provinceCyclic, cityCyclic, districtCyclic, onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) { textSize = size; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder backgroundPop(int color) { backgroundPop = color; return this; }

        public Builder titleBackgroundColor(String color) { titleBackgroundColor = Color.parseColor(color); return this; }

        public Builder titleTextColor(String color) { titleTextColor = Color.parseColor(color); return this; }

        public Builder confirTextColor(String color) { confirmTextColor = Color.parseColor(color); return this; }

        public Builder cancelTextColor(String color) { cancelTextColor = Color.parseColor(color); return this; }

        public Builder province(String name) { province = name; return this; }

        public Builder city(String name) { city = name; return this; }

        public Builder district(String name) { district = name; return this; }

        // The plain wheels keep the system's text colour and row count.
        public Builder textColor(int color) { return this; }

        public Builder provinceCyclic(boolean cyclic) { provinceCyclic = cyclic; return this; }

        public Builder cityCyclic(boolean cyclic) { cityCyclic = cyclic; return this; }

        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }

        public Builder visibleItemsCount(int count) { return this; }

        public Builder itemPadding(int padding) { itemPadding = padding; return this; }

        public Builder onlyShowProvinceAndCity(boolean only) { onlyProvinceAndCity = only; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
