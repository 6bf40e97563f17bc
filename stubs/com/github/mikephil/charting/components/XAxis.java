// Stand-in for MPAndroidChart's XAxis, which no registry serves. The stand-in chart draws it along
// the bottom and keeps its first and last labels inside the view. Own code.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored, so the axis is always at the bottom; MPAndroidChart's default is the top.
     */
    public void setPosition(XAxisPosition position) {
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
    }
}
