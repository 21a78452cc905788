/*
 * Draws the logbook's physical activity card from an ActivityCardModel, which is either Empty or
 * Logged. ActivityCard wraps a clickable card around a crossfade that picks EmptyContent or
 * LoggedContent by the model's subtype. Both variants end with the shared MotionSection below a
 * divider, but only when the model's hasMotionInformation flag is true. The four previews cover
 * empty and logged cards, each with and without motion data.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.iconStatic
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

@Composable
fun ActivityCard(
    model: ActivityCardModel,
    modifier: Modifier = Modifier
) {
    // The whole card is the click target, and the same model.onClicked handler is wired for both
    // the empty and the logged variant.
    Card(
        onClick = model.onClicked,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundLightSolid()),
    ) {
        // animateContentSize animates height changes, for example when an Empty model is replaced
        // by a Logged one with several items, instead of letting the card jump to its new size.
        Column(
            modifier = Modifier.animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crossfade keys on the whole model, so any new model value that is not equal to the
            // previous one starts a fade, not only a switch between Empty and Logged.
            Crossfade(model) {
                when (it) {
                    is ActivityCardModel.Empty -> EmptyContent(it)
                    is ActivityCardModel.Logged -> LoggedContent(it)
                }
            }
        }
    }
}

/**
 * The empty layout is an illustration tile, then the title and the recommended time, then an
 * unlogged status icon at the trailing edge.
 */
@Composable
private fun EmptyContent(empty: ActivityCardModel.Empty) {
    Column(
        modifier = Modifier.padding(vertical = Spacing.large),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Illustration sizes are shrunk by 6 %
            Box(
                modifier = Modifier
                    .size((64.0 - 64.0 * 0.06).dp)
                    .background(
                        color = Colors.illustrationSmallBackground(),
                        shape = RoundedCornerShape(Dimens.cornerRadius16)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // After the 6 % shrink, the 48 dp icon is drawn at 48 - 2.88 = 45.12 dp inside the
                // 60.16 dp tile.
                Image(
                    painter = painterResource(id = R.drawable.ic_activity_40dp),
                    contentDescription = "activity",
                    modifier = Modifier.size((48.0 - 48.0 * 0.06).dp),
                    colorFilter = ColorFilter.tint(Colors.illustrationLargeContents())
                )
            }
            LargeSpacingBox()
            // weight(1f) gives the text column all width left over after the tile and the status
            // box, which pushes the status icon to the end of the row.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Title20(text = stringResource(id = R.string.label_physical_activity))
                SmallSpacingBox()
                // The recommended time text is uppercased with the current locale, so "Recommended
                // 30 min" appears as "RECOMMENDED 30 MIN".
                Text(
                    text = empty.recommendedTimeText.toUpperCaseCurrentLocale(),
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14SemiBold()
                )
            }

            // The status box height is 72 - 4.32 = 67.68 dp. TopStart places the icon at the top
            // of that box, while the row still centers the box itself vertically.
            Box(
                modifier = Modifier.height((72.0 - 0.06 * 72.0).dp),
                contentAlignment = Alignment.TopStart
            ) {
                LoggedStatusIcon(logged = false)
            }
        }

        // The motion block is drawn only when the flag is true, so its step and distance texts are
        // ignored otherwise.
        if (empty.hasMotionInformation) {
            SmallSpacingBox()
            SubtleDivider()
            MotionSection(stepsText = empty.motionStepsText, distanceText = empty.motionDistanceText)
        }
    }
}

/**
 * The logged layout puts the underlined title with the kcal subtitle beside a logged status icon,
 * followed by one line per logged item.
 */
