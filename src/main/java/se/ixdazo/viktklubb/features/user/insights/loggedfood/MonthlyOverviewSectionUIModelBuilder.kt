/*
 * Builds the monthly calorie-intake overview section by pairing a calendar page model with a month
 * pager. The calendar model is computed on Dispatchers.Default from the repository's insights and
 * the given month trends. The pager is then built on the caller's context from the same date, with
 * future months disallowed.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.compose.components.getCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

class MonthlyOverviewSectionUIModelBuilder(
	private val firstDayOfMonth: Date,
	private val repository: LoggedFoodInsightsRepository,
	private val monthTrends: CalorieTrends,
) {
	suspend fun build(): MonthlyIntakeKcalOverviewSectionUIModel {
		val calendarUIModel = withContext(Dispatchers.Default) {
			// The date is normalized to its month's first day for the calendar query, while the
			// pager below receives it exactly as passed.
			repository.insights.getIntakeKcalCalendarPageUIModel(
				firstDayOfMonth.getFirstDayOfMonth(),
				monthTrends,
			)
		}

		val pager = getCalendarPageSwitchUIModel(
			firstDayOfMonth,
			allowFutureMonths = false,
		)

		return MonthlyIntakeKcalOverviewSectionUIModel(
			pager,
			calendarUIModel,
		)
	}
}
