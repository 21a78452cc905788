/*
 * Holds a single read-only Boolean flag named persistenceEnabled, fixed at construction time.
 */
package se.ixdazo.viktklubb.core

class SetRecipeFiltersClicked(val persistenceEnabled: Boolean)
