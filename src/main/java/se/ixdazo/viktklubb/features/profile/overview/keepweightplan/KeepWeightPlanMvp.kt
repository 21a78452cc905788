/*
 * Defines the contract for the keep-weight plan chart. The presenter takes the latest weight, a
 * warning weight and the chart data. It asks the repository for a single KeepWeightPlanData result
 * and passes it to the view. The view expects setupChart for the axes and bounds, then updateChart
 * for the lines and highlight.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

import io.reactivex.Single

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.WeightPlanChartData

interface KeepWeightPlanMvp {

    interface Repository : BaseLegacyRepository {
        fun loadData(
                latestWeight: Float,
                warningWeight: Float,
                chartData: WeightPlanChartData
        ): Single<KeepWeightPlanData>
    }

    interface View {
        fun setupChart(
                xAxisFormatter: ValueFormatter,
                xAxisLabelsCount: Int,
                minYValue: Float,
                maxYValue: Float
        )

        fun updateChart(
                data: LineData,
                highlight: Highlight?
        )
    }

    interface Presenter : BasePresenter {
        fun loadData(
                latestWeight: Float,
                warningWeight: Float,
                chartData: WeightPlanChartData
        )
    }
}
