/*
 * Draws a two-step vertical goal timeline: a narrow progress bar on the left and two partial-goal
 * cards stacked on the right. The Row is sized to its minimum intrinsic height, so the cards'
 * column sets the height, and the progress bar stretches its weighted parts to match.
 * VerticalProgressBar stacks three layers in one Box: a thin background line, a column of the two
 * goal markers, and a thicker progress line. All of their heights come from the two cards'
 * cardHeight values and the shared marker and spacing constants. Changing a card height or one of
 * those constants moves every layer together only if all the formulas stay in step.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel
import se.ixdazo.viktklubb.features.user.partialgoals.mockFirstPartialGoalCardModel
import se.ixdazo.viktklubb.features.user.partialgoals.mockSecondPartialGoalCardModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundTertiary
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.features.user.partialgoals.AchievedPartialGoalMarker
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCard
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.FINISHED_GOAL
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.ONGOING_GOAL
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.PROGRAM_FINISH
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.PROGRAM_FINISHED
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType.STARTED_PROGRAM
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalMarker
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalTimelineCardsVerticalDistance
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalTimelineGoalMarkerBorderWidth
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalTimelineGoalMarkerSize

/**
 * Holds what the timeline needs: the fill level of the segment between the two markers, plus the
 * upper and lower card models.
 */
data class OngoingPartialGoalTimeline(
    val ongoingGoalProgress: Float,
    val firstCardModel: PartialGoalCardUIModel,
    val secondCardModel: PartialGoalCardUIModel
) {
    companion object {
        /**
         * Builds a sample timeline with a third of the middle segment filled, using the shared
         * mock card models.
         */
        fun mock() = OngoingPartialGoalTimeline(
            0.33f,
            mockFirstPartialGoalCardModel(),
            mockSecondPartialGoalCardModel()
        )
    }
}

/**
 * Composable function that displays a vertical timeline for partial goals.
 *
 * This composable creates a timeline with cards representing
 * the start and end points of a partial goal. It includes a progress bar that
 * indicates the user's progress towards the goal and markers to denote the
 * achievement status of each point.
 *
 * @param uiModel The [OngoingPartialGoalTimeline] model containing all
 * the necessary information to render the timeline, including card models and
 * progress.
 * @param onGoalCardClicked A callback lambda that is invoked when a partial
 * goal card is clicked, providing an opportunity to handle the click event.
 */
@Composable
internal fun OngoingPartialGoalTimeline(
    uiModel: OngoingPartialGoalTimeline,
    onGoalCardClicked: () -> Unit = { }
) {
    // IntrinsicSize.Min fixes the row height to what its children need at minimum, so the progress
    // bar's fillMaxHeight and weight modifiers resolve against the cards' height rather than an
    // unbounded one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Kept to the left of the cards; its internal spacers assume the cards' vertical layout
        // below.
        VerticalProgressBar(timeline = uiModel)
        SmallSpacingBox()
        // Takes all remaining width after the progress bar and the small spacer.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both cards receive the same callback, so a click on either one triggers identical
            // handling.
            PartialGoalCard(uiModel.firstCardModel, onGoalCardClicked)
            // This same distance is part of the progress line's middle-segment height, so the gap
            // between cards and that segment must use one value.
            Spacer(modifier = Modifier.height(height = PartialGoalTimelineCardsVerticalDistance))
            PartialGoalCard(uiModel.secondCardModel, onGoalCardClicked)
        }
    }
}

/**
 * Paints three overlapping layers whose offsets are derived from the two card heights, so the
 * markers and line segments sit beside the cards.
 */
