// Stand-in for MPAndroidChart's PieData (JitPack only): the data set of a PieChart (the first one is drawn).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() { return getDataSetByIndex(0); }

    public float getYValueSum() {
        PieDataSet set = getDataSet();
        float sum = 0f;
        if (set != null) for (PieEntry e : set.getEntries()) sum += Math.abs(e.getY());
        return sum;
    }
}
