// Stand-in for MPAndroidChart's BarLineChartBase (JitPack only): a chart on x and y axes. It sizes the axes
// to the data (or the ranges set), writes their labels through their formatters, draws grid and axis lines,
// maps values to pixels for the subclass and finds the value nearest a tap. No zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Each draw recomputes the axes from the data, then the content rectangle, then draws the
 * background, grid, axis lines, labels and the subclass's data, in that order, since the pixel
 * mappings read both the axes and the rectangle. Unlike MPAndroidChart, the grid background is on
 * by default here, and every y value maps to pixels through the left axis, whatever axis a data
 * set depends on. X labels are pulled inside the content edges. Going from the last label, any
 * label that would come within 4 dp of the label drawn to its right is skipped, whereas the
 * library centres each label unless avoiding first and last clipping is turned on. BOTTOM_INSIDE
 * and TOP_INSIDE labels are drawn outside the content here, not inside it. A tap highlights the
 * entry nearest in pixel distance over both axes, whereas the library's highlighter first narrows
 * to the entries closest in x.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(true);
    private final YAxis axisRight = new YAxis(false);
    private boolean drawGridBackground = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    protected final RectF mContent = new RectF();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public float toPixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return mContent.left + (x - xAxis.getAxisMinimum()) / range * mContent.width();
    }

    public float toPixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return mContent.bottom - (y - axisLeft.getAxisMinimum()) / range * mContent.height();
    }

    /** Space above and below the data on the y axis, as a share of its range. */
    protected float ySpace() { return 0.1f; }

    private void calculateAxes() {
        xAxis.calculate(mData.getXMin(), mData.getXMax(), 0f);
        axisLeft.calculate(mData.getYMin(), mData.getYMax(), ySpace());
        axisRight.calculate(mData.getYMin(), mData.getYMax(), ySpace());
    }

    private void stylePaint(AxisBase axis) {
        labelPaint.setTextSize(dp(axis.getTextSize()));
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTypeface(axis.getTypeface());
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelsWidth(YAxis axis) {
        if (!showsLabels(axis)) return 0f;
        stylePaint(axis);
        float width = 0f;
        for (float v : axis.computeLabels()) {
            width = Math.max(width, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width + dp(axis.getXOffset()) * 2f;
    }

    private void calculateContent() {
        float bottomLabels = 0f, topLabels = 0f;
        if (showsLabels(xAxis)) {
            stylePaint(xAxis);
            float height = labelPaint.getFontSpacing() + dp(xAxis.getYOffset());
            XAxis.XAxisPosition p = xAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottomLabels = height;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) topLabels = height;
        }
        float base = dp(10f);
        mContent.set(
                base + dp(getExtraLeftOffset()) + labelsWidth(axisLeft),
                base + dp(getExtraTopOffset()) + topLabels,
                getWidth() - base - dp(getExtraRightOffset()) - labelsWidth(axisRight),
                getHeight() - base - dp(getExtraBottomOffset()) - bottomLabels);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateAxes();
        calculateContent();
        if (mContent.width() <= 0 || mContent.height() <= 0) return;
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, linePaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        int saved = canvas.save();
        renderData(canvas);
        canvas.restoreToCount(saved);
    }

    private void styleGrid(AxisBase axis) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setColor(axis.getGridColor());
        linePaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float[] labels = xAxis.computeLabels();
        if (xAxis.isDrawGridLinesEnabled()) {
            styleGrid(xAxis);
            for (float v : labels) canvas.drawLine(toPixelX(v), mContent.top, toPixelX(v), mContent.bottom, linePaint);
            linePaint.setPathEffect(null);
        }
        XAxis.XAxisPosition p = xAxis.getPosition();
        boolean bottom = p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED
                || p == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = !bottom || p == XAxis.XAxisPosition.BOTH_SIDED;
        if (xAxis.isDrawAxisLineEnabled()) {
            styleGrid(xAxis);
            linePaint.setPathEffect(null);
            if (bottom) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, linePaint);
            if (top) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, linePaint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        stylePaint(xAxis);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float offset = dp(xAxis.getYOffset());
        float drawnLeft = Float.MAX_VALUE;
        for (int i = labels.length - 1; i >= 0; i--) {
            float v = labels[i];
            String text = xAxis.getValueFormatter().getFormattedValue(v);
            float half = labelPaint.measureText(text) / 2f;
            float x = Math.max(mContent.left + half, Math.min(mContent.right - half, toPixelX(v)));
            // The first and last labels are pulled inside the chart; drawn from the last, a label that would run into
            // the one drawn after it is left out.
            if (x + half > drawnLeft - dp(4f)) continue;
            drawnLeft = x - half;
            if (bottom) canvas.drawText(text, x, mContent.bottom + offset - labelPaint.ascent(), labelPaint);
            if (top) canvas.drawText(text, x, mContent.top - offset - labelPaint.descent(), labelPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        float[] labels = axis.computeLabels();
        if (axis.isDrawGridLinesEnabled()) {
            styleGrid(axis);
            for (float v : labels) {
                float y = mContent.bottom - (v - axis.getAxisMinimum())
                        / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
                canvas.drawLine(mContent.left, y, mContent.right, y, linePaint);
            }
            linePaint.setPathEffect(null);
        }
        float lineX = axis.isLeft() ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) {
            styleGrid(axis);
            linePaint.setPathEffect(null);
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, linePaint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        stylePaint(axis);
        labelPaint.setTextAlign(axis.isLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = axis.isLeft() ? lineX - dp(axis.getXOffset()) : lineX + dp(axis.getXOffset());
        for (float v : labels) {
            float y = mContent.bottom - (v - axis.getAxisMinimum())
                    / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX,
                    y - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void renderData(Canvas canvas);

    @Override
    protected boolean placeHighlight(Highlight h, Entry e) {
        if (mContent.width() <= 0) return false;
        h.setDraw(toPixelX(e.getX()), toPixelY(e.getY() * mPhaseY));
        return true;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.width() <= 0) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = toPixelX(e.getX()) - x;
                float dy = toPixelY(e.getY()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
