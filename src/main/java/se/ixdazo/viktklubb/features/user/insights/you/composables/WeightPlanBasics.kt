/*
 * Lays out a plan summary as one row of three columns: the starting weight on the left, the latest
 * weight in a bordered card in the centre, and a plan-specific value on the right. The right
 * column is the target weight for a lose plan or the warning weight for a keep plan. Both public
 * entry points reuse LeftPart and CenterPart, which take the shared WeightPlanBasicsUIModel type,
 * so both plan models must be subtypes of it. The models arrive with every value already formatted
 * as text; these composables only arrange it and add localized labels from string resources.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.components.Underline
import se.ixdazo.viktklubb.core.compose.components.WeightStatusLabelBadge
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun LoseWeightPlanBasics(uiModel: LoseWeightPlanBasicsUIModel) {
    // Each of the four weighted spacers gets weight 1f, so the Row's spare width is split equally
    // into both outer margins and the two gaps between columns. The LargeSpacingBox inside each
    // outer spacer keeps a fixed minimum inset even when no spare width is left.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier.weight(1f))
        LargeSpacingBox()
        LeftPart(uiModel)
        Spacer(modifier = Modifier.weight(1f))
        CenterPart(uiModel)
        Spacer(modifier = Modifier.weight(1f))
        LoseWeightPlanRightPart(uiModel)
        LargeSpacingBox()
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Uses the same spacer and column sequence as LoseWeightPlanBasics, with only the right column
 * swapped. Spacing changes need to be made in both functions, or the two plan screens will stop
 * matching.
 */
@Composable
fun KeepWeightPlanBasics(uiModel: KeepWeightPlanBasicsUIModel) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier.weight(1f))
        LargeSpacingBox()
        LeftPart(uiModel)
        Spacer(modifier = Modifier.weight(1f))
        CenterPart(uiModel)
        Spacer(modifier = Modifier.weight(1f))
        KeepWeightPlanRightPart(uiModel)
        LargeSpacingBox()
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun LoseWeightPlanRightPart(model: LoseWeightPlanBasicsUIModel) {
    // The 34.dp top padding is repeated in both right columns and in LeftPart. Because the Row
    // aligns its children to the top, this padding sets where the side columns sit beside the
    // centre card, so changing it in one place puts the columns out of line.
    Column(
        modifier = Modifier.padding(top = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each column has the same stack: the value in Title20, a tiny gap, an underline, a small
        // gap, then the label and the BMI text in Text14Medium.
        Text(
            text = model.targetWeightText,
            style = ThemeTextStyle.Title20()
        )
        TinySpacingBox()
        Underline()
        SmallSpacingBox()
        Text(
            text = stringResource(R.string.label_target_weight),
            style = ThemeTextStyle.Text14Medium()
        )
        Text(
            text = model.targetBmiText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
private fun KeepWeightPlanRightPart(model: KeepWeightPlanBasicsUIModel) {
    Column(
        modifier = Modifier.padding(top = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The keep plan's headline value comes from warningWeightText, with the warning label
        // below it where a lose plan shows the target label.
        Text(
            text = model.warningWeightText,
            style = ThemeTextStyle.Title20()
        )
        TinySpacingBox()
        Underline()
        SmallSpacingBox()
        Text(
            text = stringResource(R.string.label_keep_weight_warning),
            style = ThemeTextStyle.Text14Medium()
        )
        Text(
            text = model.warningBmiText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
private fun LeftPart(model: WeightPlanBasicsUIModel) {
    // Reads only fields declared on the base model type, which lets either plan's model be passed
    // in unchanged.
    Column(
        modifier = Modifier.padding(top = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = model.startWeightText,
            style = ThemeTextStyle.Title20()
        )
        TinySpacingBox()
        Underline()
        SmallSpacingBox()
        Text(
            text = stringResource(R.string.label_starting_weight),
            style = ThemeTextStyle.Text14Medium()
        )
        Text(
            text = model.startBmiText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
private fun CenterPart(
    model: WeightPlanBasicsUIModel
) {
    // Modifier order matters here: the fixed 160.dp width is set first, then the border is drawn
    // at the outer edge, and Spacing.large padding is applied inside the border. Swapping border
    // and padding would draw the border inset from the card's edge.
    Column(
        modifier = Modifier
            .width(160.dp)
            .border(
                width = 4.dp,
                color = colorResource(R.color.card_transparent_stroked_border),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Title35 is larger than the Title20 used in the side columns, so the latest weight stands
        // out as the main figure.
        Text(
            text = model.latestWeightText,
            style = ThemeTextStyle.Title35()
        )
        TinySpacingBox()
        Underline()
        SmallSpacingBox()
        Text(
            text = stringResource(R.string.label_latest_weight),
            style = ThemeTextStyle.Text14Medium()
        )
        Text(
            text = model.latestBmiText,
            style = ThemeTextStyle.Text14Medium()
        )
        SmallSpacingBox()
        // The badge comes after an extra small gap below the BMI line and shows the change text
        // exactly as the model provides it.
        WeightStatusLabelBadge(model.latestWeightChangeText)
    }
}

/**
 * Renders the lose-plan row inside ShipTheme with fixed sample strings so the theme text styles
 * and colours apply in the preview.
 */
@Preview
@Composable
private fun LoseWeightPlanBasicsPreview() {
    ShipTheme {
        LoseWeightPlanBasics(
            LoseWeightPlanBasicsUIModel(
                startWeightText = "90.5 kg",
                startBmiText = "27.4",
                targetWeightText = "80.0 kg",
                targetBmiText = "24.2",
                latestWeightText = "104.7 kg",
                latestBmiText = "31.7",
                latestWeightChangeText = stringResource(R.string.label_latest_weight)
            )
        )
    }
}

/**
 * Renders the keep-plan row the same way, so both right-column variants can be compared side by
 * side.
 */
@Preview
@Composable
private fun KeepWeightPlanBasicsPreview() {
    ShipTheme {
        KeepWeightPlanBasics(
            KeepWeightPlanBasicsUIModel(
                startWeightText = "90.5 kg",
                startBmiText = "27.4",
                warningWeightText = stringResource(R.string.label_keep_weight_warning),
                warningBmiText = "25.0",
                latestWeightText = "82.7 kg",
                latestBmiText = "25.0",
                latestWeightChangeText = stringResource(R.string.label_latest_weight)
            )
        )
    }
}
