/*
 * Event carrying the position of a navigation tab that was tapped again.
 */
package se.ixdazo.viktklubb.features.navigation

class NavigationTabTappedAgain(val tabPosition: Int)