@Composable
private fun VerticalProgressBar(
    timeline: OngoingPartialGoalTimeline
) {
    // When the first card is STARTED_PROGRAM, the segment above the first marker becomes
    // invisible. The middle fill below ignores this colour and always uses the default progress
    // colour.
    val progressColor: Color = if (timeline.firstCardModel.cardType == STARTED_PROGRAM) {
        Colors.transparent()
    } else {
        Colors.progressBarProgressDefault()
    }

    // Thin grey track that runs from just below the first card's midpoint down to near the second
    // card's midpoint; it is drawn first, so the other layers cover it.
    @Composable
    fun ProgressBackgroundLine(timeline: OngoingPartialGoalTimeline) {
        Column(
            modifier = Modifier.width(width = PartialGoalTimelineGoalMarkerSize),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Offsets the track start by half the first card plus half a marker, so it begins
            // below the first marker's centre rather than above the first card.
            Spacer(
                modifier = Modifier.height(
                    height = timeline.firstCardModel.cardHeight / 2f +
                        PartialGoalTimelineGoalMarkerSize / 2f
                )
            )
            // The weight lets the track fill whatever height the two fixed spacers leave. Its
            // width works out to 2 − 0.12 = 1.88 dp.
            Box(
                modifier = Modifier
                    .background(color = Colors.progressBarBackgroundTertiary())
                    .width(width = 2.dp - 0.06 * 2.dp)
                    .weight(weight = 1f)
            )
            // Stops the track half a marker, minus one border width, below the second card's
            // midpoint.
            Spacer(
                modifier = Modifier.height(
                    height = timeline.secondCardModel.cardHeight / 2f +
                        PartialGoalTimelineGoalMarkerSize / 2f -
                        PartialGoalTimelineGoalMarkerBorderWidth
                )
            )
        }
    }

    // Coloured line drawn over the track: a top segment ending just above the first marker, a gap
    // the height of the marker, then a middle segment filled from the top by the progress
    // fraction.
    @Composable
    fun ProgressLine(
        progressColor: Color,
        timeline: OngoingPartialGoalTimeline,
        progress: Float
    ) {
        Column(
            modifier = Modifier.width(width = PartialGoalTimelineGoalMarkerSize),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Works out to 4 − 0.24 = 3.76 dp, twice the track width.
            val progressLineWidth = 4.dp - 0.06 * 4.dp

            // box 1 is space above 1st timeline marker
            Box(
                modifier = Modifier
                    .background(color = progressColor)
                    .width(width = progressLineWidth)
                    .height(
                        height = timeline.firstCardModel.cardHeight / 2f -
                            PartialGoalTimelineGoalMarkerSize / 2f -
                            PartialGoalTimelineGoalMarkerBorderWidth
                    )
            )
            // Leaves an empty gap the height of a marker, so the progress line does not paint
            // across the first marker.
            Spacer(modifier = Modifier.height(height = PartialGoalTimelineGoalMarkerSize))
            // box 2 covers the middle area, with its bottom
            // right above the 2nd timeline marker
            Column(
                modifier = Modifier
                    .width(width = progressLineWidth)
                    .height(
                        height = timeline.firstCardModel.cardHeight / 2f +
                            timeline.secondCardModel.cardHeight / 2f +
                            PartialGoalTimelineCardsVerticalDistance -
                            PartialGoalTimelineGoalMarkerSize +
                            PartialGoalTimelineGoalMarkerBorderWidth * 2
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Because the parent column arranges from the top, the fill grows downward. For
                // example, a progress of 0.33 colours the upper third of the middle segment, 0f
                // shows nothing, and 1f fills it completely.
                Box(
                    modifier = Modifier
                        .background(color = Colors.progressBarProgressDefault())
                        .width(width = progressLineWidth)
                        .fillMaxHeight(fraction = progress)
                )
            }
        }
    }

    // Later children draw over earlier ones: the track, then the markers, then the progress line
    // on top.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        ProgressBackgroundLine(timeline = timeline)
        // The leading weighted spacer takes all leftover height and pushes the markers to the
        // bottom. Their positions are therefore set by the fixed spacers measured from the bottom
        // edge.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(weight = 1f))
            // The upper marker is always shown as achieved, whatever the first card's type.
            AchievedPartialGoalMarker()
            Spacer(
                modifier = Modifier.height(
                    height = timeline.firstCardModel.cardHeight / 2f +
                        timeline.secondCardModel.cardHeight / 2f -
                        PartialGoalTimelineGoalMarkerSize / 2f
                )
            )
            // Only the lower marker reflects state: the achieved variant when
            // secondCardModel.achieved is true, otherwise the plain marker.
            if (timeline.secondCardModel.achieved) {
                AchievedPartialGoalMarker()
            } else {
                PartialGoalMarker()
            }
            // Places the lower marker so its bottom sits half a card, minus half a marker and one
            // border width, above the bottom edge.
            Spacer(
                modifier = Modifier.height(
                    height = timeline.secondCardModel.cardHeight / 2f -
                        PartialGoalTimelineGoalMarkerSize / 2f -
                        PartialGoalTimelineGoalMarkerBorderWidth
                )
            )
        }
        ProgressLine(
            progressColor = progressColor,
            timeline = timeline,
            progress = timeline.ongoingGoalProgress
        )
    }
}

