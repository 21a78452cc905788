package se.ixdazo.viktklubb.features.achievements.share

/**
 * Triples the value, e.g. 1.5f becomes 4.5f; Int overflow wraps.
 */
private fun Float.boostQuality() = this * 3

private fun Int.boostQuality() = this * 3
