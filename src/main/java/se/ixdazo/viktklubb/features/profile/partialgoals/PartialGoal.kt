/*
 * Models an intermediate weight goal and draws it as a card in a vertical list of goals. The data
 * class carries a goal's name, description, marker drawable, accent color, opacity and end-date
 * label. The card composable lays out a marker image on the left and a white card on the right,
 * holding the texts and a thin accent-colored strip on its right edge. The alpha value fades the
 * card, so a goal can be shown dimmed.
 */
package se.ixdazo.viktklubb.features.profile.partialgoals

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import se.ixdazo.viktklubb.core.compose.theme.Spacing
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml

@Keep
data class PartialGoal(
    val goalName: String,
    val goalDescription: String,
    val markerImage: Int,
    val accentColor: Color,
    val alpha: Float,
    val endDateLabel: String,
)

/**
 * Takes plain values rather than a PartialGoal, so the caller chooses which fields feed each
 * argument; markerImage must be a drawable resource id.
 */
@Composable
fun PartialGoalCard(
    goalName: String,
    goalDescription: String,
    goalDate: String,
    @DrawableRes markerImage: Int,
    accentColor: Color,
    alpha: Float
) {

    Row(
        modifier = Modifier.padding(top = Spacing.small, bottom = Spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 14 dp padding sits inside the 64 by 74 dp box, leaving a 36 by 46 dp area for the
        // marker itself.
        Image(
            painter = painterResource(markerImage),
            contentDescription = "Marker view",
            modifier = Modifier
                .width(64.dp)
                .height(74.dp)
                .padding(14.dp),
        )
        // Alpha on the card fades everything inside it. Name and description also carry their own
        // alpha, so the two stack: with alpha 0.5 those texts end at 0.25 while the date stays at
        // 0.5.
        Card(
            modifier = Modifier
                .padding(end = Spacing.small)
                .alpha(alpha = alpha)
                .fillMaxWidth(),
            shape = RoundedCornerShape(Spacing.cardCornerRadius),
            backgroundColor = Color.White,
            elevation = Spacing.cardElevation,

        ) {
            // Min intrinsic height makes the row as tall as the text column, which lets the accent
            // strip's fillMaxHeight match that height instead of stretching without limit.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // A weight of 1 gives the texts all the width the 7 dp strip does not use.
                Column(
                    modifier = Modifier
                        .padding(start = Spacing.medium, top = Spacing.small, bottom = Spacing.small)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Uppercasing follows the device's default locale, so the result can differ
                    // between languages.
                    Text(
                        text = goalName.uppercase(Locale.getDefault()),
                        modifier = Modifier.alpha(alpha = alpha),
                        style = ThemeTextStyle.Section()
                    )
                    // The description is parsed as HTML into styled text, so markup in it is
                    // rendered and not shown as literal tags.
                    Text(
                        text = goalDescription.annotatedStringFromHtml(),
                        modifier = Modifier.alpha(alpha = alpha),
                        style = ThemeTextStyle.Text16Regular()
                    )
                    Text(
                        text = goalDate,
                        style = ThemeTextStyle.Text14Regular()
                    )
                }

                // The strip fills the card's height and shows the goal's accent color along its
                // right edge.
                Box(
                    modifier = Modifier
                        .background(accentColor)
                        .width(7.dp)
                        .fillMaxHeight()
                )
            }
        }
    }
}
