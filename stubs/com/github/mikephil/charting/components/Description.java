// Stand-in for MPAndroidChart's Description (JitPack only): the chart's description, which the app only
// switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
