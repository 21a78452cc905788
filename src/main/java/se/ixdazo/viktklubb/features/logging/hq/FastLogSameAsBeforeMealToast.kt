/*
 * Function object that shows the item-logged toast for its stored section category each time it is
 * invoked.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.SectionCategory

internal class FastLogSameAsBeforeMealToast(
    private val model: LoggingHqViewModel,
    private val category: SectionCategory,
) : () -> Unit {
    override fun invoke() {
        model.res.showItemLoggedToast(category)
    }

}
