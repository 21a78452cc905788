/*
 * Callable object showing the item-deleted toast through the view model's resources.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal class FastDeleteFoodItemToast(
    private val model: LoggingHqViewModel
) : () -> Unit {
    override fun invoke() {
        model.res.showItemDeletedToast()
    }
}
