// Stand-in for MPAndroidChart's OnChartValueSelectedListener (JitPack only): told when a tap selects an
// entry of a chart or clears the selection.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
