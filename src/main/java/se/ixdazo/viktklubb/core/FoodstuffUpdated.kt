/*
 * Holds one read-only Foodstuff reference, exposed as updatedFoodstuff, for whoever receives the
 * instance.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Foodstuff

class FoodstuffUpdated(val updatedFoodstuff: Foodstuff)
