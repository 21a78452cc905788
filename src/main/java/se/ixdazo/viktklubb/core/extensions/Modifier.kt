/*
 * Supplies Compose Modifier helpers: a tap handler that clears focus, two tint backgrounds at 20%
 * alpha, and a factory that returns the bare Modifier.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Returns the empty Modifier, so applying it adds no padding or other behaviour.
 */
fun NoSystemBarsPaddingModifier(): Modifier = Modifier

/**
 * Keyed on Unit, so the detector is not restarted on recomposition; a tap inside this element
 * clears focus.
 */
fun Modifier.closeKeyboardOnTapOutside(focusManager: FocusManager) =
    this.pointerInput(Unit) {
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        }

fun Modifier.testingBackgroundRed() =
    this.background(Color.Red.copy(alpha = 0.2F))

fun Modifier.testingBackgroundGreen() =
    this.background(Color.Green.copy(alpha = 0.2F))
