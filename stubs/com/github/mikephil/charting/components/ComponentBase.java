// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components; JitPack only): a part
// of a chart that can be switched off and writes text. Sizes and offsets are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private Typeface typeface;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getXOffset() { return xOffset; }

    public void setXOffset(float offsetDp) { xOffset = offsetDp; }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float offsetDp) { yOffset = offsetDp; }

    public float getTextSize() { return textSize; }

    public void setTextSize(float sizeDp) { textSize = Math.max(6f, Math.min(24f, sizeDp)); }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public Typeface getTypeface() { return typeface; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}
