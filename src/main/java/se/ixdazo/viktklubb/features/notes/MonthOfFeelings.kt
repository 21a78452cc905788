/*
 * Bundles Feeling entries with a java.util.Date, unlike the model Date inside each Feeling.
 */
package se.ixdazo.viktklubb.features.notes

data class MonthOfFeelings(val dayOfMonth: java.util.Date, val feelings: List<Feeling>)
