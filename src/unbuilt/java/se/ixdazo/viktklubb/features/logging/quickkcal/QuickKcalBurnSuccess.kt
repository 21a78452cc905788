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
 * Runs after a quick kcal burn is saved. It may send a tracking event, then shows a toast naming
 * the motion category, then redirects.
 */
internal class QuickKcalBurnSuccess(
    private val viewModel: LogQuickKcalViewModel
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            // The budget event fires only when the entry adds to the daily kcal budget. The toast
            // and redirect happen either way.
            if (addsToDailyKcalBudget) {
                trackTrainingAddedToDailyKcalBudget(
                    tracking = tracking,
                    action = TrainingSession.Type.QUICK_KCAL,
                    crudAction = CrudAction.INSERT,
                    origin = EventOrigin.page("Quick kcal")
                )
            }

            res.showInfoToast(
                icon = R.drawable.ic_check_white_24dp,
                text = res.getString(
                    R.string.label_logged_into_toast,
                    res.getCategoryLocalizedName(SectionCategory.MOTION).toLowerCaseCurrentLocale()
                ),
                false
            )

            sendEvent(RedirectRequested(redirect = redirect))
        }
    }
}
