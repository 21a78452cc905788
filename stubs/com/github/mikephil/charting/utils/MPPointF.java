// Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils), which only JitPack serves:
// a point in pixels, the offset a marker is drawn at.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
