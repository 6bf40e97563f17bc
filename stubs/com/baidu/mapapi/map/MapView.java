/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves. A plain
 * stand-in for a renderer: a plain background with each marker as a dot around the map's centre
 * (red for markers with an icon, blue for the others); no tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EEDF);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing, unlike the SDK's MapView, whose lifecycle calls pause and resume its map
     * rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LatLng centre = map.getMapStatus().target;
        if (centre == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double pxPerMetre = density * Math.pow(2, map.getMapStatus().zoom - 18);
        double metresPerDegree = 111320;
        for (OverlayOptions overlay : map.getOverlays()) {
            LatLng p = ((MarkerOptions) overlay).getPosition();
            if (p == null) {
                continue;
            }
            double east = (p.longitude - centre.longitude) * metresPerDegree * Math.cos(Math.toRadians(centre.latitude));
            double north = (p.latitude - centre.latitude) * metresPerDegree;
            paint.setColor(((MarkerOptions) overlay).getIcon() != null ? Color.RED : Color.BLUE);
            canvas.drawCircle((float) (getWidth() / 2 + east * pxPerMetre), (float) (getHeight() / 2 - north * pxPerMetre), 5 * density, paint);
        }
    }
}
