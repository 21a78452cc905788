package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.StepIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarTextAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder

/**
 * Holds no state of its own: the current step, the state holders and every action come from the
 * caller.
 */
@Composable
private fun Content(
    currentStep: MenuSettingsStep,
    onNavigationClicked: () -> Unit,
    onStepChanged: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onPageView: (MenuSettingsStep) -> Unit,
    wantedProteinsStateHolder: MenuProteinsStateHolder,
    cookingSkillStateHolder: CookingSkillStateHolder,
    challengesStateHolder: ChallengesStateHolder
) {
    Column {
        TopNavBar(
            navigationClicked = onNavigationClicked,
            actions = {
                TopBarTextAction(text = stringResource(R.string.action_cancel), onClick = onCancelClicked)
            }
        )
        Column {
            // The fixed count of 3 matches the three steps backed by the proteins, cooking skills
            // and challenges state holders.
            StepIndicator(
                steps = 3,
                stepIndex = currentStep.stepIndex,
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large, top = Spacing.small)
            )
            LargeSpacingBox()
            // The controller is remembered here, not inside the nav host, so this composable can
            // read its back stack for step reporting and it survives recomposition.
            val navController = rememberNavController()
            // Saving is wired only to the challenges step, so the flow is saved from that step
            // alone. weight(1f) gives the nav host all the height left below the indicator.
            WellobeMenuSettingsFlowNavController(
                navController = navController,
                proteinsStateHolder = wantedProteinsStateHolder,
                cookingSkillsStateHolder = cookingSkillStateHolder,
                challengesStateHolder = challengesStateHolder,
                onChallengeSaved = onSaveClicked,
                onPageView = onPageView,
                modifier = Modifier.weight(1f)
            )

            // Report the currently shown route so the caller can track the active step
            navController.currentBackStackEntryAsState().value?.destination?.route?.let { onStepChanged(it) }
        }
    }
}

@Composable
private fun ErrorContent(errorState: ViewState.Error) {
    ErrorInfo(
        error = errorState.exception,
        primaryButtonAction = errorState.onErrorActionClicked,
        primaryButtonText = "More"
    )
}

@Composable
private fun WellobeMenuSettingsPreview() {
    TransparentViewRoot {
    }
}
