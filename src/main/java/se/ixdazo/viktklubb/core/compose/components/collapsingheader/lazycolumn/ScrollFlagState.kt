package se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn

import androidx.compose.runtime.Stable

/**
 * Base of the collapsing-header states (scrollflags.ScrollState, scrollflags.EnterAlwaysState).
 * scrollOffset runs from 0 (expanded) to maxHeight: the first rangeDifference pixels shrink the
 * header from maxHeight to minHeight, the rest move the shrunk header up (see offset).
 */
@Stable
abstract class ScrollFlagState(heightRange: IntRange) : LazyColumnHeaderState {

    val minHeight: Int = heightRange.first

    final override val maxHeight: Int = heightRange.last

    protected val rangeDifference: Int = maxHeight - minHeight

    /** Raw offset storage; implementations back it with Compose state. */
    protected abstract var _scrollOffset: Float

    /** What the last scrollOffset change took from the scroll delta, reported as consumed. */
    protected var _consumed: Float = 0f

    override val consumed: Float
        get() = _consumed

    override var scrollTopLimitReached: Boolean = true

    override val height: Float
        get() = (maxHeight - scrollOffset).coerceIn(minHeight.toFloat(), maxHeight.toFloat())

    /** 1 when fully expanded, 0 when shrunk to minHeight. */
    override val progress: Float
        get() = if (rangeDifference == 0) 1f else (height - minHeight) / rangeDifference
}
