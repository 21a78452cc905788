/*
 * Defines the contract for the weight-plan details table. The presenter takes a Data snapshot
 * through requestViewUpdate and answers through the View callbacks, which set row visibility and
 * formatted label texts.
 */
package se.ixdazo.viktklubb.features.weightplan.detailstable

import se.ixdazo.viktklubb.model.Weekday

interface WeightPlanDetailsTableMvp {


    interface View {
        fun setEditPaceRowVisibility(visible: Boolean)
        fun setFastDaysRowVisibility(visible: Boolean)
        fun update(details: WeightPlanDetailsTableView.Data)
        fun updateKcalLabel(text: CharSequence)
        fun updateGoalPaceLabel(text: CharSequence)
        fun updateProgramTypeLabel(text: CharSequence)
        /**
         * The end-date text may be null, so implementations must handle a plan with no estimated
         * end date.
         */
        fun updateEndDateLabel(endDateText: String?)
        fun updateUserWaistLabel(text: CharSequence)
        fun updateUserHeightLabel(text: CharSequence)
        fun updateWeightPlanDietTypeLabel(text: CharSequence)
        fun updateFastingDaysLabel(text: CharSequence)
    }

    interface Presenter {
        fun requestViewUpdate(details: WeightPlanDetailsTableView.Data)
    }

    interface Repository {
        fun localizeWeekday(weekday: Weekday): String
    }

}
