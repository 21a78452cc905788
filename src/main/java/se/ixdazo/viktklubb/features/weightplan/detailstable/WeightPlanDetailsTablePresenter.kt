/*
 * Turns a WeightPlanDetailsTableView.Data snapshot into label texts and row visibility for the
 * details table. requestViewUpdate is the only entry point. It stores two fields, then pushes the
 * program type, kcal, pace, height, waist, diet type, fasting days and end date to the view in
 * that order. Text comes from injected resources and the UnitFormatter. Each call rewrites every
 * label and both optional rows, so it can be repeated whenever the data changes.
 */
package se.ixdazo.viktklubb.features.weightplan.detailstable

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightPlanDetailsTablePresenter(val view: WeightPlanDetailsTableMvp.View) : AbstractPresenter(),
    KoinComponent, WeightPlanDetailsTableMvp.Presenter {

    // region Private properties
    private val res: ContextResourcesProvider by inject()
    private val uf: UnitFormatter by inject()
    /**
     * Copies of the latest snapshot, overwritten on every requestViewUpdate call.
     */
    private var recommendedKCalPerDay: Int? = null
    private var kcalRestrictedDays: List<Weekday>? = null
    // endregion

    override fun requestViewUpdate(details: WeightPlanDetailsTableView.Data) {
        recommendedKCalPerDay = details.recommendedKCalPerDay
        kcalRestrictedDays = details.kcalRestrictedDays

        (details.planType == WeightPlanType.LOSE_WEIGHT).let { weightLoss ->
            if (weightLoss) {
                view.setEditPaceRowVisibility(true)
                view.updateProgramTypeLabel(res.getText(R.string.label_plan_title_lose_weight))
            } else {
                view.setEditPaceRowVisibility(false)
                view.updateProgramTypeLabel(res.getText(R.string.label_plan_title_keep_weight))
            }
        }
        view.updateKcalLabel(uf.kcal(details.recommendedKCalPerDay))
        // Pace is formatted with two decimals before it goes into the kilos-per-week template.
        view.updateGoalPaceLabel(res.getString(R.string.label_kilos_per_week_template, uf.formatNumber(details.pacePerWeek, 2)))
        view.updateUserHeightLabel(uf.cm(details.userHeightCm))
        // Waist is formatted with one decimal, while height uses the formatter's default.
        view.updateUserWaistLabel(uf.cm(details.userStartWaistCm, 1))

        (details.kcalRestrictedDays?.isNotEmpty() == true).let { hasKcalRestrictedDays ->
            if (hasKcalRestrictedDays) {
                view.updateWeightPlanDietTypeLabel(res.getText(R.string.generic_diet_52))
            } else {
                view.updateWeightPlanDietTypeLabel(res.getText(R.string.label_diet_normal))
            }

            when {
                ( hasKcalRestrictedDays && BuildVariants.isSweden && details.kcalRestrictedDays != null) -> {
                    view.setFastDaysRowVisibility(true)
                    // Joins the localized names with ", " and lowercases the result, so two days
                    // named A and B become "a, b".
                    var formattedList = ""
                    details.kcalRestrictedDays.forEachIndexed { index, weekday ->
                        if (index > 0) formattedList += ", "
                        formattedList += res.getLocalizedWeekday(weekday)
                    }
                    view.updateFastingDaysLabel(formattedList.lowercase(Locale.getDefault()))
                }
                else -> {
                    view.setFastDaysRowVisibility(false)
                }
            }
        }
        // A null end date passes null to the view; otherwise the pattern gives text such as "5 Mar
        // 2024".
        view.updateEndDateLabel(details.estimatedEndDate?.format("d MMM yyyy"))
    }
}
