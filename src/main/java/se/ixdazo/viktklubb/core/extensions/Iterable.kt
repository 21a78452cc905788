package se.ixdazo.viktklubb.core.extensions

inline fun <E> Iterable<E>.replace(old: E, newValue: E): List<E> = map { if (it == old) newValue else it }

/**
 * An empty input returns 0 instead of the NaN that average() gives.
 */
fun Iterable<Float>.floatAverage(): Float = if (this.toList().isEmpty()) 0f else this.average().toFloat()

fun Iterable<Int>.intAverage(): Float = if (this.toList().isEmpty()) 0f else this.average().toFloat()

/**
 * Zeros are dropped before averaging, so [0, 2, 4] gives 3.
 */
fun Iterable<Float>.averageSkip0(): Float =
    filter { it != 0f }.let { if (it.isNotEmpty()) it.floatAverage() else 0f }

fun Iterable<Int>.averageIntSkip0(): Float =
    filter { it != 0 }.let { if (it.isEmpty()) 0f else it.intAverage() }

/**
 * A new ArrayList holding the elements in order, for intent extras that take one.
 */
fun <E> Iterable<E>.toArrayList(): ArrayList<E> = ArrayList(toList())
