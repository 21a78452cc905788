/*
 * Holds a tab index as a plain Int, with no check on its range.
 */
package se.ixdazo.viktklubb.core

class SwitchToTab(val tabIndex: Int)
