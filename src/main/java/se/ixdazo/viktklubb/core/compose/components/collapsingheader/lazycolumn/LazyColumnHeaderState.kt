/*
 * Describes the state of a lazy column header and provides default animations that move
 * scrollOffset in steps, pausing one millisecond between steps inside a coroutine launched on the
 * given scope. Expanding walks the offset down to 0, and collapsing walks it up toward maxHeight.
 */
package se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.extensions.upTo

interface LazyColumnHeaderState {

    val maxHeight: Int
    val height: Float
    val offset: Float
    val progress: Float
    var scrollTopLimitReached: Boolean
    val consumed: Float
    var scrollOffset: Float

    fun expandAnimated(scope: CoroutineScope) {
        scope.launch {
            // The step is a fiftieth of the offset, truncated. For example, 120 gives 2, and any
            // offset under 50 gives 0, which skips the animation.
            val step = (scrollOffset / 50).toInt()
            if (step <= 0) {
                return@launch
            }
            val startingPoint = scrollOffset.toInt()
            for (i in startingPoint downTo 0 step step) {
                delay(1)
                scrollOffset = i.toFloat()
            }
            // The stepped range can stop short of zero, so the offset is set to 0 at the end. For
            // example, 125 by 2 ends at 1.
            scrollOffset = 0f
        }
    }

    fun collapseAnimated(scope: CoroutineScope) {
        scope.launch {
            // The step is sized from the distance still left to collapse, maxHeight minus scrollOffset.
            val step = ((maxHeight - scrollOffset) / 50).toInt()
            if (step <= 0) {
                return@launch
            }
            val startingPoint = scrollOffset.toInt()
            for (i in startingPoint.upTo(maxHeight) step step) {
                delay(1)
                scrollOffset = i.toFloat()
            }
        }
    }
}
