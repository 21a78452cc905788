/*
 * Drives the keep-weight chart by subscribing to the repository's single result. It configures the
 * view's axes first and then draws the lines with their highlight. The y-bounds are widened to
 * whole numbers. A failure is only logged, so the chart is left as it was.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.WeightPlanChartData

import timber.log.Timber

import kotlin.math.ceil
import kotlin.math.floor

class KeepWeightPlanPresenter(
        val view: KeepWeightPlanMvp.View,
        private val repository: KeepWeightPlanMvp.Repository
) : AbstractPresenter(), KeepWeightPlanMvp.Presenter {

    override fun loadData(latestWeight: Float, warningWeight: Float, chartData: WeightPlanChartData) {
        // The y-range is rounded outward before setupChart so every point stays inside the bounds:
        // a lowest value of 71.4 and a highest value of 78.2 give bounds of 71 and 79.
        val disposable = repository.loadData(latestWeight, warningWeight, chartData)
                .subscribe({ keepWeightPlanData ->
                    view.setupChart(
                            keepWeightPlanData.xAxisFormatter,
                            keepWeightPlanData.xAxisLabelsCount,
                            floor(keepWeightPlanData.lowestY),
                            ceil(keepWeightPlanData.highestY)
                    )
                    // Runs after setupChart, so the lines are handed to a chart whose formatter,
                    // label count and bounds are already set.
                    updateView(keepWeightPlanData.chartLineData, keepWeightPlanData.highlight)
                }, { error -> Timber.e(error) })
        registerNetworkCallSubscription(disposable)
    }

    fun updateView(data: LineData, highlight: Highlight?) {
        view.updateChart(data, highlight)
    }
}
