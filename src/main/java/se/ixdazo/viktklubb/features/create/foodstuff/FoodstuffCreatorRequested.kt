/*
 * Holds the arguments for opening the foodstuff creator. Only origin is required, and every other
 * field defaults to null.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Foodstuff

class FoodstuffCreatorRequested(
  val foodstuffId: Long? = null,
  val foodstuff: Foodstuff? = null,
  val foodstuffName: String? = null,
  val codeToConnect: String? = null,
  val origin: EventOrigin
)
