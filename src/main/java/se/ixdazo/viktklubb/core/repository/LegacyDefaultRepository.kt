/*
 * Base repository built on a Context that lazily pulls a Gson provider, API service, utilities and
 * units provider from Koin; only the service is public, and weekday names come from the inherited
 * resources.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.model.Weekday

open class LegacyDefaultRepository(context: Context) :
    AbstractContextRepository(context) {
    private val gsonProvider: GsonProvider by inject()
    val service: RxApiRepository by inject()
    private val utils: UtilsRepository by inject()
    private val unitsRepository: UnitsProvider by inject()

    fun getLocalizedWeekday(weekday: Weekday, abbreviated: Boolean = false): String =
        resources.getLocalizedWeekday(weekday, abbreviated)
}
