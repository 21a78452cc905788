package se.ixdazo.viktklubb.core

/**
 * An image's width to height ratio in whole parts, e.g. 4 by 3.
 */
data class AspectRatio(val width: Int, val height: Int)
