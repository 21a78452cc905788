/*
 * Holds the initial tab tag string, which must be given because it has no default.
 */
package se.ixdazo.viktklubb.core

class ShowHomeScreen(val initialTabTag: String)
