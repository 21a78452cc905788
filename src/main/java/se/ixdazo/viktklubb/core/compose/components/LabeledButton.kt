/*
 * Shows a text label centered above a secondary outline button; two previews render it in
 * ShipTheme, one without an icon and one with.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

/**
 * iconResId defaults to null and, like onClick, goes unchanged to SecondaryOutlineButton.
 */
@Composable
fun LabeledButton(
    label: String,
    buttonTitle: String,
    iconResId: Int? = null,
    onClick: () -> Unit
) {
    // Horizontal centering keeps the label and the button on one axis when their widths differ.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = ThemeTextStyle.Text14Medium())
        SmallSpacingBox()
        SecondaryOutlineButton(
            buttonTitle,
            iconResId = iconResId,
            onClick = onClick
        )
    }
}

@Preview
@Composable
private fun LabeledButtonPreview() {
    ShipTheme {
        // An empty lambda is enough because the preview handles no clicks.
        LabeledButton("Secondary label", "Button text", null) {}
    }
}

@Preview
@Composable
private fun IconifiedLabeledButtonPreview() {
    ShipTheme {
        // Uses the same texts as the plain preview, so only the icon differs.
        LabeledButton(
            "Secondary label",
            "Button text",
            R.drawable.ic_ombytta_bilder
        ) {}
    }
}
