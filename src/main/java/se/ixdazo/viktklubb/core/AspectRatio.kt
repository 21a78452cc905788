package se.ixdazo.viktklubb.core

/** Width to height proportion of an image, e.g. 4:3. */
data class AspectRatio(val width: Int, val height: Int)
