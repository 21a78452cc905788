// Stand-in for MPAndroidChart's BarChart (JitPack only): draws each entry of its BarDataSets as a plain bar
// from zero to its value, barWidth x units wide, in the set's colour for its index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Each bar's value label sits 4 dp above the higher of its value and zero, so a negative bar's
 * label lands above the zero line. MPAndroidChart by default draws that label below the bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() { return mData; }

    @Override
    protected void renderData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown && i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float value = e.getY() * mPhaseY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(e.getX() - half), toPixelY(Math.max(value, 0f)),
                        toPixelX(e.getX() + half), toPixelY(Math.min(value, 0f)), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTypeface(set.getValueTypeface());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), toPixelX(e.getX()),
                            toPixelY(Math.max(value, 0f)) - dp(4f), paint);
                }
            }
        }
    }
}
