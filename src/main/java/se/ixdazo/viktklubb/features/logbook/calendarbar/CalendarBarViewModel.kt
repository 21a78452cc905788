/*
 * A ViewModel that receives an InsightsRepository and a LogbookRepository in its constructor but
 * declares no state or behaviour of its own.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

import androidx.lifecycle.ViewModel
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository

class CalendarBarViewModel(private val stats: InsightsRepository, private val logbookRepository: LogbookRepository) :
    ViewModel()
