/*
 * Holds one position that defaults to 0 when the constructor leaves it out.
 */
package se.ixdazo.viktklubb.core

class ScrollToPosition(val position: Int = 0)
