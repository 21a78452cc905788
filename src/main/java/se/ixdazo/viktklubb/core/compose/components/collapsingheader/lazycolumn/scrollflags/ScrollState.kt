package se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.scrollflags

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.structuralEqualityPolicy
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.ScrollFlagState

/**
 * A ScrollFlagState implementation that uses the Scroll scroll flag.
 *
 * The component only moves once the scroll top limit has been reached.
 *
 * @param heightRange the minimum and maximum height for the component
 * to be collapsed/expanded within.
 */
class ScrollState(heightRange: IntRange, scrollOffset: Float = 0f) :
    ScrollFlagState(heightRange) {

    /**
     * The initial offset is clamped to [0, maxHeight]. With structural equality, writing an equal
     * value does not notify readers.
     */
    private val scrollOffsetState = mutableStateOf(scrollOffset.coerceIn(0f, maxHeight.toFloat()), structuralEqualityPolicy())

    override var _scrollOffset: Float
        get() = scrollOffsetState.value
        set(value) {
            scrollOffsetState.value = value
        }

    /**
     * The current component offset, within [-minHeight, 0].
     */
    override val offset: Float
        get() = -(scrollOffset - rangeDifference).coerceIn(0f, minHeight.toFloat())

    /**
     * Applies a new scroll offset, clamped to [0, maxHeight], once the scroll top limit
     * has been reached; otherwise nothing is consumed.
     */
    override var scrollOffset: Float
        get() = _scrollOffset
        set(value) {
            // The offset only moves once the scroll top limit is reached. Before that, all scroll
            // is left for the list.
            if (scrollTopLimitReached) {
                val oldScrollOffset = _scrollOffset
                // Same clamp as the initial value. For example, with maxHeight 80, value -15
                // becomes 0.
                _scrollOffset = value.coerceIn(0f, maxHeight.toFloat())
                // Old minus new. From 10 to 0 this gives 10, a positive value when the offset
                // shrinks.
                _consumed = oldScrollOffset - _scrollOffset
            } else {
                // Reset so that a value from an earlier scroll is not reported again while the
                // offset stays put.
                _consumed = 0f
            }
        }

    /**
     * The offset saved under "ScrollOffset" is clamped again when the state is rebuilt.
     */
    companion object {
        /**
         * [androidx.compose.runtime.saveable.Saver] implementation
         * for the handling of the saving state of [ScrollState]
         *
         */
        val Saver: Saver<ScrollState, Any> = mapSaver(
            save = {
                mapOf(
                    "MinHeight" to it.minHeight,
                    "MaxHeight" to it.maxHeight,
                    "ScrollOffset" to it.scrollOffset
                )
            },
            restore = {
                ScrollState(
                    IntRange(it["MinHeight"] as Int, it["MaxHeight"] as Int),
                    it["ScrollOffset"] as Float
                )
            }
        )
    }
}
