/*
 * Immutable value holding four Int edges: top, bottom, left and right.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

data class TouchDelegateRectChange(val top: Int, val bottom: Int, val left: Int, val right: Int)
