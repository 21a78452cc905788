/*
 * Hosts a Compose screen for weekly-menu settings whose state and actions all live in
 * WellobeMenuSettingsFlowViewModel. start() packs an event origin and an onboarding flag into the
 * intent. onCreate() hands both to the view model, sets the content and then begins collecting
 * one-shot events. The content crossfades between an error view and a step flow, with a step
 * indicator above a navigation host. The view model also acts as the state holder for each step
 * and receives route changes, saves and cancels. When an event arrives, the activity opens the
 * next screen and then finishes itself.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.OnMenuSaved
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.ShowStandardMenu
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations.WellobeMenuFakeCalculationsActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.StepIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarTextAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder

class WellobeMenuSettingsFlowActivity : BaseComponentActivity() {

    companion object {
        /**
         * Both extras must be set here, because onCreate reads the origin with a non-null
         * assertion and the activity fails to start without it.
         */
        fun start(activity: Activity, isOnboarding: Boolean, origin: EventOrigin) {
            val intent = Intent(activity, WellobeMenuSettingsFlowActivity::class.java)
                .putExtra(Extras.EVENT_ORIGIN, origin)
                .putExtra(Extras.IS_MENU_ONBOARDING, isOnboarding)

            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModel<WellobeMenuSettingsFlowViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, the flow runs as non-onboarding.
        val isMenuOnboarding = intent.getBooleanExtra(Extras.IS_MENU_ONBOARDING, false)
        // This throws NullPointerException when the intent lacks a parcelable origin under this
        // key, for example when the activity is launched without start().
        val origin = intent.getParcelableExtra<EventOrigin>(Extras.EVENT_ORIGIN)!!
        // This runs on every onCreate, including recreation, so the view model receives the intent
        // data again each time.
        viewModel.setInitialData(isMenuOnboarding, origin)

        setContent {
            MenuSettingsView()
        }

        setupLifecycleEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, including a return from another screen or
        // from the background, not only on first creation.
        viewModel.trackScreenView()
    }

    private fun setupLifecycleEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (event.getContentIfNotHandled()) {
                OnMenuSaved -> {
                    WellobeMenuFakeCalculationsActivity.start(
                        this,
                        EventOrigin.button("Save @ Weekly menu - challenges"),
                    )
                    // Finishing after starting the next screen keeps this settings flow off the
                    // back stack.
                    finish()
                }

                ShowStandardMenu -> {
                    WeeklyMenuActivity.start(this, EventOrigin.button("Cancel @ Menu onboarding"))
                    // Cancelling during onboarding swaps this flow for the weekly menu screen, and
                    // Back will not return here.
                    finish()
                }
            }
        }
    }

    @Composable
    private fun MenuSettingsView() {
        TransparentViewRoot {
            val currentStep = viewModel.currentStepState
            // The collected view state drives the crossfade. Only Error and Content draw anything,
            // and every other ViewState leaves the area empty.
            Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value) { viewState ->
                when (viewState) {
                    is ViewState.Error -> ErrorContent(viewState)
                    is ViewState.Content -> Content(
                        currentStep = currentStep,
                        onNavigationClicked = { onBackPressed() },
                        onStepChanged = viewModel::onStepChanged,
                        onSaveClicked = viewModel::saveSettings,
                        onCancelClicked = viewModel::onCancelClicked,
                        onPageView = viewModel::trackStepPageView,
                        wantedProteinsStateHolder = viewModel,
                        cookingSkillStateHolder = viewModel,
                        challengesStateHolder = viewModel
                    )
                    else -> Unit
                }
            }
        }
    }

    override fun onHealthDataConsentGranted() {}
}

/**
 * start() writes these keys and onCreate() reads them, so both sides must use the same constants.
 */
private object Extras {
    const val EVENT_ORIGIN = "com.oblera.ship_event_origin"
    const val IS_MENU_ONBOARDING = "com.oblera.ship_is_menu_onboarding"
}

@Composable
internal fun Content(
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
            onNavigationClicked = onNavigationClicked,
            actions = {
                TopBarTextAction(title = stringResource(R.string.action_cancel), onClicked = onCancelClicked)
            }
        )
        Column {
            // The step count is fixed at 3, and stepIndex from the view model's current step
            // selects the highlighted position.
            StepIndicator(
                stepCount = 3,
                currentStep = currentStep.stepIndex,
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large, top = Spacing.small)
            )
            LargeSpacingBox()
            // The controller is remembered across recompositions, so the back stack and current
            // route survive state changes in this composable.
            val navController = rememberNavController()
            // The modifier's weight(1f) gives the navigation host all the height left below the
            // indicator and spacing.
            WellobeMenuSettingsFlowNavController(
                navController = navController,
                wantedProteinsStateHolder = wantedProteinsStateHolder,
                cookingSkillStateHolder = cookingSkillStateHolder,
                challengesStateHolder = challengesStateHolder,
                onSaveClicked = onSaveClicked,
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
    // The error's own action callback is passed through, so retry behaviour is defined by whoever
    // built the Error state.
    ErrorInfo(
        exception = errorState.exception,
        onActionClicked = errorState.onErrorActionClicked,
        screenName = "More"
    )
}

@Composable
private fun WellobeMenuSettingsPreview() {
    TransparentViewRoot {
    }
}
