/*
 * Copies the default showcase style and changes only its background color, its near-opaque 0.98
 * alpha and its white target border.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.components.showCase.ShowcaseStyle

@Composable
fun ShowCaseStyle(): ShowcaseStyle =
    ShowcaseStyle.default.copy(
        backgroundColor = Colors.androidTutorialHintBackground(),
        backgroundAlpha = 0.98f,
        targetBorderColor = Colors.coreWhite()
    )
