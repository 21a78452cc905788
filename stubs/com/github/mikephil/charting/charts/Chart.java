// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), which only JitPack serves: a
// view that keeps the data it is given, draws it plainly (through the subclass), writes the no-data text
// without data, draws the marker at each highlighted value and reports taps to its listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean drawMarkers = true;
    private boolean highlightPerTapEnabled = true;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraTopOffset, extraBottomOffset, extraLeftOffset, extraRightOffset;
    private Highlight[] highlighted = new Highlight[0];
    private OnChartValueSelectedListener selectionListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private float downX, downY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(dp(12f));
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public T getData() { return mData; }

    /** Keeps the data (null clears it) and the highlights, which the app clears itself when its data changes (LineGraph), and draws again; clear drops both. */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        highlighted = new Highlight[0];
        setData(null);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public MarkerView getMarker() { return marker; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public boolean isDrawMarkersEnabled() { return drawMarkers; }

    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public String getNoDataText() { return noDataText; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setNoDataTextColor(int color) { noDataPaint.setColor(color); }

    /** Extra room around the drawing, in dp. */
    public float getExtraTopOffset() { return extraTopOffset; }

    /**
     * These getters give back the dp value as it was set. The library converts each offset to
     * pixels when it is set, so its getters return pixels.
     */
    public void setExtraTopOffset(float offsetDp) { extraTopOffset = offsetDp; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setExtraBottomOffset(float offsetDp) { extraBottomOffset = offsetDp; }

    public float getExtraLeftOffset() { return extraLeftOffset; }

    public void setExtraLeftOffset(float offsetDp) { extraLeftOffset = offsetDp; }

    public float getExtraRightOffset() { return extraRightOffset; }

    public void setExtraRightOffset(float offsetDp) { extraRightOffset = offsetDp; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public Highlight[] getHighlighted() { return highlighted; }

    /** Highlights one value (null clears the highlights); the listener is not told. */
    public void highlightValue(Highlight highlight) {
        highlightValues(highlight == null ? null : new Highlight[]{highlight});
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null ? new Highlight[0] : highlights.clone();
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (xPhase) mPhaseX = phase; else mPhaseY = phase;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with zero entries also gets the no-data text here. The library shows that text only
        // when the data is null, and otherwise goes on to draw the empty chart.
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        // Only the subclass drawing and the markers follow. The legend and description kept here
        // are never drawn, while the library draws both by default.
        drawChart(canvas);
        if (drawMarkers && marker != null) {
            for (Highlight h : highlighted) {
                Entry e = mData.getEntryForHighlight(h);
                if (e == null || !placeHighlight(h, e)) continue;
                marker.refreshContent(e, h);
                marker.draw(canvas, h.getXPx(), h.getYPx());
            }
        }
    }

    /** Draws the axes and data. */
    protected abstract void drawChart(Canvas canvas);

    /** Sets where the highlighted entry stands in pixels (Highlight.setDraw); false if it is not shown. */
    protected abstract boolean placeHighlight(Highlight h, Entry e);

    /** The highlight for a tap at (x, y) in pixels, or null where no value is near. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        // Only taps are handled here, meaning a down and an up less than 8 dp apart. The library's
        // touch listener also drags, zooms by pinch or double tap, flings line charts and rotates
        // pie charts by dragging.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = dp(8f);
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    if (highlightPerTapEnabled) tapped(getHighlightByTouchPoint(event.getX(), event.getY()));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on the highlighted value, or away from any value, clears the selection. */
    private void tapped(Highlight h) {
        boolean same = h != null && highlighted.length == 1 && h.equalTo(highlighted[0]);
        Entry e = h == null || same ? null : mData.getEntryForHighlight(h);
        if (e == null) {
            highlightValue(null);
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlightValue(h);
            if (selectionListener != null) selectionListener.onValueSelected(e, h);
        }
    }
}
