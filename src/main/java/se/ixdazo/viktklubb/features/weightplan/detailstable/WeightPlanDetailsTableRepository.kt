/*
 * Fulfils the weight plan details table's repository contract by passing weekday localization
 * straight to the helper inherited from LegacyDefaultRepository.
 */
package se.ixdazo.viktklubb.features.weightplan.detailstable

import android.content.Context
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.Weekday

/**
 * Repository implementing [WeightPlanDetailsTableMvp.Repository].
 */
class WeightPlanDetailsTableRepository(
        context: Context
) : LegacyDefaultRepository(context), WeightPlanDetailsTableMvp.Repository {

    override fun localizeWeekday(weekday: Weekday) = getLocalizedWeekday(weekday)

}
