/*
 * Conversions between dp and pixels. The Compose variant uses LocalDensity, and every other
 * variant uses Resources.getSystem() display density. The Int variants truncate their results,
 * while the Float variants keep fractions.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.res.Resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * This can only be called inside composition, because it reads LocalDensity.current.
 */
@Composable
fun Dp.toPx(): Float =
    with(LocalDensity.current) {
        this@toPx.toPx()
    }

/**
 * This resolves to Any.dpToPx(Int) and truncates, so 10 at density 2.625 gives 26.
 */
fun Int.toPx() = this.dpToPx(this)

fun Float.toPx() = this.dpToPx(this)

@Suppress("NOTHING_TO_INLINE")
inline fun Float.toDp() = this.pxToDp(this)

@Suppress("NOTHING_TO_INLINE")
inline fun Int.toDp() = this.pxToDp(this)

/**
 * The system resources ignore any Context-specific configuration overrides.
 */
fun Any.pxToDp(px: Int) = (px / Resources.getSystem().displayMetrics.density).toInt()

fun Any.pxToDp(px: Float) = (px / Resources.getSystem().displayMetrics.density)

fun Any.dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Any.dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density)

/**
 * Helper function to ensure figma alignment when implementing android layouts.
 */
fun Float.figmaValue() = this * 0.94f

/**
 * Helper function to ensure figma alignment when implementing android layouts.
 */
fun Int.figmaValue() = this * 0.94f
