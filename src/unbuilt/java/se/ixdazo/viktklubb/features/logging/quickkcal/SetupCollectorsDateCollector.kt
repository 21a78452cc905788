package se.ixdazo.viktklubb.features.logging.quickkcal

import kotlinx.coroutines.flow.FlowCollector
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date

private class SetupCollectorsDateCollector(private val viewModel: LogQuickKcalViewModel) :
    FlowCollector<Date> {
    override suspend fun emit(value: Date) {
        // The header and the save button title both depend on the selected date.
        viewModel.updateHeader()
        viewModel.updateSaveButtonTitle()
        // Warn about a day other than today, except during SOFT_UPDATE, which never shows the
        // warning.
        val warningIsVisible = !value.isToday && viewModel.action != CrudAction.SOFT_UPDATE
        viewModel.setDayWarningVisible(warningIsVisible)
    }
}
