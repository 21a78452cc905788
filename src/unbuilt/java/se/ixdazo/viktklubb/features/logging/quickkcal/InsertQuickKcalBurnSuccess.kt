package se.ixdazo.viktklubb.features.logging.quickkcal

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackTrainingAddedToDailyKcalBudget
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession

private class InsertQuickKcalBurnSuccess(private val viewModel: LogQuickKcalViewModel) :
    () -> Unit {
    override fun invoke() {
        // The tracking event is sent only when the burn counts toward the daily kcal budget.
        if (viewModel.addsToDailyKcalBudget) {
            viewModel.tracking.trackTrainingAddedToDailyKcalBudget(
                TrainingSession.Type.QUICK_KCAL,
                CrudAction.INSERT,
                EventOrigin.page("Quick kcal"),
            )
        }
        val msg = viewModel.res.run {
            // A burn is always filed under MOTION. The name is lowercased with the current locale
            // so it reads naturally inside the toast sentence.
            val category = getCategoryLocalizedName(SectionCategory.MOTION).toLowerCaseCurrentLocale()
            getString(R.string.label_logged_into_toast, category)
        }
        viewModel.res.showInfoToast(R.drawable.ic_check_white_24dp, msg, false)
        // The redirect is requested after the toast is shown.
        viewModel.sendEvent(RedirectRequested(viewModel.redirect))
    }
}
