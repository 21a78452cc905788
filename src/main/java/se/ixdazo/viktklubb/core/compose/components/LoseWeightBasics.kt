/*
 * Draws a weight-loss summary row: a bordered card with the weight to lose sits centred at the
 * top, with a start-weight column on its left and a target-weight column on its right.
 * LoseWeightBasics places the three pieces with ConstraintLayout. WeightWithBmiItem and WeightItem
 * only draw their content and get their position from the modifier they are given. Every value
 * arrives as a preformatted string, so no number or unit formatting happens here.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun LoseWeightBasics(
    startWeight: String,
    startBmiLabel: String,
    weightToLoseLabel: String,
    targetWeight: String,
    targetBmiLabel: String,
    modifier: Modifier,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // The middle card is the anchor: both side columns are constrained to its edges and its
        // top, so moving or resizing the card moves them too.
        val (startWeightRef, weightToLoseRef, targetWeightRef) = createRefs()

        WeightWithBmiItem(
            startWeight,
            stringResource(R.string.label_starting_weight),
            startBmiLabel,
            modifier = Modifier
                .constrainAs(startWeightRef) {
                    // Linking the start to the parent start and the end to the card's start
                    // centres this column in the gap left of the card. Linking its top to the
                    // card's top puts both at the same height.
                    start.linkTo(parent.start)
                    end.linkTo(weightToLoseRef.start)
                    top.linkTo(weightToLoseRef.top)
                }
        )
        WeightItem(
            weightToLoseLabel,
            modifier = Modifier
                .constrainAs(weightToLoseRef) {
                    // Linking to both parent edges centres the card horizontally. It is the only
                    // item tied vertically to the parent, so the whole row hangs from its top.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )
        WeightWithBmiItem(
            targetWeight,
            stringResource(R.string.label_target_weight),
            targetBmiLabel,
            modifier = Modifier
                .constrainAs(targetWeightRef) {
                    // This mirrors the start column and centres it in the gap right of the card.
                    start.linkTo(weightToLoseRef.end)
                    end.linkTo(parent.end)
                    top.linkTo(weightToLoseRef.top)
                }
        )
    }
}

@Composable
fun WeightWithBmiItem(
    weightValue: String,
    weightTypeLabel: String,
    bmiLabel: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The side columns start at the card's top, so this 35 dp padding pushes the value down
        // toward the card's content. Changing the card's height or padding may need this number
        // changed to keep them lined up.
        Text(
            text = weightValue,
            modifier = Modifier
                .padding(top = 35.dp),
            style = ThemeTextStyle.Title20()
        )
        Underline()
        Text(
            text = weightTypeLabel,
            modifier = Modifier
                .padding(top = Spacing.small),
            style = ThemeTextStyle.Text14Medium()
        )
        // There is no top padding here, so the BMI line sits directly under the weight-type label.
        Text(
            text = bmiLabel,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
fun WeightItem(
    weightToLoseKg: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card has a fixed 150 by 126 dp size and a transparent background. Only its 4 dp
        // white border is drawn, so the content behind it shows through.
        Card(
            modifier = Modifier
                .height(126.dp)
                .width(150.dp),
            shape = RoundedCornerShape(Dimens.cornerRadius20),
            backgroundColor = Colors.transparent(),
            border = BorderStroke(4.dp, Colors.coreWhite()),
            elevation = Dimens.cardZeroElevation
        ) {
            // Padding is set only at the start and top, so the content is anchored to the card's
            // top-left corner rather than centred.
            Column(
                modifier = Modifier
                    .padding(
                        start = Spacing.large,
                        top = Spacing.large
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = weightToLoseKg,
                    style = ThemeTextStyle.Title35()
                )
                Underline()
                // Unlike the side columns, this label comes from resources rather than from a
                // parameter.
                Text(
                    text = stringResource(R.string.label_weight_to_lose),
                    modifier = Modifier
                        .padding(top = Spacing.small),
                    style = ThemeTextStyle.Text14Medium()
                )
            }
        }
    }
}

@Preview
@Composable
fun LoseWeightCardPreview() {

    // The sample strings use comma decimals and appear exactly as written, because nothing here
    // parses them.
    LoseWeightBasics(
        "107,0",
        "BMI 27,5",
        "15 kg",
        "92,0",
        "BMI 21",
        modifier = Modifier.padding(top = Spacing.XL)
    )
}
