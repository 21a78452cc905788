/*
 * Draws one rounded card for a partial goal from a PartialGoalCardUIModel, with the card type
 * deciding whether the illustration is enabled, which text rows appear and what fills the space
 * below them. PartialGoalCard lays out the card and hands the completion fraction to
 * GoalProgressBar, which animates it. The model's optional fields decide whether the title,
 * remaining weight text and weight curve are shown. A date-pattern helper picks a short or
 * year-bearing format, and the mock builders return filled-in sample models.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import se.ixdazo.viktklubb.core.compose.components.SmallIllustration
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundSecondary
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType
import se.ixdazo.viktklubb.model.Date

// Card heights reduced by 6 %
val DefaultGoalCardHeight = (112 - (112 * 0.06)).dp
/**
 * The same 6 % cut as above gives 327.12 dp here (348 - 20.88), and 105.28 dp for the default
 * height (112 - 6.72).
 */
val OngoingGoalLargeCardHeight = (348 - (348 * 0.06)).dp

/**
 * The card's height is fixed by model.cardHeight, so the content has to fit inside it.
 */
@Composable
fun PartialGoalCard(
    model: PartialGoalCardUIModel,
    onGoalCardClicked: (() -> Unit)? = null
) {
    // Clip comes before background so that the fill follows the rounded corners rather than the
    // full rectangle.
    val baseModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Dimens.cornerRadius16))
        .background(Colors.backgroundLightSolid())
        .height(model.cardHeight)

    // With a null callback no clickable modifier is added, so the card neither reacts to taps nor
    // shows a ripple.
    val modifier = onGoalCardClicked?.let { baseModifier.clickable(onClick = onGoalCardClicked) } ?: baseModifier

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .padding(start = Spacing.large, end = Spacing.large)
    ) {
        // The large card limits its top row to the default card height, which leaves the rest of
        // the card for the curve or spacer below. Every other type lets the row fill the whole
        // card.
        val contentRowHeight = when (model.cardType) {
            CardType.ONGOING_GOAL_LARGE -> DefaultGoalCardHeight
            else -> model.cardHeight
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(contentRowHeight)
        ) {
            // This is a when expression over the enum with no else branch, so adding a CardType
            // constant will not compile until its icon state is chosen here.
            val iconEnabled = when (model.cardType) {
                CardType.ONGOING_GOAL_LARGE -> true
                CardType.STARTED_PROGRAM -> true
                CardType.UPCOMING_GOAL -> false
                CardType.ONGOING_GOAL -> true
                CardType.FINISHED_GOAL -> true
                CardType.PROGRAM_FINISH -> false
                CardType.PROGRAM_FINISHED -> true
                CardType.UNKNOWN -> false
            }
            SmallIllustration(model.illustrationResId, enabled = iconEnabled)

            SmallSpacingBox()
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The spacer belongs to the title, so it disappears together with the title when
                // titleText is null.
                if (model.titleText != null) {
                    Text(
                        text = model.titleText.toUpperCaseCurrentLocale(),
                        style = ThemeTextStyle.Text14SemiBold(),
                        color = Colors.textSecondary()
                    )
                    TinySpacingBox()
                }
                Text(
                    text = model.mainText,
                    style = ThemeTextStyle.Text16SemiBold()
                )
                TinySpacingBox()
                // A started-program card shows only the secondary text, with no progress bar and
                // no remaining-weight text.
                if (model.cardType == CardType.STARTED_PROGRAM) {
                    Text(
                        text = model.secondaryText,
                        style = ThemeTextStyle.Text14Medium()
                    )
                } else {
                    // Counting the spacer after the main text, ongoing goals get two tiny spacers
                    // above and two below the bar. Other cards get two spacers between the main
                    // text and the bottom row.
                    if (model.isOngoingGoal) {
                        TinySpacingBox()
                        GoalProgressBar(model.completionPercent)
                        TinySpacingBox()
                    }
                    TinySpacingBox()
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                    ) {
                        // weight(1f) gives the secondary text all leftover width, which pushes the
                        // remaining-weight text to the row's end edge.
                        Text(
                            text = model.secondaryText,
                            style = ThemeTextStyle.Text14Medium(),
                            modifier = Modifier.weight(1f)
                        )
                        if (model.remainingWeightText != null) {
                            Text(
                                color = Colors.textSecondary(),
                                text = model.remainingWeightText,
                                style = ThemeTextStyle.Text14Medium()
                            )
                        }
                    }
                }
            }
        }
        // A large card without curve data reserves the curve's graph height plus 40 dp as blank
        // space, so its layout keeps the same shape.
        if (model.weightCurveUIModel != null) {
            PartialGoalWeightCurve(model.weightCurveUIModel)
        } else if (model.cardType == CardType.ONGOING_GOAL_LARGE) {
            Spacer(
                Modifier
                    .height(OngoingPartialGoalWeightCurveGraphHeight + 40.dp)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun GoalProgressBar(progress: Float) {
    // Because remember starts the Animatable at the first progress value, the first composition
    // shows the bar already at that value instead of animating up from zero.
    val progressAnim = remember { Animatable(progress) }
    // Each new progress value restarts this effect, which cancels a running animation and animates
    // on from the bar's current value.
    LaunchedEffect(progress) {
        progressAnim.animateTo(
            targetValue = progress,
            animationSpec = tween(
                durationMillis = (500 * abs(progress)).toInt(),
                easing = FastOutLinearInEasing
            )
        )
    }
    LinearProgressIndicator(
        progress = progressAnim.value,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size8)
            .clip(RoundedCornerShape(Dimens.cornerRadius10)),
        color = Colors.progressBarProgressDefault(),
        backgroundColor = Colors.progressBarBackgroundSecondary()
    )
}

/**
 * Dates within the current year leave the year out, giving "d MMM", while other dates give "d MMM
 * yyyy".
 */
fun getPartialGoalCardDatePattern(date: Date): String = if (date.isWithinCurrentYear()) "d MMM" else "d MMM yyyy"

/**
 * Any field not passed here takes the model's own default value.
 */
fun mockProgramStartedPartialGoalCardModel() = PartialGoalCardUIModel(
    completionPercent = 1f,
    mainText = "Program started",
    secondaryText = "2 jan 2024",
    cardType = CardType.STARTED_PROGRAM
)

fun mockFirstPartialGoalCardModel() = PartialGoalCardUIModel(
    completionPercent = 1f,
    titleText = "Partial goal 1/3",
    mainText = "91,4 kg (-3 kg)",
    secondaryText = "Reached 17 apr"
)

/**
 * The progress bar for 0.2 only appears if the model's isOngoingGoal is true for this type.
 */
fun mockSecondPartialGoalCardModel() = PartialGoalCardUIModel(
    completionPercent = 0.2f,
    titleText = "Next partial goal",
    mainText = "89 kg (-2,4 kg)",
    secondaryText = "Until 13 okt",
    remainingWeightText = "1,8 kg left"
)

/**
 * PROGRAM_FINISHED shows an enabled illustration. With no curve model and a type other than
 * ONGOING_GOAL_LARGE, no space is reserved below the text.
 */
fun mockFinalPartialGoalCardModel() = PartialGoalCardUIModel(
    completionPercent = 0f,
    titleText = "Goal weight",
    mainText = "89 kg (total -8 kg)",
    secondaryText = "Until 13 okt",
    remainingWeightText = "1,8 kg left",
    cardType = CardType.PROGRAM_FINISHED,
)
