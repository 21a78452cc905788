/*
 * Draws a vertical timeline of partial goals: a progress column on the left with one segment and
 * one marker per card, and the cards stacked on the right. The outer Row is measured at its
 * minimum intrinsic height, so the progress column's fillMaxHeight takes the height of the card
 * column. VerticalProgressBar sizes each segment from the cards' basicContentHeight and
 * extraContentHeight so that each marker sits beside its card. It needs at least two cards. Each
 * marker is a filled check circle if the goal is achieved and a hollow ring otherwise.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundTertiary
import se.ixdazo.viktklubb.core.compose.theme.progressBarCheckBackground
import se.ixdazo.viktklubb.core.compose.theme.progressBarCheckContent
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault
import se.ixdazo.viktklubb.core.compose.theme.transparent

val PartialGoalTimelineGoalMarkerSize = Dimens.size24
// Sizes written as (n - 0.06 * n) are scaled down by 6%.
val PartialGoalTimelineGoalMarkerBorderWidth = Dp((2 - 0.06 * 2).toFloat())
/**
 * The full size adds one border width, so with the 1.88dp border it is the marker size plus
 * 1.88dp; it offsets only the first segment.
 */
val PartialGoalTimelineGoalMarkerFullSize = PartialGoalTimelineGoalMarkerSize + PartialGoalTimelineGoalMarkerBorderWidth
val PartialGoalTimelineCardsVerticalDistance = Spacing.small

@Composable
fun PartialGoalsTimeline(model: PartialGoalsTimelineUIModel) {
    // IntrinsicSize.Min gives the bar column a height to fill; without it, fillMaxHeight inside
    // the Row would have no bounded height from the cards.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        VerticalProgressBar(model)
        SmallSpacingBox()
        Column(modifier = Modifier.weight(1f)) {
            model.cards.forEach {
                PartialGoalCard(it)
                // The gap follows every card, including the last, and VerticalProgressBar
                // subtracts half of it from each later segment.
                Spacer(Modifier.height(PartialGoalTimelineCardsVerticalDistance))
            }
        }
    }
}

@Composable
fun AchievedPartialGoalMarker() {
    Box(
        modifier = Modifier.size(PartialGoalTimelineGoalMarkerSize).background(Colors.progressBarCheckBackground(), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_rounded_16dp),
            contentDescription = "",
            modifier = Modifier.size(Dp((14 - 0.06 * 14).toFloat())),
            tint = Colors.progressBarCheckContent()
        )
    }
}

@Composable
fun PartialGoalMarker() {
    Box(
        modifier = Modifier
            .size(PartialGoalTimelineGoalMarkerSize)
            .border(PartialGoalTimelineGoalMarkerBorderWidth, Colors.progressBarBackgroundTertiary(), CircleShape)
    )
}

@Composable
private fun VerticalProgressBar(model: PartialGoalsTimelineUIModel) {
    val cardCount = model.cards.size
    // Zero or one card throws IllegalStateException during composition, so callers must pass at
    // least two cards.
    if (cardCount <= 1) error("There should be minimum of 2 cards in the partial goal timeline")

    Column(modifier = Modifier.fillMaxHeight()) {
        model.cards.forEachIndexed { index, card ->
            val prevCard = model.cards.getOrNull(index - 1)
            // Extra content of the previous card lengthens the segment leading to this marker; the
            // first card has no previous card and gets 0dp.
            val heightToNextMarker = prevCard?.extraContentHeight ?: Dp(0f)
            // Later segments span half the previous card plus half this card, plus the previous
            // card's extra height, minus half a marker and half the card gap.
            val totalHeight = when {
                // With a 80dp card and a 26dp full marker, the first segment is 40 - 13 = 27dp,
                // placing the first marker near the card's middle.
                index == 0 -> card.basicContentHeight / 2f - PartialGoalTimelineGoalMarkerFullSize / 2f
                else -> card.basicContentHeight / 2f + model.cards[index - 1].basicContentHeight / 2f - PartialGoalTimelineGoalMarkerSize / 2f - PartialGoalTimelineCardsVerticalDistance / 2f + heightToNextMarker
            }
            // The first segment is transparent, so the visible bar starts at the first marker.
            val progressColor = if (index == 0) Colors.transparent() else Colors.progressBarBackgroundTertiary()
            val markerColor = if (index == 0) Colors.transparent() else Colors.progressBarProgressDefault()

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(contentAlignment = Alignment.TopCenter) {
                    Spacer(
                        modifier = Modifier
                            .height(totalHeight)
                            .width(Dp((2 - 2 * 0.06).toFloat()))
                            .background(progressColor)
                    )
                    // The fill is drawn over the track from the top, with its length scaled by
                    // completionPercent: for example, 0.7 of a 60dp segment is 42dp. At 3.76dp it
                    // is twice the width of the 1.88dp track.
                    Spacer(
                        modifier = Modifier
                            .height(totalHeight * card.completionPercent)
                            .width(Dp((4 - 0.06 * 4).toFloat()))
                            .background(markerColor)
                    )
                }
                // The achieved flag alone picks the marker. completionPercent only affects the
                // fill drawn above the marker.
                if (card.achieved) {
                    AchievedPartialGoalMarker()
                } else {
                    PartialGoalMarker()
                }
            }
        }
    }
}

// PREVIEW -------------------------------------------------------------
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun PartialGoalsTimelinePreview() {
    ShipTheme {
        PartialGoalsTimeline(makePartialGoalsTimelineMock())
    }
}

/**
 * Four cards with mixed completion values, including an ongoing large card at 0%, feed the
 * preview.
 */
fun makePartialGoalsTimelineMock() =
    PartialGoalsTimelineUIModel(
        cards = listOf(
            mockProgramStartedPartialGoalCardModel(),
            mockFirstPartialGoalCardModel().copy(
                completionPercent = 0.7f
            ),
            mockSecondPartialGoalCardModel().copy(
                completionPercent = 0f,
                cardType = PartialGoalCardUIModel.CardType.ONGOING_GOAL_LARGE
            ),
            mockFinalPartialGoalCardModel()
        )
    )
