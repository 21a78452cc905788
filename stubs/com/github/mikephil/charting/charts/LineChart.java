// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published only on JitPack): holds what
// the app configures and shows; it draws no chart. Only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A line chart view that keeps its data, axes and highlight; it draws nothing. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private IMarker marker;
    private Highlight highlighted;
    private boolean drawGridBackground = true;
    private boolean drawMarkers = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean touchEnabled = true;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }
    public LineData getLineData() { return data; }
    public void setData(LineData data) { this.data = data; highlighted = null; invalidate(); }

    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }

    /** Highlights the given value; a marker, when markers are drawn, is refreshed with its entry. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        if (highlight != null && marker != null && drawMarkers && data != null
                && highlight.getDataSetIndex() >= 0 && highlight.getDataSetIndex() < data.getDataSetCount()) {
            ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            for (Entry e : set.getEntries()) {
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    break;
                }
            }
        }
        invalidate();
    }

    public Highlight getHighlighted() { return highlighted; }

    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setDrawMarkers(boolean enabled) { this.drawMarkers = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { this.highlightPerTapEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { this.highlightPerDragEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoomEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public float getExtraTopOffset() { return extraTopOffset; }
    public void setExtraTopOffset(float offset) { this.extraTopOffset = offset; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float offset) { this.extraBottomOffset = offset; }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraLeftOffset(float offset) { this.extraLeftOffset = offset; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float offset) { this.extraRightOffset = offset; }
}