/**
 * Shows the STARTED_PROGRAM case: the top segment is transparent and progress 0f leaves the middle
 * segment unfilled.
 */
@Preview(
    name = "01. Timeline with cards of created and started program",
    showBackground = true
)
@Composable
private fun PartialGoalVerticalTimelineFirstPreview() {
    ShipTheme {
        OngoingPartialGoalTimeline(
            uiModel = OngoingPartialGoalTimeline(
                firstCardModel = PartialGoalCardUIModel(
                    mainText = "Program created",
                    secondaryText = "Started: jun 12, 2024",
                    cardType = STARTED_PROGRAM
                ),
                secondCardModel = PartialGoalCardUIModel(
                    mainText = "Program started",
                    secondaryText = "Started: jun 22, 2024",
                    cardType = STARTED_PROGRAM
                ),
                ongoingGoalProgress = 0f
            )
        )
    }
}

/**
 * Shows a FINISHED_GOAL first card, so the top segment uses the default colour, with the middle
 * segment filled a third of the way down.
 */
@Preview(
    name = "02. Timeline with cards 1st goal achieved and active 2nd goal ",
    showBackground = true
)
@Composable
private fun PartialGoalVerticalTimelinePreview() {
    ShipTheme {
        OngoingPartialGoalTimeline(
            uiModel = OngoingPartialGoalTimeline(
                firstCardModel = PartialGoalCardUIModel(
                    mainText = "First goal",
                    secondaryText = "Achieved",
                    cardType = FINISHED_GOAL
                ),
                secondCardModel = PartialGoalCardUIModel(
                    mainText = "Second goal",
                    secondaryText = "Expected jul 26",
                    cardType = ONGOING_GOAL
                ),
                ongoingGoalProgress = 0.33f
            )
        )
    }
}

/**
 * Shows a finished goal followed by the PROGRAM_FINISH card, with two thirds of the middle segment
 * filled.
 */
@Preview(
    name = "03. Timeline with case of final goal achieved and goal ahead",
    showBackground = true
)
@Composable
private fun PartialGoalVerticalTimelineFinalPreview() {
    ShipTheme {
        OngoingPartialGoalTimeline(
            uiModel = OngoingPartialGoalTimeline(
                firstCardModel = PartialGoalCardUIModel(
                    mainText = "Ongoing goal",
                    secondaryText = "Achieved",
                    cardType = FINISHED_GOAL
                ),
                secondCardModel = PartialGoalCardUIModel(
                    mainText = "Your weight goal",
                    secondaryText = "Expected jul 31",
                    cardType = PROGRAM_FINISH
                ),
                ongoingGoalProgress = 0.66f
            )
        )
    }
}

/**
 * Shows a progress of 1f, so the middle segment is fully coloured down to the second marker.
 */
@Preview(
    name = "04. Timeline with all goals achieved and program finished",
    showBackground = true
)
@Composable
private fun PartialGoalVerticalTimelineFinishedPreview() {
    ShipTheme {
        OngoingPartialGoalTimeline(
            uiModel = OngoingPartialGoalTimeline(
                firstCardModel = PartialGoalCardUIModel(
                    mainText = "Your weight goal",
                    secondaryText = "Achieved",
                    cardType = FINISHED_GOAL
                ),
                secondCardModel = PartialGoalCardUIModel(
                    mainText = "Program finished",
                    secondaryText = "jul 31, 2024",
                    cardType = PROGRAM_FINISHED
                ),
                ongoingGoalProgress = 1f
            )
        )
    }
}
