/*
 * Pairs a Meal with a day's DateTime; no equals override, so identity comparison.
 */
package se.ixdazo.viktklubb.features.logbook

import org.joda.time.DateTime

import se.ixdazo.viktklubb.model.Meal

class MealClicked(val meal: Meal, val dayDateTime: DateTime)
