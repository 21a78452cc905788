/*
 * Renders two labelled text groups side by side so two values can be compared. LeftRightComparison
 * reads the six strings from a LeftRightComparisonUIModel and passes each side's title, big text
 * and small text to the private TextGroup. TextGroup stacks these three texts from top to bottom
 * with small spacers between them. Both groups get equal weight in the row, so they share the
 * width left after the extra-large spacer evenly.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle25
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

@Composable
fun LeftRightComparison(model: LeftRightComparisonUIModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight(1f) on both groups, each gets half of the leftover width. For example, a
        // 300dp row with a 20dp spacer would give each side 140dp.
        TextGroup(
            title = model.leftTitle,
            bigText = model.leftBigText,
            smallText = model.leftSmallText,
            Modifier.weight(1f)
        )
        XLSpacingBox()
        TextGroup(
            title = model.rightTitle,
            bigText = model.rightBigText,
            smallText = model.rightSmallText,
            Modifier.weight(1f)
        )
    }
}

/**
 * Both sides use this layout, so a change here affects both columns alike.
 */
@Composable
private fun TextGroup(title: String, bigText: String, smallText: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is upper-cased with the current locale's rules, so the model can hold it in
        // normal case.
        Text(
            text = title.toUpperCaseCurrentLocale(),
            style = ThemeTextStyle.Text14SemiBold(),
            color = Colors.textSecondary()
        )
        SmallSpacingBox()
        UnderlinedTitle25(text = bigText)
        SmallSpacingBox()
        Text(
            text = smallText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

/**
 * Shows the component inside ShipTheme with sample data for the design preview.
 */
@Preview(showBackground = true)
@Composable
private fun LeftRightComparisonPreview() {
    ShipTheme {
        LeftRightComparison(
            LeftRightComparisonUIModel(
                leftTitle = "Centimeter",
                leftBigText = "Förlorat",
                leftSmallText = "2,4cm",
                rightTitle = "Kilo",
                rightBigText = "Minskat",
                rightSmallText = "0,8cm"
            )
        )
    }
}
