/*
 * Wraps one integer connection result. As a plain class, instances compare by identity rather than
 * by value.
 */
package se.ixdazo.viktklubb.features.initialization

class PlayServicesChecked(val connectionResult: Int)
