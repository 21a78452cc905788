// Stand-in for MPAndroidChart's Legend (JitPack only): the chart's legend, which the app only switches off
// (it draws its own).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
