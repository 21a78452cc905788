package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackTrainingAddedToDailyKcalBudget
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession

/**
 * Unlike the burn path, the toast names the category passed in rather than always MOTION.
 */
private class InsertQuickKcalIntakeSuccess(
    private val viewModel: LogQuickKcalViewModel,
    private val category: SectionCategory
) : () -> Unit {
    override fun invoke() {
        // The tracking event is sent only when the entry counts toward the daily kcal budget.
        if (viewModel.addsToDailyKcalBudget) {
            viewModel.tracking.trackTrainingAddedToDailyKcalBudget(
                TrainingSession.Type.QUICK_KCAL,
                CrudAction.INSERT,
                EventOrigin.page("Quick kcal")
            )
        }

        viewModel.res.run {
            val localString = getCategoryLocalizedName(category)
            // Lowercased with the current locale so the name fits mid-sentence in the toast.
            val categoryName = localString.toLowerCaseCurrentLocale()
            val msg = getString(R.string.label_logged_into_toast, categoryName)
            showInfoToast(R.drawable.ic_check_white_24dp, msg, false)
        }

        // The redirect is requested only after the toast has been shown.
        viewModel.sendEvent(RedirectRequested(viewModel.redirect))
    }
}
