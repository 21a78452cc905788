/*
 * Loads partial goal data through the repository and pushes it to the view. loadData stores the
 * inputs in the shared model and subscribes to the repository's Single. On success it sets up the
 * chart axes, stores the returned weight and goals again, then calls updateView. updateView shows
 * the ongoing goal block only for an unachieved ongoing goal and always refreshes the chart.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

import android.text.Html

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

import kotlin.math.ceil
import kotlin.math.floor

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.UnitFormatter

import timber.log.Timber

class PartialGoalPresenter(val view: PartialGoalMvp.View, private val repository: PartialGoalMvp.Repository, val model: PartialGoalModel, private val unitFormatter: UnitFormatter) : AbstractPresenter(), PartialGoalMvp.Presenter {

    override fun setupView() {
        view.setupPartialGoalsButton()
    }

    override fun loadData(latestWeight: Weight, partialGoals: PartialGoals, chartData: PartialGoalChartData, loseWeightPlanBasicsData: LoseWeightPlanBasicsModel) {
        this.model.latestWeight = latestWeight
        this.model.partialGoals = partialGoals
        // The model is written before subscribing so it holds the inputs even if the load fails;
        // errors are only logged.
        val disposable = repository.loadData(latestWeight, partialGoals, chartData)
                .subscribe({ data ->
                    view.setupChart(data.xAxisFormatter, data.xAxisLabelsCount, floor(data.lowestY), ceil(data.highestY))
                    model.latestWeight = data.latestWeight
                    model.partialGoals = data.partialGoals
                    updateView(data.chartLineData, data.highlight, data.lowestY, data.partialGoals.getOngoingWeightGoal())
                }, { Timber.e(it) })
        // The disposable is handed to the base presenter instead of being kept here.
        registerNetworkCallSubscription(disposable)
    }

    fun updateView(chartData: LineData, highlight: Highlight, lowestY: Float, ongoingGoal: PartialGoals.Goal?) {
        if (ongoingGoal != null && !ongoingGoal.achieved) {
            view.setOngoingGoalVisibility(true)
            val startingWeight = ongoingGoal.startingWeight()
            val targetUserWeight = ongoingGoal.targetUserWeight
            val weightDelta = ongoingGoal.targetDelta
            // An unachieved ongoing goal must carry an estimated end date; if it is null, this
            // line throws.
            val endDate = ongoingGoal.estimatedEndDate!!

            val fromStartWeightToEndWeightHtml = Html.fromHtml(repository.getString(R.string.generic_from_weight_to_weight_template,
                    "<b>${unitFormatter.kg(startingWeight)}</b>", "<b>${unitFormatter.kg(targetUserWeight)}</b> (-${unitFormatter.kg(weightDelta)})").capitalize())
            view.updateWeightLine(fromStartWeightToEndWeightHtml)

            val endDateHtml = Html.fromHtml((repository.getString(R.string.generic_until_date_template, endDate.format("d MMM yyyy"))))
            view.updateEndDateLine(endDateHtml)
        } else {
            view.setOngoingGoalVisibility(false)
        }
        view.updateChart(chartData, highlight, lowestY)
    }

    override fun requestPartialGoals() {
        view.openPartialGoals()
    }
}
