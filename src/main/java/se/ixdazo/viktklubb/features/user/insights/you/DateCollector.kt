/*
 * Turns each date the collected flow emits into a reload of that week's data on the view model.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import kotlinx.coroutines.flow.FlowCollector
import se.ixdazo.viktklubb.model.Date

class DateCollector(
    private val viewModel: YouViewModel
) : FlowCollector<Date> {
    override suspend fun emit(value: Date) {
        viewModel.reloadDataForWeek(value)
    }
}
