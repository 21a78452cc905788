/*
 * Carries the day, the meal category and the food items for a copy-meal click.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

class CopyMealClicked(val dayDate: Date, val category: SectionCategory, val items: List<FoodItem>)
