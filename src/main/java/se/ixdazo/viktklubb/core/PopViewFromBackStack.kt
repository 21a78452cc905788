/*
 * Holds a destination id and an inclusive flag for popping the back stack.
 */
package se.ixdazo.viktklubb.core

class PopViewFromBackStack(val destinationId: Int, val inclusive: Boolean)
