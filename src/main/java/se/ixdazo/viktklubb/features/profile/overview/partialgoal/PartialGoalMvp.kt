/*
 * Contract binding the partial goal presenter, its repository and its view. The presenter passes
 * weight, goals and chart input to the repository and receives a single PartialGoalData back. It
 * then drives the view through chart setup and update calls.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

import android.text.Spanned

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

import io.reactivex.Single

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight

interface PartialGoalMvp {

    interface Presenter : BasePresenter {
        fun setupView()
        fun loadData(latestWeight: Weight, partialGoals: PartialGoals, chartData: PartialGoalChartData, loseWeightPlanBasicsData: LoseWeightPlanBasicsModel)
        fun requestPartialGoals()
    }

    interface Repository : BaseLegacyRepository {
        /**
         * Emits one PartialGoalData or an error, as a Single.
         */
        fun loadData(latestWeight: Weight, partialGoals: PartialGoals, chartData: PartialGoalChartData): Single<PartialGoalData>
    }

    interface View {

        fun setupPartialGoalsButton()

        /**
         * Called before updateChart so the axis range and label formatting are in place when the
         * data arrives.
         */
        fun setupChart(xAxisLabelFormatter: ValueFormatter, xAxisLabelsCount: Int, yAxisMinimum: Float, yAxisMaximum: Float)

        fun setOngoingGoalVisibility(visible: Boolean)

        fun openPartialGoals()

        /**
         * Receives already built Spanned text, so the view does no formatting of its own.
         */
        fun updateWeightLine(fromWeightToWeightHtml: Spanned)

        fun updateEndDateLine(untilEndDateHtml: Spanned)

        fun updateChart(chartData: LineData, highlight: Highlight, lowestY: Float)
    }
}
