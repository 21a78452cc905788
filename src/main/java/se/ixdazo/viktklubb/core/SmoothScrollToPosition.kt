/*
 * Holds a required position; unlike ScrollToPosition, it has no default value.
 */
package se.ixdazo.viktklubb.core

class SmoothScrollToPosition(val position: Int)
