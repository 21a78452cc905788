// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published only on JitPack): holds what
// the app configures and shows; it draws no chart. Only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface ILineDataSet {
    String getLabel();
    List<Entry> getEntries();
    int getEntryCount();
}
