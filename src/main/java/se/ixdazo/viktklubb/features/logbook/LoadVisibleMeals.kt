/*
 * Reads the visible meal categories from the repository's settings, suspending until the call
 * returns.
 */
package se.ixdazo.viktklubb.features.logbook

internal suspend fun LogbookRepository.loadVisibleMeals() = settings.getVisibleMealsCategories()
