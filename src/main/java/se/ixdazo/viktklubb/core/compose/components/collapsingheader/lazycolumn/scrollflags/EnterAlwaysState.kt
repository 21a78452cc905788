package se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.scrollflags

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.structuralEqualityPolicy
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.ScrollFlagState

/**
 * A ScrollFlagState implementation that uses the EnterAlways scroll flag.
 *
 * @param heightRange the minimum and maximum height for the component
 * to be collapsed/expanded within.
 */
class EnterAlwaysState(val heightRange: IntRange, scrollOffset: Float = 0f) : ScrollFlagState(heightRange) {

    // Current scroll offset
    private val scrollOffsetState = mutableStateOf(
        scrollOffset.coerceIn(0f, maxHeight.toFloat()),
        structuralEqualityPolicy()
    )

    /**
     * Backing value lives in Compose state, so reads of the offset in composition or layout are
     * tracked.
     */
    override var _scrollOffset: Float
        get() = scrollOffsetState.value
        set(value) {
            // Writes here are unclamped; clamping happens in the scrollOffset setter.
            scrollOffsetState.value = value
        }

    /**
     * The current component offset, within [-minHeight, 0].
     */
    override val offset: Float
        get() = -(scrollOffset - rangeDifference).coerceIn(0f, minHeight.toFloat())

    /**
     * Applies a new scroll offset, clamped to [0, maxHeight], and records the consumed amount.
     */
    override var scrollOffset: Float
        get() = _scrollOffset
        set(value) {
            val oldScrollOffset = _scrollOffset
            // Clamp to [0, maxHeight]. With maxHeight 120, old 100 and value 130, the offset
            // becomes 120.
            _scrollOffset = value.coerceIn(0f, maxHeight.toFloat())
            // Consumed is old minus new: -20 in that example. It is positive when the offset
            // shrinks.
            _consumed = oldScrollOffset - _scrollOffset
        }

    /**
     * Restore passes the saved offset back through the constructor, which clamps it again to the
     * rebuilt range.
     */
    companion object {
        /**
         * [androidx.compose.runtime.saveable.Saver] implementation
         * for the handling of the saving state of [EnterAlwaysState]
         *
         */
        val Saver: Saver<EnterAlwaysState, Any> = mapSaver(
            save = {
                mapOf(
                    "MinHeight" to it.minHeight,
                    "MaxHeight" to it.maxHeight,
                    "ScrollOffset" to it.scrollOffset
                )
            },
            restore = {
                EnterAlwaysState(
                    IntRange(it["MinHeight"] as Int, it["MaxHeight"] as Int),
                    it["ScrollOffset"] as Float
                )
            }
        )
    }
}
