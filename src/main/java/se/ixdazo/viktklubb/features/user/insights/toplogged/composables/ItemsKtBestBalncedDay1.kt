/*
 * Provides a shared callback that takes a BestBalancedDayUIModel and ignores it.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

@Suppress("ktlint")
internal object ItemsKtBestBalncedDay1 : Function1<BestBalancedDayUIModel, Unit> {
    // Does nothing
    override fun invoke(it: BestBalancedDayUIModel) {
    }
}
