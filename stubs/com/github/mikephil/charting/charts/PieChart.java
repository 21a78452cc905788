// Stand-in for MPAndroidChart's PieChart (JitPack only): draws the first PieDataSet plainly as slices from the
// top, clockwise, with the space between them, an optional hole, and the values (as percentages of the sum
// when usePercentValues is on) inside the slices or outside them on value lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean rotationEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public boolean isDrawCenterTextEnabled() { return drawCenterText; }

    /**
     * The flag is stored, but no center text is ever drawn. When this is on, the library draws the
     * chart's center text inside the hole.
     */
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    /** In percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    private boolean valuesOutside(PieDataSet set) {
        return set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private void calculateCircle(PieDataSet set) {
        float left = dp(getExtraLeftOffset()), top = dp(getExtraTopOffset());
        float right = getWidth() - dp(getExtraRightOffset()), bottom = getHeight() - dp(getExtraBottomOffset());
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        if (valuesOutside(set)) {
            radius /= 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length();
        }
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum == 0f) return;
        calculateCircle(set);
        float radius = circle.width() / 2f;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        RectF innerRect = new RectF(circle.centerX() - inner, circle.centerY() - inner,
                circle.centerX() + inner, circle.centerY() + inner);
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * mPhaseY;
            float drawnSweep = set.getEntryCount() > 1 ? Math.max(0f, sweep - gap) : sweep;
            float start = angle + (sweep - drawnSweep) / 2f;
            Path slice = new Path();
            if (drawnSweep >= 360f) {
                slice.addCircle(circle.centerX(), circle.centerY(), radius, Path.Direction.CW);
                if (inner > 0) slice.addCircle(circle.centerX(), circle.centerY(), inner, Path.Direction.CCW);
            } else {
                slice.arcTo(circle, start, drawnSweep);
                if (inner > 0) slice.arcTo(innerRect, start + drawnSweep, -drawnSweep);
                else slice.lineTo(circle.centerX(), circle.centerY());
                slice.close();
            }
            // A highlighted slice is drawn like the others, while the library pushes it outward by
            // the set's selection shift.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(slice, paint);
            angle += sweep;
        }
        // Only the opaque hole is drawn. By default the library also draws a half-transparent
        // circle around the hole, at 55 percent of the radius.
        if (inner > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), inner, paint);
        }
        if (set.isDrawValuesEnabled()) drawValues(canvas, set, sum, radius, inner);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float sum, float radius, float inner) {
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTypeface(set.getValueTypeface());
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f * mPhaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            float value = usePercentValues ? e.getY() / sum * 100f : e.getY();
            String text = set.getValueFormatter().getFormattedValue(value);
            float cx = circle.centerX(), cy = circle.centerY();
            if (valuesOutside(set)) {
                float x1 = cx + cos * radius, y1 = cy + sin * radius;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float x2 = cx + cos * bend, y2 = cy + sin * bend;
                float x3 = x2 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1f));
                paint.setColor(set.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x3 + Math.signum(cos) * dp(2f), y2 - (paint.ascent() + paint.descent()) / 2f, paint);
            } else {
                float r = inner > 0 ? (radius + inner) / 2f : radius * 0.6f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + cos * r, cy + sin * r - (paint.ascent() + paint.descent()) / 2f, paint);
            }
            angle += sweep;
        }
    }

    @Override
    protected boolean placeHighlight(Highlight h, Entry e) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum == 0f) return false;
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (set.getEntryForIndex(i) == e) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float r = circle.width() / 2f;
                h.setDraw(circle.centerX() + (float) Math.cos(middle) * r, circle.centerY() + (float) Math.sin(middle) * r);
                return true;
            }
            angle += sweep;
        }
        return false;
    }

    /** The slice under the tap: its index stands as the highlight's x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float sum = mData == null ? 0f : mData.getYValueSum();
        if (set == null || sum == 0f) return null;
        float dx = x - circle.centerX(), dy = y - circle.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = circle.width() / 2f;
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) return null;
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f);
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            angle += Math.abs(e.getY()) / sum * 360f;
            if (touchAngle < angle) return new Highlight(e.getX(), e.getY(), 0);
        }
        return null;
    }
}
