/*
 * Binds the calories repository contract to the Context-based base repository without adding
 * members of its own.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.calories

import android.content.Context

import se.ixdazo.viktklubb.core.AbstractContextRepository

class DailyNutritionsCaloriesRepository(context: Context) :
        AbstractContextRepository(context),
        DailyNutritionsCaloriesMvp.Repository
