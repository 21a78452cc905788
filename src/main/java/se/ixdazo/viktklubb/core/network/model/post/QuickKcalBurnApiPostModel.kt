/*
 * Request body for logging a quick kcal burn, built from a QuickKcalItem.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.QuickKcalItem

data class QuickKcalBurnApiPostModel(
    val kcal: Float,
    val name: String,
    val raiseKcalBudget: Boolean = false
) {
    companion object {
        /**
         * Maps addsToDailyKcalBudget to raiseKcalBudget rather than leaving its false default.
         */
        fun withQuickKcalItem(item: QuickKcalItem) =
            QuickKcalBurnApiPostModel(item.kcal, item.name, raiseKcalBudget = item.addsToDailyKcalBudget)
    }
}
