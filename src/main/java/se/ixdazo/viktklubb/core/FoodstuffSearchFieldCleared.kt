/*
 * Object with no data, so only its type tells it apart.
 */
package se.ixdazo.viktklubb.core

object FoodstuffSearchFieldCleared
