/*
 * Context-backed repository that gives the presenter its inherited color lookup.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import android.content.Context
import se.ixdazo.viktklubb.core.AbstractContextRepository

class DailyNutritionsMassRepository(context: Context) : AbstractContextRepository(context),
    DailyNutritionsMassMvp.Repository
