package se.ixdazo.viktklubb.features.create.foodstuff

/**
 * Same limits as the gram-per-unit input: 6 digits, of which at most 2 are decimals.
 */
private const val MAX_DIGITS_IN_KCAL_PER_100G_INPUT = 6
private const val MAX_FRACTION_DIGITS_IN_KCAL_PER_100G_INPUT = 2
