// Stand-in for MPAndroidChart's LineChart (JitPack only): draws each LineDataSet plainly as a line (straight,
// or curved for CUBIC_BEZIER), with its fill, circles, values, icons and the highlight line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() { return mData; }

    @Override
    protected void renderData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(canvas, (LineDataSet) set);
        }
        for (Highlight h : getHighlighted()) drawHighlightLine(canvas, h);
    }

    private List<float[]> points(LineDataSet set) {
        List<Entry> entries = new ArrayList<>(set.getEntries());
        // This sorts a copy of the entries by x before drawing. The library does not sort and
        // expects the entries to be in x order already.
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        int shown = Math.max(1, (int) Math.ceil(entries.size() * mPhaseX));
        List<float[]> points = new ArrayList<>();
        for (Entry e : entries.subList(0, Math.min(shown, entries.size()))) {
            points.add(new float[]{toPixelX(e.getX()), toPixelY(e.getY() * mPhaseY)});
        }
        return points;
    }

    private Path linePath(LineDataSet set, List<float[]> p) {
        Path path = new Path();
        path.moveTo(p.get(0)[0], p.get(0)[1]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < p.size(); i++) {
            float[] prev = p.get(i - 1), cur = p.get(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float[] before = p.get(Math.max(i - 2, 0)), next = p.get(Math.min(i + 1, p.size() - 1));
                path.cubicTo(prev[0] + (cur[0] - before[0]) * k, prev[1] + (cur[1] - before[1]) * k,
                        cur[0] - (next[0] - prev[0]) * k, cur[1] - (next[1] - prev[1]) * k, cur[0], cur[1]);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(cur[0], prev[1]);
                path.lineTo(cur[0], cur[1]);
            } else {
                // Any mode other than CUBIC_BEZIER and STEPPED is drawn as straight segments,
                // whereas the library also draws HORIZONTAL_BEZIER as curves.
                path.lineTo(cur[0], cur[1]);
            }
        }
        return path;
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<float[]> p = points(set);
        Path line = linePath(set, p);
        if (set.isDrawFilledEnabled() && p.size() > 1) {
            Path fill = new Path(line);
            // The fill always runs down to the bottom of the content area. The library fills down
            // to the level its fill formatter returns.
            fill.lineTo(p.get(p.size() - 1)[0], mContent.bottom);
            fill.lineTo(p.get(0)[0], mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        if (set.getLineWidth() > 0f && p.size() > 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
        }
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (float[] point : p) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(point[0], point[1], dp(set.getCircleRadius()), paint);
                if (set.getCircleHoleRadius() > 0f && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    // The hole is always white here, where the library uses the set's circle hole
                    // color.
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(point[0], point[1], dp(set.getCircleHoleRadius()), paint);
                }
            }
        }
        // Values and icons are drawn at every entry, ignoring the x phase of an animation. The
        // library draws them only for entries within the visible, animated range.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX()), y = toPixelY(e.getY() * mPhaseY);
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTypeface(set.getValueTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(6f), paint);
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
                icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                icon.draw(canvas);
            }
        }
    }

    private void drawHighlightLine(Canvas canvas, Highlight h) {
        ILineDataSet s = mData.getDataSetByIndex(h.getDataSetIndex());
        if (!(s instanceof LineDataSet)) return;
        LineDataSet set = (LineDataSet) s;
        if (!set.isHighlightEnabled() || !set.isDrawHighlightIndicators()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(set.getHighLightColor());
        float x = toPixelX(h.getX());
        canvas.drawLine(x, mContent.top, x, mContent.bottom, paint);
    }
}
