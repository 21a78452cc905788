package se.ixdazo.viktklubb.features.developerpreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot

/**
 * Stateless screen body that only forwards each callback to the section that draws its button.
 * Every callback defaults to a no-op so the preview below can call it with no arguments. A new
 * trigger needs a parameter here and a matching argument at the call below. If that step is
 * skipped, the default applies and the button silently does nothing.
 */
@Composable
private fun Content(
    onNavigationClicked: () -> Unit = {},
    onDayInRecommendedKcalClicked: () -> Unit = {},
    onFirstDayDoneClicked: () -> Unit = {},
    onFirstFoodLoggingClicked: () -> Unit = {},
    onFirstWeekCompletedClicked: () -> Unit = {},
    onAnotherWeekCompletedClicked: () -> Unit = {},
    onLoggedMealAfterBreakClicked: () -> Unit = {},
    onLoggedOverKcalALotClicked: () -> Unit = {},
    onFirstWeightLoggedClicked: () -> Unit = {},
    onWeightLoggedAfterBreak: () -> Unit = {},
    onLoggedWeightLowerThanBeforeClicked: () -> Unit = {},
    onFirstWaistLoggedClicked: () -> Unit = {},
    onLoggedWaistAfterBreakClicked: () -> Unit = {},
    onLoggedWaistLowerThanBeforeClicked: () -> Unit = {},
    onProteinsOnPointClicked: () -> Unit = {},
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
    onGetStartedChallengeTaped: () -> Unit = {},
    onGetStartedCompletedTapped: () -> Unit = {},
    on5DaysCompletedTapped: () -> Unit = {},
    on5DaysFailedTapped: () -> Unit = {},
    onResetGetStartedChallengeTapped: () -> Unit = {},
    onGratificationPlusStepCompletedTapped: () -> Unit = {}
) {
    TransparentViewRoot {
        Column {
            // The first nav bar button runs the navigation callback.
            TopNavBar(
                title = "Developer preview",
                onButton1Tapped = onNavigationClicked
            )
            // Only this inner column scrolls, so the nav bar stays fixed while the long list of
            // triggers moves under it. rememberScrollState keeps the scroll position across
            // recompositions.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The challenge triggers come first, separated from the gratification popups by a
                // small spacer. Arguments are passed by name, so their order does not need to
                // match the parameter list.
                ChallengesStoriesPreview(
                    onGetStartedChallengeTaped = onGetStartedChallengeTaped,
                    onGetStartedCompletedTapped = onGetStartedCompletedTapped,
                    on5DaysCompletedTapped = on5DaysCompletedTapped,
                    onResetGetStartedChallengeTapped = onResetGetStartedChallengeTapped,
                    onGratificationPlusStepCompletedTapped = onGratificationPlusStepCompletedTapped,
                    on5DaysFailedTapped = on5DaysFailedTapped
                )
                SmallSpacingBox()
                GratificationPopupsPreview(
                    onDayInRecommendedKcalClicked = onDayInRecommendedKcalClicked,
                    onFirstDayDoneClicked = onFirstDayDoneClicked,
                    onFirstFoodLoggingClicked = onFirstFoodLoggingClicked,
                    onFirstWeekCompletedClicked = onFirstWeekCompletedClicked,
                    onAnotherWeekCompletedClicked = onAnotherWeekCompletedClicked,
                    onLoggedMealAfterBreakClicked = onLoggedMealAfterBreakClicked,
                    onLoggedOverKcalALotClicked = onLoggedOverKcalALotClicked,
                    onProteinsOnPointClicked = onProteinsOnPointClicked,
                    onFirstWeightLoggedClicked = onFirstWeightLoggedClicked,
                    onWeightLoggedAfterBreak = onWeightLoggedAfterBreak,
                    onLoggedWeightLowerThanBeforeClicked = onLoggedWeightLowerThanBeforeClicked,
                    onFirstWaistLoggedClicked = onFirstWaistLoggedClicked,
                    onLoggedWaistAfterBreakClicked = onLoggedWaistAfterBreakClicked,
                    onLoggedWaistLowerThanBeforeClicked = onLoggedWaistLowerThanBeforeClicked,
                    onFirstYearClicked = onFirstYearClicked,
                    onFirstKgLostClicked = onFirstKgLostClicked,
                    onAlmostReachedGoalClicked = onAlmostReachedGoalClicked,
                    onFirstTrainingLoggedClicked = onFirstTrainingLoggedClicked,
                    onLoggedTrainingAfterBreakClicked = onLoggedTrainingAfterBreakClicked,
                    onLoggedTrainingSecondTimeThisWeekClicked = onLoggedTrainingSecondTimeThisWeekClicked,
                    onLoggedTrainingThirdTimeThisWeekClicked = onLoggedTrainingThirdTimeThisWeekClicked,
                    onLogged20ThTrainingClicked = onLogged20ThTrainingClicked,
                    onTrainingBestTimeRecordClicked = onTrainingBestTimeRecordClicked,
                    onTrainingBestKcalRecordClicked = onTrainingBestKcalRecordClicked,
                    onFirstMonthOfProgramClicked = onFirstMonthOfProgramClicked
                )
            }
        }
    }
}

/**
 * This renders the screen in both light and dark themes. Because every callback keeps its no-op
 * default, tapping a button here has no effect.
 */
@Composable
@PreviewLightDark
private fun DeveloperPreviewPreview() {
    Content()
}
