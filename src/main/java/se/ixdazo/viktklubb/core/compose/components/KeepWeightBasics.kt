/*
 * Builds a Compose summary of weight-keeping figures from strings the caller has already
 * formatted; nothing is computed here. KeepWeightBasics uses a ConstraintLayout to place a
 * bordered card and a weight-delta block. The card, from WeightToHoldItem, holds the weight to
 * hold, a label and a BMI line. The delta block, from WeightDeltaItem, holds the delta value and a
 * warning text. A preview renders the whole layout with sample labels.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.transparent

@Composable
fun KeepWeightBasics(weightDeltaLabel: String, weightToHoldLabel: String, bmiLabel: String, modifier: Modifier) {

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Both references are created together because the delta item's constraints refer to the
        // card's reference.
        val (weightDelta, weightToHold) = createRefs()

        WeightDeltaItem(
            weightValue = weightDeltaLabel,
            modifier = Modifier.constrainAs(weightDelta) {
                start.linkTo(parent.start)
                // Sharing the card's top and ending at the card's start, with its start on the
                // parent start, centers the delta block horizontally in the space left of the
                // card.
                top.linkTo(weightToHold.top)
                end.linkTo(weightToHold.start)

            }
        )

        WeightToHoldItem(
            weightToHoldKg = weightToHoldLabel,
            bmiLabel = bmiLabel, modifier = Modifier.constrainAs(weightToHold) {
                // Linking start and end to the parent centers the card across the full width, so
                // the delta block only gets the space to its left.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        )
    }
}


@Composable
fun WeightDeltaItem(weightValue: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = weightValue,
            style = ThemeTextStyle.Title20(),
            modifier = Modifier.padding(top = 35.dp)
        )

        Underline()

        Text(
            text = stringResource(R.string.label_keep_weight_warning),
            style = ThemeTextStyle.Text14Medium(),
            modifier = Modifier.padding(top = Spacing.small)
        )
    }
}

@Composable
fun WeightToHoldItem(weightToHoldKg: String, bmiLabel: String, modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        // The card has a fixed 136 by 150 dp size, so its texts must fit that box. A transparent
        // background and zero elevation leave only the 4 dp white border visible.
        Card(
            shape = RoundedCornerShape(Dimens.cornerRadius20),
            backgroundColor = Colors.transparent(),
            border = BorderStroke(4.dp, color = Colors.coreWhite()),
            elevation = Dimens.cardZeroElevation,
            modifier = Modifier
                .height(136.dp)
                .width(150.dp)
        ) {
            Column(
                modifier = Modifier.padding(start = Spacing.large, top = Spacing.large)
            ) {
                Text(
                    text = weightToHoldKg,
                    style = ThemeTextStyle.Title35()
                )

                Underline(modifier = Modifier.padding(top = 4.dp))

                Text(
                    text = stringResource(id = R.string.label_weight_to_hold),
                    style = ThemeTextStyle.Text14Medium(),
                    modifier = Modifier.padding(top = Spacing.small)
                )

                // The BMI line has no top padding, so it sits directly under the label above it.
                Text(
                    text = bmiLabel,
                    style = ThemeTextStyle.Text14Medium()
                )
            }
        }
    }
}

@Preview
@Composable
fun KeepWeightBasicsPreview() {
    // The sample values show that units and the decimal comma come inside the strings the caller
    // passes in.
    KeepWeightBasics(
        weightDeltaLabel = "+5 kg",
        weightToHoldLabel = "78 kg",
        bmiLabel = "BMI 21,1",
        modifier = Modifier.padding(top = Spacing.XL)
    )
}
