/*
 * Renders a rounded, tappable steps summary card: a header, a weekly steps comparison and, when
 * the model has one, a distance comparison below a divider. StepsCard reads only from
 * StepsCardUIModel. makeStepsCardUIModelMock fills both comparisons, so the preview shows the full
 * card including the divider.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparison
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel

@Composable
fun StepsCard(
    model: StepsCardUIModel,
    onCardClicked: () -> Unit = {},
) {
    // Clip comes before background so the fill takes the rounded shape. Clickable comes before
    // padding so the whole card, padding included, reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(Colors.backgroundLightSolid())
            .clickable { onCardClicked() }
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClickableCardHeader(text = stringResource(R.string.label_steps))

        LargeSpacingBox()

        LeftRightComparison(model = model.stepsWeeklyComparison)

        // A null distance comparison skips the spacing, divider and second row, so the card ends
        // right after the steps comparison.
        model.distanceWeeklyComparison?.let { distanceWeeklyComparison ->
            XLSpacingBox()
            Divider()
            LargeSpacingBox()
            LeftRightComparison(model = distanceWeeklyComparison)
        }
    }
}

@Preview
@Composable
private fun StepsCardPreview() {
    ShipTheme {
        StepsCard(makeStepsCardUIModelMock())
    }
}

/**
 * Sample data for previews; the first argument is the steps comparison and the second the distance
 * comparison, which is non-null so the lower section is shown.
 */
fun makeStepsCardUIModelMock() = StepsCardUIModel(
    LeftRightComparisonUIModel(
        leftTitle = "Weeks average",
        leftBigText = "1234",
        leftSmallText = "steps/day",
        rightTitle = "Average 4 weeks",
        rightBigText = "10000",
        rightSmallText = "steps/week",
    ),
    LeftRightComparisonUIModel(
        leftTitle = "Weeks average",
        leftBigText = "5,2",
        leftSmallText = "km/day",
        rightTitle = "Average 4 weeks",
        rightBigText = "2,4",
        rightSmallText = "km/day"
    )

)
