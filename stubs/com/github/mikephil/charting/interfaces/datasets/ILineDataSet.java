// Stand-in for MPAndroidChart's ILineDataSet (JitPack only): a data set a LineChart draws (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
