// Stand-in for MPAndroidChart's ViewPortHandler, which no registry serves. The stand-in chart always
// shows all its data unzoomed, so the zoom limits set here change nothing. Own code.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
    }
}
