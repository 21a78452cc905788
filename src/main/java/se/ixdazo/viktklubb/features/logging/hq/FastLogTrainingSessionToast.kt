/*
 * Callable that shows the item-logged toast, always under the MOTION section category.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.SectionCategory

internal class FastLogTrainingSessionToast(private val model: LoggingHqViewModel) : () -> Unit {
    override fun invoke() {
        model.res.showItemLoggedToast(category = SectionCategory.MOTION)
    }

}
