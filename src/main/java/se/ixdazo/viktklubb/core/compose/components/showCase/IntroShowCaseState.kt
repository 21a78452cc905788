package se.ixdazo.viktklubb.core.compose.components.showCase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/** One element marked with [introShowCaseTarget]. */
class IntroShowCaseTarget internal constructor(
    val index: Int,
    val coordinates: LayoutCoordinates,
    val style: ShowcaseStyle,
    val onClick: () -> Unit,
    val content: @Composable BoxScope.() -> Unit,
)

/**
 * The targets of one intro showcase and which of them is shown: targets are shown one after the
 * other in index order, starting at the initial index.
 */
@Stable
class IntroShowCaseState(initialIndex: Int = 0) {

    internal val targets = mutableStateMapOf<Int, IntroShowCaseTarget>()

    var currentTargetIndex by mutableIntStateOf(initialIndex)
        internal set

    /** The target on screen now, or null when none is (not laid out yet, or all were shown). */
    val currentTarget: IntroShowCaseTarget?
        get() = targets[currentTargetIndex]?.takeIf { it.coordinates.isAttached }

    /** Moves on to the next target; returns false when there is none left. */
    internal fun next(): Boolean {
        currentTargetIndex = targets.keys.filter { it > currentTargetIndex }.minOrNull() ?: (currentTargetIndex + 1)
        return targets.keys.any { it >= currentTargetIndex }
    }

    companion object {
        /** A state whose showcase shows nothing (previews). */
        val IDLE: IntroShowCaseState
            get() = IntroShowCaseState(initialIndex = -1)
    }
}

@Composable
fun rememberIntroShowCaseState(initialIndex: Int = 0): IntroShowCaseState =
    remember { IntroShowCaseState(initialIndex) }

/**
 * Marks this element as showcase target [index] of [state]. While it is shown, [content] is drawn
 * next to it; tapping the highlighted element runs [onClick] and moves on to the next target.
 */
fun Modifier.introShowCaseTarget(
    state: IntroShowCaseState,
    index: Int,
    style: ShowcaseStyle = ShowcaseStyle.default,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
): Modifier = onGloballyPositioned { coordinates ->
    state.targets[index] = IntroShowCaseTarget(index, coordinates, style, onClick, content)
}
