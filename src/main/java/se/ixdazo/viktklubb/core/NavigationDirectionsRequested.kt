/*
 * Wraps AndroidX Navigation directions so they travel as one value.
 */
package se.ixdazo.viktklubb.core

import androidx.navigation.NavDirections

class NavigationDirectionsRequested(val directions: NavDirections)
