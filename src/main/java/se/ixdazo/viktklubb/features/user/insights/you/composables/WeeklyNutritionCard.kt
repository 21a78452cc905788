/*
 * Renders a weekly nutrition insight card in Jetpack Compose from a WeeklyNutritionCardUIModel: a
 * title header, an optional message, one row per macronutrient, a row of small daily pie charts
 * and a learn-more button. WeeklyNutritionCard lays out the card and hands the same model down to
 * MacronutrientRow, DailyDistributionSection and PieChartsRow, each of which reads its own entries
 * from the model. The macronutrient rows look up name, hit flag, progress and recommendation text
 * by macronutrient key. The progress bars animate between values, and both previews build the card
 * from a hard-coded mock model.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.math.abs
import kotlin.random.Random

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarCheck
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.SmallNutritionDistributionPieGraph
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.SmallNutritionDistributionPieGraphUIModel
import se.ixdazo.viktklubb.model.Weekday

@Composable
fun WeeklyNutritionCard(
    model: WeeklyNutritionCardUIModel,
    onCardCLicked: () -> Unit = {},
    onLearnMoreClicked: () -> Unit = {},
) {

    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the click ripple follow the rounded corners. Padding comes after clickable, so taps on
    // the padding also trigger onCardCLicked. The bottom padding is only Spacing.small because the
    // learn-more button below adds its own vertical padding of Spacing.small.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(Colors.backgroundLightSolid())
            .clickable(onClick = onCardCLicked)
            .padding(
                start = Spacing.large,
                top = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.small,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClickableCardHeader(text = stringResource(R.string.label_weekly_nutrition_card_title))

        // The message text and the spacing above it are both skipped when the message's none flag
        // is set. The empty flag only switches the text to the secondary color.
        if (!model.message.none) {
            SmallSpacingBox()

            Text(
                text = model.message.text,
                style = ThemeTextStyle.Text16Medium(),
                color = if (model.message.empty) Colors.textSecondary() else Colors.textPrimary(),
            )
        }

        LargeSpacingBox()

        // Only the key of each entry is used here; MacronutrientRow reads every per-row value from
        // the model's maps by that key. The spacing after each row, plus the one below the loop,
        // leaves two large gaps before the divider.
        model.nutritions.allExceptAlcohol.forEach { (macronutrient, _) ->
            MacronutrientRow(
                macronutrient = macronutrient,
                model = model
            )

            LargeSpacingBox()
        }

        LargeSpacingBox()

        SubtleDivider()

        DailyDistributionSection(model)
        TinySpacingBox()

        // Horizontal content padding is zero so the button text lines up with the card's start
        // edge instead of being indented.
        TextButton(
            title = stringResource(R.string.label_weekly_nutrition_learn_more_title),
            onClick = onLearnMoreClicked,
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = Spacing.small,
            ),
        )
    }
}

@Composable
private fun MacronutrientRow(
    macronutrient: Macronutrient,
    model: WeeklyNutritionCardUIModel,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier,
    ) {
        NutritionBadge(
            macronutrient = macronutrient,
        )

        // Weight 1f gives this column all the width left after the 64dp badge and its start
        // padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.large)
        ) {
            // A macronutrient missing from a map falls back to empty text, no check mark, or a
            // progress of 0f, so the row still renders.
            NameLine(
                text = model.nameLines[macronutrient] ?: "",
                recommendationHit = model.recommendationHits[macronutrient] ?: false
            )

            TinySpacingBox()

            NutritionProgress(
                progress = model.nutritions.values[macronutrient] ?: 0f,
                macronutrient = macronutrient,
            )

            TinySpacingBox()

            RecommendedLine(
                text = model.recommendedLines[macronutrient] ?: ""
            )
        }
    }
}

@Composable
private fun NameLine(text: String, recommendationHit: Boolean) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier,
    ) {
        // Weight 1f on the text pushes the check icon to the row's end rather than placing it
        // directly after the text.
        Text(
            style = ThemeTextStyle.Text16SemiBold(),
            text = text,
            modifier = Modifier.weight(1f)
        )

        if (recommendationHit) {
            Icon(
                painter = painterResource(R.drawable.ic_check_rounded_16dp),
                contentDescription = "In recommended range",
                tint = Colors.graphCalendarCheck()
            )
        }
    }
}

@Composable
private fun RecommendedLine(text: String) {
    Text(
        style = ThemeTextStyle.Text14Medium(),
        text = text,
        color = Colors.textSecondary(),
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun NutritionProgress(
    progress: Float,
    macronutrient: Macronutrient
) {
    // The Animatable is remembered, so it keeps its current value across recompositions and starts
    // at the first progress it receives. On first composition it already equals the target, so
    // nothing visibly moves.
    val animatableProgress = remember { Animatable(progress) }

    // The effect is keyed on progress, so it restarts each time a new value arrives and animates
    // from wherever the bar currently is.
    LaunchedEffect(progress) {
        // The duration comes from the new target, not from the distance travelled. For example, a
        // target of 1.6 gives 500 * 1.6 = 800 ms, a target of 0.8 gives 400 ms, and a target of 0
        // gives 0 ms, so a drop to zero jumps at once.
        animatableProgress.animateTo(
            targetValue = progress,
            animationSpec = tween(
                durationMillis = (500 * abs(progress)).toInt(),
                easing = FastOutLinearInEasing,
            )
        )
    }

    LinearProgressIndicator(
        progress = animatableProgress.value,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size16)
            .clip(RoundedCornerShape(Dimens.cornerRadius4)),
        color = macronutrient.barColor,
        backgroundColor = macronutrient.progressBarBacgroundColor,
    )

}

@Composable
fun NutritionBadge(
    macronutrient: Macronutrient,
) {
    // The content description is the macronutrient's toString() output.
    Image(
        painter = painterResource(macronutrient.largeBadgeResId),
        contentDescription = macronutrient.toString(),
        modifier = Modifier
            .size(Dimens.size64)
    )
}

@Composable
private fun DailyDistributionSection(model: WeeklyNutritionCardUIModel) {
    LargeSpacingBox()
    // The section label is uppercased at runtime, so the string resource itself can be in any
    // case.
    Text(
        text = stringResource(R.string.label_weekly_nutrition_daily_distribution)
            .uppercase(),
        style = ThemeTextStyle.Text14SemiBold(),
        color = Colors.textSecondary()
    )
    SmallSpacingBox()
    // The daily message and the large gap after it appear only when the message is non-null;
    // otherwise the pie charts follow the small spacing directly.
    model.dailyDistributionMessage?.let {
        Text(
            text = it,
            style = ThemeTextStyle.Text16Medium(),
        )
        LargeSpacingBox()
    }
    PieChartsRow(model)
}

@Composable
private fun PieChartsRow(model: WeeklyNutritionCardUIModel) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Each daily entry gets an equal-weight column, so all entries share the row width evenly
        // whatever their count.
        model.dailyDistribution.forEach { dailyNutrition ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                // Only the first character of the weekday name is shown, uppercased. An empty name
                // yields an empty label.
                Text(
                    text = dailyNutrition.weekdayName.take(1)
                        .uppercase(),
                    style = ThemeTextStyle.Text13Medium(),
                    color = Colors.textSecondary()
                )
                TinySpacingBox()

                val width = 48

                // The pie box is 6% smaller than 48: 48 - 2.88 = 45.12dp.
                Box(
                    modifier = Modifier.size((width - width * 0.06).dp),
                    contentAlignment = Alignment.Center
                ) {
                    SmallNutritionDistributionPieGraph(
                        SmallNutritionDistributionPieGraphUIModel(
                            values = dailyNutrition.values,
                        )
                    )
                    // The check icon is centered over the pie graph and sized 12 - 0.72 = 11.28dp.
                    if (dailyNutrition.inRecommendedRanges) {
                        val checkSize = 12
                        Icon(
                            modifier = Modifier.size((checkSize - 0.06 * checkSize).dp),
                            painter = painterResource(R.drawable.ic_check_rounded_16dp),
                            contentDescription = null,
                            tint = Colors.graphCalendarCheck()
                        )
                    }
                }
            }

        }
    }
}

@Composable
@Preview
private fun WeeklyNutritionCardPreview() {
    ShipTheme {
        WeeklyNutritionCard(model = makeWeeklyNutritionCardUIModelMock())
    }
}


/**
 * This preview builds the same mock as the preview above, including its message.
 */
