/*
 * Renders one challenge step as a Material 3 card. ChallengeStepCard chooses the container colour
 * and whether the card takes taps, then hands the inner layout to CardContent. CardContent shows
 * the title, the completion marker from CompletedStatusIcon, an optional description and an
 * optional story row. The step model is only read; a tap passes the step's ChallengeStep up to the
 * caller's callback. The mock builders at the end feed the previews.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp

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
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepUIModel
import se.ixdazo.viktklubb.features.challenges.model.StoryId

@Composable
fun ChallengeStepCard(step: ChallengeStepUIModel, onStepTapped: ((ChallengeStep) -> Unit)? = null) {
    val cardShape = RoundedCornerShape(Dimens.cornerRadius20)
    // The solid background is used when the step has a story or is in any state other than
    // INACTIVE. Only an inactive step without a story gets the translucent one. For example, an
    // INACTIVE step with hasStory true still gets the solid background.
    val color = if(step.hasStory || step.stepState != ChallengeStepState.INACTIVE) {
        Colors.backgroundLightSolid()
    }
    else Colors.backgroundLightTranslucent()
    val cardColors = CardDefaults.cardColors(containerColor = color)
    // With a null callback the plain Card overload is used, with no onClick and no clickable
    // elevation, so the card ignores taps. Both branches share the shape, colours and content, so
    // they differ only in click handling and the elevation modifier.
    if (onStepTapped != null) {
        Card(
            onClick = { onStepTapped(step.challengeStep) },
            modifier = Modifier.clickableCardElevation(),
            shape = cardShape,
            colors = cardColors
        ) {
            CardContent(step)
        }
    } else {
        Card(
            shape = cardShape,
            colors = cardColors
        ) {
            CardContent(step)
        }
    }
}

@Composable
private fun CardContent(step: ChallengeStepUIModel) {
    Column(
        modifier = Modifier.padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (step.description.isBlank() && step.hasStory.not()) Alignment.CenterVertically else Alignment.Top
        ) {
            Text(
                text = step.name,
                modifier = Modifier.weight(1f),
                color = if(step.stepState == ChallengeStepState.INACTIVE) Colors.textSecondary() else Colors.textPrimary(),
                style = ThemeTextStyle.Title18()
            )
            SmallSpacingBox()
            CompletedStatusIcon(step.completed)
        }
        // A blank description, including one made only of whitespace, is skipped entirely rather
        // than drawn as an empty text line.
        if (step.description.isNotBlank()) {
            Text(
                text = step.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = Spacing.XXL),
                style = ThemeTextStyle.Text16Regular()
            )
        }

        // The story row appears only when the wrapped ChallengeStep has a storyId. It has no click
        // handler of its own, so a tap on it goes to the card.
        if(step.challengeStep.storyId != null) {
            SmallSpacingBox()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_story_run_24dp),
                    tint = Colors.textButtonContentsDefault(),
                    contentDescription = "Run story",
                    modifier = Modifier.size(Dimens.size24)
                )
                SmallSpacingBox()
                Text(
                    text = stringResource(R.string.action_show_more),
                    color = Colors.textButtonContentsDefault(),
                    style = ThemeTextStyle.Text14SemiBold()
                )
            }
        }
    }
}

/**
 * Draws a filled logged-status icon when completed is true and otherwise an empty circle outline
 * of the same size, so the title row keeps the same layout in both cases.
 */
@Composable
fun CompletedStatusIcon(completed: Boolean) {
    // Sizes are shrunk by 6% from their nominal values
    val size = (32 - 32 * 0.06).dp
    // The 6% shrink gives a 30.08 dp square (32 − 1.92).
    if (completed) {
        Icon(
            painter = painterResource(R.drawable.ic_logged_status_32dp),
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = Colors.loggedStatusIconLoggedBackground()
        )
    } else {
        // The outline width takes the same 6% shrink, 2 − 0.12 = 1.88 dp, on the 30.08 dp circle.
        Box(
            modifier = Modifier
                .size(size)
                .border(
                    width = (2 - 2 * 0.06).dp,
                    shape = CircleShape,
                    color = Colors.actionIconDisabled()
                )
        )
    }
}

/**
 * Preview data: a COMPLETED step with a description. Its ChallengeStep has no storyId, so the
 * story row stays hidden.
 */
private fun stepUIDataMock() = ChallengeStepUIModel(
    challengeStep = challengeStepMock(),
    name = "Vektprogram startet",
    description = "Nothing logged. Go back to monday in logbook and log a meal.",
    stepState = ChallengeStepState.COMPLETED
)

/**
 * Builds a ChallengeStep from positional arguments. Only the event and the story id can be
 * changed; passing a non-null storyId makes CardContent show the story row.
 */
fun challengeStepMock(stepEvent: ChallengeStepEvent = ChallengeStepEvent.WEIGHT_PLAN_STARTED, storyId: StoryId? = null) = ChallengeStep(
    stepEvent,
    0,
    storyId,
    true,
    1
)

@Preview(showBackground = true)
@Composable
private fun StepWithDescriptionCardPreview() {
    ShipTheme {
        // No callback is passed, so this preview shows the non-clickable card.
        ChallengeStepCard(step = stepUIDataMock())
    }
}

@Preview(showBackground = true)
@Composable
private fun CompletedStepWithDescriptionCardPreview() {
    ShipTheme {
        // Only the description text differs from the base mock, since the mock is already
        // COMPLETED.
        ChallengeStepCard(
            step = stepUIDataMock().copy(
                description = "Here's how to get started",
                stepState = ChallengeStepState.COMPLETED
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CompletedStepCardPreview() {
    ShipTheme {
        ChallengeStepCard(
            step = stepUIDataMock().copy(
                stepState = ChallengeStepState.COMPLETED
            )
        )
        // The second card is wrapped in a nested ShipTheme(true), so one preview shows the same
        // step under both theme settings.
        ShipTheme(true) {
            ChallengeStepCard(
                step = stepUIDataMock().copy(
                    stepState = ChallengeStepState.COMPLETED
                )
            )
        }
    }
}
