// Stand-in for MPAndroidChart's YAxis (JitPack only): a vertical axis, on the chart's left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final boolean left;

    public YAxis(boolean left) {
        this.left = left;
    }

    public boolean isLeft() { return left; }
}
