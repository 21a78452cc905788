/*
 * Singleton object with no members, state or behavior of its own.
 */
package se.ixdazo.viktklubb.core

object ClickableRecipeTagHintRequired
