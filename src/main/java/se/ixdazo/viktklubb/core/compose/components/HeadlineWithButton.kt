/*
 * Lays out headline-plus-button rows, with a title at the start and an outlined button pushed to
 * the end edge, both top-aligned. The 20 variant also takes a button modifier, and a preview
 * renders the 18 variant.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Full-width row with the headline at the start and the button at the end
 *
 */
@Composable
fun Title20WithButton(
    headlineText: String,
    buttonTitle: String,
    onButtonClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
) {
    // Top alignment lines up the tops of the headline and the button when their heights differ.
    Row(modifier = modifier
        .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        UnderlinedTitle20(headlineText)

        // The weighted spacer takes all leftover width, so the button sits at the end however
        // short the headline is.
        Spacer(modifier = Modifier.weight(1f))
        SmallSpacingBox()

        SecondaryOutlineButton(title = buttonTitle,
            modifier = buttonModifier,
            onClick = onButtonClicked)
    }
}

/**
 * Same layout as Title20WithButton, but with the smaller headline and no button modifier
 * parameter.
 */
@Composable
fun Title18WithButton(
    headlineText: String,
    buttonTitle: String,
    onButtonClicked: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        UnderlinedTitle18(headlineText)

        Spacer(modifier = Modifier.weight(1f))
        SmallSpacingBox()

        // The button gets no modifier here, so callers cannot adjust its styling.
        SecondaryOutlineButton(title = buttonTitle,
            onClick = onButtonClicked)
    }
}

@Preview
@Composable
private fun HeadlineWithButtonPreview() {
    Title18WithButton("Headline title", "Button")
}
