/*
 * Wraps only an event origin, so no other data travels with it.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class ShowShoppingList(val origin: EventOrigin)
