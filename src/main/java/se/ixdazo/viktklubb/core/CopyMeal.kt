/*
 * Immutable pairing of a meal category with the food items to copy.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

class CopyMeal(val category: SectionCategory, val foodItems: List<FoodItem>)
