/*
 * Request body for a quick kcal intake; unlike the burn model, it sends no budget flag.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.QuickKcalItem

data class QuickKcalIntakeApiPostModel(
    val kcal: Float,
    val name: String
) {
    companion object {
        fun withQuickKcalItem(item: QuickKcalItem) = QuickKcalIntakeApiPostModel(item.kcal, item.name)
    }
}
