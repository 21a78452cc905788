/*
 * Builds a developer-preview list that lets each gratification popup be triggered by hand. A
 * single composable draws a title and then one arrow button per popup, and it passes each button's
 * click straight to its own callback parameter. The composable keeps no state, so the caller
 * decides what each click shows. Because the output goes straight into the caller's layout with no
 * container of its own, the caller's parent composable decides how the title and buttons are
 * arranged.
 */
package se.ixdazo.viktklubb.features.developerpreview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.ArrowButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * The body has one line per popup, so its length grows with each new entry; the suppression turns
 * off the long-method warning instead of splitting the list. All 25 callbacks default to an empty
 * lambda, so a caller can wire only the popups it cares about and the other buttons do nothing
 * when clicked. Each parameter is used by exactly one button. The parameter order differs from the
 * on-screen order, so adding a popup takes both a new parameter here and a new button line below.
 */
@Suppress("LongMethod")
@Composable
fun GratificationPopupsPreview(
    onDayInRecommendedKcalClicked: () -> Unit = {},
    onFirstDayDoneClicked: () -> Unit = {},
    onFirstFoodLoggingClicked: () -> Unit = {},
    onFirstWeekCompletedClicked: () -> Unit = {},
    onRecurringWeekCompletedClicked: () -> Unit = {},
    onLoggedMealAfterBreakClicked: () -> Unit = {},
    onLoggedOverKcalALotClicked: () -> Unit = {},
    onProteinsOnPointClicked: () -> Unit = {},
    onFirstWeightLoggedClicked: () -> Unit = {},
    onWeightLoggedAfterBreak: () -> Unit = {},
    onLoggedWeightLowerThanBeforeClicked: () -> Unit = {},
    onFirstWaistLoggedClicked: () -> Unit = {},
    onLoggedWaistAfterBreakClicked: () -> Unit = {},
    onLoggedWaistLowerThanBeforeClicked: () -> Unit = {},
    onFirstYearClicked: () -> Unit = {},
    onFirstKgLostClicked: () -> Unit = {},
    onAlmostReachedGoalClicked: () -> Unit = {},
    onFirstTrainingLoggedClicked: () -> Unit = {},
    onLoggedTrainingAfterBreakClicked: () -> Unit = {},
    onLoggedTrainingSecondTimeThisWeekClicked: () -> Unit = {},
    onLoggedTrainingThirdTimeThisWeekClicked: () -> Unit = {},
    onLogged20ThTrainingClicked: () -> Unit = {},
    onTrainingBestTimeRecordClicked: () -> Unit = {},
    onTrainingBestKcalRecordClicked: () -> Unit = {},
    onFirstMonthOfProgramClicked: () -> Unit = {},
) {
    // The header is emitted before any button, so it always appears above the list when the parent
    // lays out its children in order.
    Text(modifier = Modifier.padding(Spacing.large),
        text = "Gratification popups",
        style = ThemeTextStyle.Title20(),
    )
    // Only this first button passes showTopDivider = true, and every button passes
    // showBottomDivider = true. If the list is reordered, the new first entry should take these
    // flags so the pattern stays the same.
    ArrowButton("First training logged", showTopDivider = true, showBottomDivider = true, onClick = onFirstTrainingLoggedClicked)
    // From here on, each button passes showTopDivider = false and relies on the bottom divider of
    // the button above it.
    ArrowButton("Training logged after break", showTopDivider = false, showBottomDivider = true, onClick = onLoggedTrainingAfterBreakClicked)
    ArrowButton("Training logged second time this week", showTopDivider = false, showBottomDivider = true, onClick = onLoggedTrainingSecondTimeThisWeekClicked)
    ArrowButton("Training logged third time this week", showTopDivider = false, showBottomDivider = true, onClick = onLoggedTrainingThirdTimeThisWeekClicked)
    ArrowButton("Training logged for 20th time", showTopDivider = false, showBottomDivider = true, onClick = onLogged20ThTrainingClicked)
    ArrowButton("Training best time record", showTopDivider = false, showBottomDivider = true, onClick = onTrainingBestTimeRecordClicked)
    ArrowButton("Training best kcal record", showTopDivider = false, showBottomDivider = true, onClick = onTrainingBestKcalRecordClicked)
    // The buttons are not in the same order as the parameters. The training entries come first and
    // the kcal and day entries follow, so the screen order is set only by the order of these
    // lines.
    ArrowButton("Day in recommended kcal", showTopDivider = false, showBottomDivider = true, onClick = onDayInRecommendedKcalClicked)
    ArrowButton("First day done", showTopDivider = false, showBottomDivider = true, onClick = onFirstDayDoneClicked)
    ArrowButton("First food logging", showTopDivider = false, showBottomDivider = true, onClick = onFirstFoodLoggingClicked)
    ArrowButton("First week completed", showTopDivider = false, showBottomDivider = true, onClick = onFirstWeekCompletedClicked)
    ArrowButton("Another week completed", showTopDivider = false, showBottomDivider = true, onClick = onRecurringWeekCompletedClicked)
    ArrowButton("Logged after 3 or more days break", showTopDivider = false, showBottomDivider = true, onClick = onLoggedMealAfterBreakClicked)
    ArrowButton("Logged over kcal a lot", showTopDivider = false, showBottomDivider = true, onClick = onLoggedOverKcalALotClicked)
    ArrowButton("Proteins on point", showTopDivider = false, showBottomDivider = true, onClick = onProteinsOnPointClicked)
    ArrowButton("First weight logged", showTopDivider = false, showBottomDivider = true, onClick = onFirstWeightLoggedClicked)
    // This callback's name lacks the Clicked suffix that the others have, but it is wired the same
    // way as every other button.
    ArrowButton("Weight logged after break", showTopDivider = false, showBottomDivider = true, onClick = onWeightLoggedAfterBreak)
    ArrowButton("First waist logged", showTopDivider = false, showBottomDivider = true, onClick = onFirstWaistLoggedClicked)
    ArrowButton("Logged waist after break", showTopDivider = false, showBottomDivider = true, onClick = onLoggedWaistAfterBreakClicked)
    ArrowButton("Logged waist lower than before", showTopDivider = false, showBottomDivider = true, onClick = onLoggedWaistLowerThanBeforeClicked)
    ArrowButton("Logged weight lower than before", showTopDivider = false, showBottomDivider = true, onClick = onLoggedWeightLowerThanBeforeClicked)
    ArrowButton("First year as a member", showTopDivider = false, showBottomDivider = true, onClick = onFirstYearClicked)
    ArrowButton("On first kg lost", showTopDivider = false, showBottomDivider = true, onClick = onFirstKgLostClicked)
    ArrowButton("On almost reached goal", showTopDivider = false, showBottomDivider = true, onClick = onAlmostReachedGoalClicked)
    // The last entry also shows a bottom divider, which closes the list.
    ArrowButton("First month of program", showTopDivider = false, showBottomDivider = true, onClick = onFirstMonthOfProgramClicked)
}