@Composable
@Preview
private fun WeeklyNutritionEmptyCardPreview() {
    ShipTheme {
        WeeklyNutritionCard(model = makeWeeklyNutritionCardUIModelMock())
    }
}

/**
 * The mock's progress values go above 1, and ALCOHOL has a progress value but no name,
 * recommendation or hit entry.
 */
private fun makeWeeklyNutritionCardUIModelMock(): WeeklyNutritionCardUIModel {
    return WeeklyNutritionCardUIModel(
        message = InsightsCardMessage("Here you see a summary of the weekly nutrient distribution."),
        nutritions = Nutritions(
            values = mapOf(
                Macronutrient.CARBS to 1.6f,
                Macronutrient.PROTEIN to 0.8f,
                Macronutrient.FAT to 2.9f,
                Macronutrient.ALCOHOL to 2.0f,
            )
        ),
        nameLines = mapOf(
            Macronutrient.CARBS to "Carbs 72%",
            Macronutrient.PROTEIN to "Protein 8%",
            Macronutrient.FAT to "Fat 31%",
        ),
        recommendedLines = mapOf(
            Macronutrient.CARBS to "Rek. 45-60%",
            Macronutrient.PROTEIN to "Rek. 10-20%",
            Macronutrient.FAT to "Rek. 25-40%",
        ),
        recommendationHits = mapOf(
            Macronutrient.CARBS to false,
            Macronutrient.PROTEIN to false,
            Macronutrient.FAT to true,
        ),
        dailyDistribution = Weekday.allWeekdays()
            .map {
                // Each day gets 0.2f for every macronutrient. inRecommendedRanges is random, so
                // the check marks change on every render of the preview.
                DailyNutrition(
                    weekdayName = it.name.take(1),
                    values = Macronutrient.all().associate { macronutrient -> macronutrient to 0.2f },
                    inRecommendedRanges = Random.nextBoolean()
                )
            },
        dailyDistributionMessage = "You have reached Livsmedelsverket’s recommendation, one day this week."
    )
}
