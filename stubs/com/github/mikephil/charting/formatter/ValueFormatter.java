// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which only JitPack
// serves: turns an axis or entry value into the text the chart draws.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
