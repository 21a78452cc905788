// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets; JitPack only):
// what a chart reads of any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    boolean isHighlightEnabled();

    void setDrawValues(boolean enabled);
}
