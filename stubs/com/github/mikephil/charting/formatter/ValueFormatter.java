// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published only on JitPack): holds what
// the app configures and shows; it draws no chart. Only the members the app calls.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The text shown for a value; the plain number unless a subclass formats it. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
