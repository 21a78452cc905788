/*
 * Builds a collapsing header for Compose screens: a header area that shrinks, fades or slides as
 * the content below it scrolls. One LazyColumnHeaderState is shared by everything here. The nested
 * scroll connection feeds each vertical scroll delta into that state and hands back whatever the
 * state says it consumed. The modifiers then read the state's height, progress and scrollOffset to
 * place the content and the header. CollapsingHeader stacks both parts in one Box under that
 * connection, and the header can snap open or shut once scrolling settles, optionally over a strip
 * of the app background scaled to the screen width.
 */
package se.ixdazo.viktklubb.core.compose.components.collapsingheader

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.scrollflags.EnterAlwaysState
import se.ixdazo.viktklubb.core.extensions.dpToPx
import se.ixdazo.viktklubb.core.extensions.screenResolution
import kotlin.math.roundToInt

/**
 * The object is remembered without keys, so it keeps the headerState, lazyListState and callback
 * from the first composition, and later different arguments have no effect.
 */
@Composable
fun CollapsingHeaderNestedScrollConnection(
    headerState: LazyColumnHeaderState,
    lazyListState: LazyListState,
    onPostScroll: ((Offset) -> Unit)? = null
) = remember {
    object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // This is true only when the first item sits at offset zero, meaning the list is at
            // its very top. It is set before the offset changes, so the state can use it while
            // applying this delta.
            headerState.scrollTopLimitReached =
                lazyListState.firstVisibleItemIndex == 0 &&
                        lazyListState.firstVisibleItemScrollOffset == 0

            // Dragging content upward gives a negative y, so the offset grows; for example,
            // available.y of -30 adds 30. The x of the returned offset is zero, so horizontal
            // scroll passes through untouched, and the unconsumed y goes on to the child.
            headerState.scrollOffset -= available.y
            return Offset(0f, headerState.consumed)
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // The callback sees what the child consumed. The default implementation returns
            // Offset.Zero, so nothing is claimed after the child scrolls.
            onPostScroll?.invoke(consumed)
            return super.onPostScroll(consumed, available, source)
        }
    }
}

/**
 * Scales the background drawable to the screen width, keeping its aspect ratio, then crops a strip
 * collapsingContentHeightDp tall starting drawableOffset pixels down. It returns null when the
 * drawable can't be loaded. The scaled height must cover the offset plus the strip, because
 * createBitmap rejects a region outside its source.
 */
fun Context.getCollapsingHeaderBackgroundBitmap(
    collapsingContentHeightDp: Int,
    extraTopOffsetDp: Int = 0
): ImageBitmap? {
    val screenWidth = screenResolution().width
    // Top part of the background that is left out of the header bitmap
    val drawableOffset = dpToPx(18) + dpToPx(56) + dpToPx(extraTopOffsetDp)

    return ContextCompat
        .getDrawable(this, R.drawable.background)
        ?.toBitmap()
        ?.let { bitmap ->
            bitmap
                .let { b ->
                    Bitmap.createScaledBitmap(
                        b,
                        screenWidth,
                        ((b.height.toFloat() * screenWidth) / b.width).roundToInt(),
                        false
                    )
                }
                .let { b ->
                    Bitmap.createBitmap(
                        b,
                        0,
                        drawableOffset,
                        b.width,
                        dpToPx(collapsingContentHeightDp)
                    )
                }
        }?.asImageBitmap()
}

/**
 * Converts the dp bounds with the current density; for example, 56.dp to 200.dp at density 2 gives
 * 112..400 px.
 */
@Composable
fun collapsingHeaderHeightRange(minHeight: Dp, maxHeight: Dp): IntRange {
    return LocalDensity.current.run {
        IntRange(minHeight.roundToPx(), maxHeight.roundToPx())
    }
}

/**
 * Restores the state through EnterAlwaysState.Saver after recreation, so heightRange is used only
 * when nothing was saved.
 */
@Composable
fun rememberEnterAlwaysCollapsingHeaderState(heightRange: IntRange): LazyColumnHeaderState {
    return rememberSaveable(
        saver = EnterAlwaysState.Saver,
        init = {
            EnterAlwaysState(heightRange)
        }
    )
}

/**
 * Moves the scrollable content down by the header's current height at draw time only. Its layout
 * position and size stay the same.
 */
fun Modifier.collapsingHeaderScrollable(
    headerState: LazyColumnHeaderState
): Modifier = composed {
    fillMaxWidth().graphicsLayer {
        translationY = headerState.height.toFloat()
    }
}

/**
 * When shrinking, the header's layout height follows the state and it fades with progress.
 * Otherwise it keeps its size and slides up by scrollOffset.
 */
