/*
 * Wraps an ordered list of BestBalancedDayApiModel entries, one per day.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class BestBalancedDaysApiModel(
    val days: List<BestBalancedDayApiModel>
)
