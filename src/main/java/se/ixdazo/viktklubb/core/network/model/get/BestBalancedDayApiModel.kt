/*
 * Pairs one day's date, kept as raw text, with that day's DailyConsumption.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class BestBalancedDayApiModel(
    val dayDate: String,
    val dailyConsumption: DailyConsumption,
)
