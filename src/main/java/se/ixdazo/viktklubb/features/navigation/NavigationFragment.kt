/*
 * Declares a single callback, onShownBack, for fragments to implement.
 */
package se.ixdazo.viktklubb.features.navigation

interface NavigationFragment {

    fun onShownBack()
}