fun Modifier.collapsingHeaderCollapsible(
    headerState: LazyColumnHeaderState,
    shrinkContentOnScroll: Boolean = true
): Modifier = composed {
    if (shrinkContentOnScroll) {
        fillMaxWidth()
            .height(with(LocalDensity.current) { headerState.height.toDp() })
            .graphicsLayer {
                alpha = headerState.progress
            }
    } else {
        fillMaxWidth().graphicsLayer {
            translationY = -headerState.scrollOffset
        }
    }
}

@Composable
fun CollapsingHeader(
    nestedScrollConnection: NestedScrollConnection,
    collapsibleContent: @Composable BoxScope.() -> Unit,
    scrollableContent: @Composable BoxScope.() -> Unit
) {
    // The nested scroll modifier on the Box receives scrolls from any scrollable descendant. The
    // scrollable content is emitted second, so it draws above the collapsible part.
    Box(
        Modifier.nestedScroll(nestedScrollConnection)
    ) {
        collapsibleContent()
        scrollableContent()
    }
}

@Composable
fun CollapsingHeaderBackgroundImage(bitmap: ImageBitmap) {
    Image(
        modifier = Modifier.fillMaxSize(),
        bitmap = bitmap,
        contentDescription = null,
        alignment = Alignment.TopStart,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun CollapsingHeaderCollapsibleContent(
    bitmap: ImageBitmap?,
    headerState: LazyColumnHeaderState,
    snap: CollapsingHeaderSnap? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Progress is read once here and drives both the snap check and the content alpha, while the
    // background image stays fully opaque.
    val progress = headerState.progress

    snap?.let { SnapEffect(it, progress, headerState) }

    Surface(
        color = Color.Transparent,
        elevation = 0.dp,
    ) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            bitmap?.let { CollapsingHeaderBackgroundImage(it) }

            Column(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = progress
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}

/**
 * The LaunchedEffect restarts on every change to progress, cancelling the pending block during its
 * delay. A snap therefore starts only after progress has stayed unchanged for 200 ms.
 */
@Composable
fun SnapEffect(
    details: CollapsingHeaderSnap,
    progress: Float,
    headerState: LazyColumnHeaderState
) {
    val scrollableState = details.scrollableListState
    val coroutineScope = rememberCoroutineScope()

    var effect: Job? = null

    LaunchedEffect(progress) {
        effect?.takeIf { !it.isCancelled }?.cancel()

        delay(200)

        // A mostly collapsed header finishes collapsing by scrolling the list; for example, height
        // 300 and progress 0.4 scroll by 120 px. A mostly open header animates scrollOffset back
        // to 0. At 0.03 or below, or at exactly 1, nothing happens.
        if (progress > .03 && progress <= .5f) {
            // Launching in the remembered scope keeps the animation running when the
            // LaunchedEffect restarts on the next progress change.
            effect = coroutineScope.launch {
                scrollableState.animateScrollBy(headerState.height * progress)
            }
        } else if (progress > .5f && progress < 1) {
            effect = coroutineScope.launch {
                animate(headerState.scrollOffset, 0f) { value, _ ->
                    headerState.scrollOffset = value
                }
            }
        }
        delay(100)
    }
}

/**
 * The listState should be the same one given to the nested scroll connection, so the top-limit
 * check describes this list. No nested scroll is attached here, so the list relies on the
 * enclosing CollapsingHeader Box for it.
 */
@Composable
fun CollapsingHeaderLazyColumn(
    headerState: LazyColumnHeaderState,
    listState: LazyListState,
    contentPadding: PaddingValues,
    modifier: Modifier,
    content: LazyListScope.() -> Unit
) {
    modifier.collapsingHeaderScrollable(headerState).let {
        // Start and end are resolved with Ltr, so they always map to left and right, whatever the
        // layout direction.
        LazyColumn(
            modifier = it.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = contentPadding.calculateBottomPadding()
            ),
            state = listState,
            content = content
        )
    }
}

/**
 * Unlike the lazy version, this attaches the connection itself. The Column has no scroll modifier,
 * so scroll deltas come only from scrollable content placed inside it.
 */
@Composable
fun CollapsingHeaderScrollable(
    nestedScroll: NestedScrollConnection,
    headerState: LazyColumnHeaderState,
    contentPadding: PaddingValues,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    modifier
        .collapsingHeaderScrollable(headerState)
        .nestedScroll(nestedScroll)
        .fillMaxSize()
        .let { m ->
            m.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = contentPadding.calculateBottomPadding()
            )
        }
        .let { mod ->
            Column(
                modifier = mod,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
}
