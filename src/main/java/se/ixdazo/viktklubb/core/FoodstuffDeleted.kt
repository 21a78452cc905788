/*
 * Carries the deleted Foodstuff to whoever observes the removal.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Foodstuff

class FoodstuffDeleted(val deletedFoodstuff: Foodstuff)
