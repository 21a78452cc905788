// Stand-in for MPAndroidChart's BarData (JitPack only): the bar data sets of a BarChart and the bars' width
// in x units.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }

    @Override
    public float getXMin() { return super.getXMin() - barWidth / 2f; }

    @Override
    public float getXMax() { return super.getXMax() + barWidth / 2f; }
}
