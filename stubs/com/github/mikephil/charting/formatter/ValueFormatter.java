// Stand-in for MPAndroidChart's ValueFormatter, which no registry serves: turns values into the
// texts drawn on points and axes (whole numbers without decimals, others with one). Own code.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.#");

    /**
     * Gives "5" for 5 here, where MPAndroidChart's String.valueOf gives "5.0".
     */
    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
