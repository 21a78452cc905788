/*
 * Renders one challenge step as a Material 3 card. The card shows the step name with a completion
 * marker, an optional description, and a "show more" row when the step has a story.
 * ChallengeStepCard picks the background colour and whether the card is clickable, then hands the
 * same model to CardContent, which calls CompletedStatusIcon for the marker. The previews build
 * their models from the two mock helpers at the end.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.clickableCardElevation
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDisabled
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.loggedStatusIconLoggedBackground
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepUIModel
import se.ixdazo.viktklubb.features.challenges.model.StoryId

/**
 * The caller decides interactivity: with a callback the card reports taps, and without one it is
 * display-only. The callback receives the underlying ChallengeStep, not the UI model.
 */
@Composable
fun ChallengeStepCard(
    step: ChallengeStepUIModel,
    onStepTapped: ((ChallengeStep) -> Unit)? = null,
) {
    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    // The background depends only on hasStory. The show-more row below is gated on
    // challengeStep.storyId instead, so the two checks are separate.
    val backgroundColor = if (step.hasStory) {
        Colors.backgroundLightSolid()
    } else {
        Colors.backgroundLightTranslucent()
    }

    val colors = CardDefaults.cardColors(containerColor = backgroundColor)

    // The onClick overload of Card is used only when there is a callback. This avoids giving a
    // display-only card click handling and the elevation from clickableCardElevation.
    if (onStepTapped != null) {
        val modifier = Modifier.clickableCardElevation()
        Card(
            onClick = { onStepTapped(step.challengeStep) },
            modifier = modifier,
            shape = shape,
            colors = colors,
        ) { CardContent(step) }
    } else {
        Card(
            shape = shape,
            colors = colors,
        ) { CardContent(step) }
    }
}

/**
 * Lays out the card body top to bottom inside large padding: a title row, then the description,
 * then the story link.
 */
@Composable
private fun CardContent(step: ChallengeStepUIModel) {
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title all the width left after the spacer and status icon, so
            // long names wrap instead of pushing the icon off the card.
            Text(
                text = step.name,
                modifier = Modifier.weight(1f),
                style = ThemeTextStyle.Title18(),
            )
            SmallSpacingBox()
            CompletedStatusIcon(step.completed)
        }
        // Empty or whitespace-only descriptions are skipped entirely rather than leaving an empty
        // text line.
        if (step.description.isNotBlank()) {
            Text(
                text = step.description,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16Regular(),
            )
        }
        // When storyId is non-null, an icon and the show-more label appear under a small spacer.
        // The row itself has no click handler, so only the card's own onClick reacts to taps.
        if (step.challengeStep.storyId != null) {
            SmallSpacingBox()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_story_run_24dp),
                    contentDescription = "Run story",
                    modifier = Modifier.size(Dimens.size24),
                    tint = Colors.textButtonContentsDefault(),
                )
                SmallSpacingBox()
                Text(
                    text = stringResource(R.string.action_show_more),
                    color = Colors.textButtonContentsDefault(),
                    style = ThemeTextStyle.Text14SemiBold(),
                )
            }
        }
    }
}

/**
 * Both branches use the same size, so switching between completed and not completed does not
 * change the row's height or the title's width.
 */
@Composable
fun CompletedStatusIcon(completed: Boolean) {
    // 32dp shrunk by 6%
    val size: Dp = Dp((32 - 32 * 0.06).toFloat())

    // The size works out to 32 - 1.92 = 30.08 dp. Completed steps get a tinted filled icon with no
    // content description.
    if (completed) {
        Icon(
            painter = painterResource(R.drawable.ic_logged_status_32dp),
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = Colors.loggedStatusIconLoggedBackground(),
        )
    } else {
        // Incomplete steps show a hollow circle instead. Its border is shrunk by the same 6%: 2 -
        // 0.12 = 1.88 dp.
        Box(
            modifier = Modifier
                .size(size)
                .border(
                    width = Dp((2 - 0.06 * 2).toFloat()),
                    color = Colors.actionIconDisabled(),
                    shape = CircleShape,
                ),
        )
    }
}

/**
 * No preview passes onStepTapped, so every preview renders the non-clickable card.
 */
@Preview
@Composable
private fun StepWithDescriptionCardPreview() {
    ShipTheme {
        // The mock has no storyId, so this preview shows no show-more row.
        ChallengeStepCard(step = stepUIDataMock())
    }
}

@Preview
@Composable
private fun CompletedStepWithDescriptionCardPreview() {
    ShipTheme {
        ChallengeStepCard(
            step = ChallengeStepUIModel(
                challengeStep = challengeStepMock(
                    stepEvent = ChallengeStepEvent.WEIGHT_PLAN_STARTED,
                    storyId = StoryId.LOG_MEAL_SE,
                ),
                name = "Vektprogram startet",
                description = "Nu startar vi! Läs mer om hur du goda minnen och analysera ditt mat- och dryckesintag genom viktdagbok.",
                stepState = ChallengeStepState.ONGOING,
            ),
        )
    }
}

/**
 * The COMPLETED state is set through copy, so this preview shows the filled status icon.
 */
@Preview
@Composable
private fun CompletedStepCardPreview() {
    ShipTheme {
        ChallengeStepCard(
            step = ChallengeStepUIModel(
                challengeStep = challengeStepMock(
                    stepEvent = ChallengeStepEvent.WEIGHT_PLAN_STARTED,
                    storyId = StoryId.LOG_MEAL_SE,
                ),
                name = "Vektprogram startet",
                stepState = ChallengeStepState.ONGOING,
            ).copy(stepState = ChallengeStepState.COMPLETED),
        )
    }
}

/**
 * Shared preview model: an ongoing step with a non-blank description and the default mock step
 * with no story.
 */
private fun stepUIDataMock(): ChallengeStepUIModel = ChallengeStepUIModel(
    challengeStep = challengeStepMock(),
    name = "Vektprogram startet",
    description = "N\u00e5 er du i gang med livsstilsendring!",
    stepState = ChallengeStepState.ONGOING,
)

/**
 * Every mock step is the first, once a day, done once. Only the event and storyId can be varied.
 */
fun challengeStepMock(
    stepEvent: ChallengeStepEvent = ChallengeStepEvent.WEIGHT_PLAN_STARTED,
    storyId: StoryId? = null,
) = ChallengeStep(
    stepEvent,
    0,
    storyId,
    true,
    1,
)
