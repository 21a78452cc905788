/*
 * Singleton with no members, so every reference is the same single instance.
 */
package se.ixdazo.viktklubb.core

object RequestRecipeNoImageViewState
