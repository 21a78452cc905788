/*
 * Holds one day's logged data from the network: five meal slots, diet settings, exercise sessions,
 * body measurements and status fields. getMealApiModel lets callers pick a meal by its
 * SectionCategory instead of by property name.
 */
package se.ixdazo.viktklubb.core.network.model.get

import java.security.InvalidParameterException

import se.ixdazo.viktklubb.model.SectionCategory

data class DayApiModel(
	val breakfast: MealAPiModel,
	val lunch: MealAPiModel,
	val dinner: MealAPiModel,
	val supper: MealAPiModel,
	val snack: MealAPiModel,
	val dateString: String?,

	val diet: DietApiModel,
	val exerciseItems: List<TrainingSessionApiModel>,
	val externalSources: List<Any>,
	val note: String?,
	val rating: Int?,
	val status: String?,
	val updateUrl: String,
	val waistMeasurement: Float?,
	val weekNumber: Int?,
	val weightMeasurement: Float?,
	val doneLogging: Boolean = false
) {
	/**
	 * Each of the five meal categories maps to its matching field. Any other category throws
	 * InvalidParameterException instead of returning null, so callers must pass only meal
	 * categories.
	 */
	fun getMealApiModel(mealCategory: SectionCategory): MealAPiModel {
		return when (mealCategory) {
			SectionCategory.BREAKFAST -> breakfast
			SectionCategory.LUNCH -> lunch
			SectionCategory.DINNER -> dinner
			SectionCategory.SUPPER -> supper
			SectionCategory.SNACK -> snack
			else -> throw InvalidParameterException("Category: $mealCategory is not handled")
		}
	}
}
