/*
 * Connects MPAndroidChart line and bar charts to bound data and to x-axis label formatters.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

@Suppress("unused")
class LineChartBindings {

    @BindingAdapter("data")
    fun LineChart.setChartData(data: LineData?) {
        setData(data)
    }

    @BindingAdapter("data")
    fun BarChart.setChartData(data: BarData?) {
        setData(data)
    }

    @BindingAdapter("animatedYData")
    fun BarChart.animateYDataChange(data: BarData?) {
        setData(data)
        // After the new data is set, the bars animate along the Y axis over 300 milliseconds.
        animateY(300)
    }

    @BindingAdapter("xAxisFormatter")
    fun LineChart.setXAxisFormatter(formatter: ValueFormatter?) {
        // A null formatter leaves the formatter already on the axis in place.
        formatter?.let { xAxis.valueFormatter = it }
    }

    @BindingAdapter("xAxisFormatter")
    fun BarChart.setXAxisFormatter(formatter: ValueFormatter?) {
        // As with the line chart, null keeps the current x-axis formatter.
        formatter?.let { xAxis.valueFormatter = it }
    }
}