@Composable
private fun LoggedContent(logged: ActivityCardModel.Logged) {
    Column(
        modifier = Modifier.padding(vertical = Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                UnderlinedTitle20(
                    text = stringResource(id = R.string.label_physical_activity),
                    subtitle = logged.kcalText
                )
                // The weighted spacer takes up the free width, which pins the status icon to the
                // trailing edge whatever the title's length.
                Spacer(modifier = Modifier.weight(1f))
                LoggedStatusIcon(logged = true)
            }
            SmallSpacingBox()
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Only each item's description is shown. raisesKcalBudget is not read here, and
                // every line fills the column width.
                logged.loggedItems.forEachIndexed { index, item ->
                    Text(
                        text = item.description,
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeTextStyle.Text14Medium()
                    )
                    // Spacing goes only between items. Two items get one spacer and one item gets
                    // none. An empty list renders no lines, because forEachIndexed never runs.
                    if (index < logged.loggedItems.lastIndex) {
                        SmallSpacingBox()
                    }
                }
            }
        }
        // This is the same rule as in the empty variant: divider and motion block together, and
        // only when hasMotionInformation is true.
        if (logged.hasMotionInformation) {
            SmallSpacingBox()
            SubtleDivider()
            MotionSection(stepsText = logged.motionStepsText, distanceText = logged.motionDistanceText)
        }
    }
}

/**
 * Steps and distance are shown side by side as icon and text pairs, under their own title, with
 * horizontal padding that matches the card content.
 */
@Composable
private fun MotionSection(
    stepsText: String,
    distanceText: String
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.large)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The large gap at the top separates the section title from the divider that both callers
        // draw just before this section.
        LargeSpacingBox()
        Title18(text = stringResource(id = R.string.label_your_steps))
        SmallSpacingBox()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, with a null contentDescription, because the text next to it
            // carries the value.
            Icon(
                painter = painterResource(id = R.drawable.ic_steps_24dp),
                contentDescription = null,
                tint = Colors.iconStatic()
            )
            SmallSpacingBox()
            Text(text = stepsText, style = ThemeTextStyle.Text14Medium())
            // The extra-large gap keeps the steps pair and the distance pair visually apart within
            // a single row.
            XLSpacingBox()
            Icon(
                painter = painterResource(id = R.drawable.ic_distance_24dp),
                contentDescription = null,
                tint = Colors.iconStatic()
            )
            SmallSpacingBox()
            Text(text = distanceText, style = ThemeTextStyle.Text14Medium())
        }
    }
}

@Preview
@Composable
private fun EmptyActivityCardPreview() {
    // Only recommendedTimeText is given, so the other Empty properties take their defaults.
    ActivityCard(model = ActivityCardModel.Empty(recommendedTimeText = "Recommended 30 min"))
}

@Preview
@Composable
private fun EmptyActivityCardWithMotionPreview() {
    ActivityCard(
        model = ActivityCardModel.Empty(
            recommendedTimeText = "Recommended 30 min",
            hasMotionInformation = true,
            motionStepsText = "2235 steps",
            motionDistanceText = "5,2 km"
        )
    )
}

@Preview
@Composable
private fun ActivityCardPreview() {
    // There are two items, so the loop draws exactly one spacer between them. Their differing
    // raisesKcalBudget values do not change how they render.
    ActivityCard(model = ActivityCardModel.Logged(
        kcalText = "215 kcal",
        loggedItems = listOf(
            ActivityCardModel.Logged.Item(description = "30 min Styrketräning medel", raisesKcalBudget = true),
            ActivityCardModel.Logged.Item(description = "Gym", raisesKcalBudget = false),
        )
    ))
}

@Preview
@Composable
private fun ActivityCardWithMotionPreview() {
    ActivityCard(model = ActivityCardModel.Logged(
        kcalText = "215 kcal",
        loggedItems = listOf(
            ActivityCardModel.Logged.Item(description = "30 min Styrketräning medel", raisesKcalBudget = true),
            ActivityCardModel.Logged.Item(description = "Gym", raisesKcalBudget = false),
        ),
        hasMotionInformation = true,
        motionStepsText = "2235 steps",
        motionDistanceText = "5,2 km"
    ))
}
