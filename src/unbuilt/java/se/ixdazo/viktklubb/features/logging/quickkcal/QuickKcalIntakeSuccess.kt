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
 * Same flow as the burn success, but the toast names the category given here rather than motion.
 */
internal class QuickKcalIntakeSuccess(
    private val viewModel: LogQuickKcalViewModel,
    private val category: SectionCategory
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            // The event is reported as a quick kcal training insert even for intake. It fires only
            // when the entry adds to the daily budget.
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
                    res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
                ),
                false
            )

            sendEvent(RedirectRequested(redirect = redirect))
        }
    }
}
