package se.ixdazo.viktklubb.features.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.RequestChangeKcalRestrictedDays
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventOrigin.Companion.button
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysActivity
import se.ixdazo.viktklubb.features.notes.NotesActivity
import se.ixdazo.viktklubb.features.notes.NotesActivityRequested
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsActivity
import se.ixdazo.viktklubb.features.user.insights.you.MenuSettingsOverviewRequested
import se.ixdazo.viktklubb.features.user.profile.personaldetails.PersonalDetailsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.WellobeMenuSettingsActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanActivity
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.TutorialHint

class UserProfileActivity : BaseComponentActivity() {
    val viewModel: UserProfileViewModel by viewModel()

    /**
     * Launchers are property initializers because registerForActivityResult must be called before
     * the activity reaches STARTED. These four refresh on any result, including a back press.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    private val personalDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    private val menuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    private val weightProgramLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    /**
     * Only RESULT_OK triggers a refresh here, so cancelling the pace editor leaves the shown
     * values as they were.
     */
    private val editKcalLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == Activity.RESULT_OK) viewModel.refresh() }

    private val hiddenMealsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    /**
     * As with the pace editor, only a confirmed change of fasting days reloads the profile.
     */
    private val kcalRestrictedDaysLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == Activity.RESULT_OK) viewModel.refresh() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventCollectors()

        // The origin must be put under this same key by start(). The !! throws if the activity is
        // launched any other way, so every entry point needs to go through start().
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)

        setContent { ProfilePageView() }
        // This runs on every onCreate, including recreation, so the profile hint is marked found
        // again each time.
        TutorialHint.setFeatureFound(this, TutorialHint.TutorialHintFeature.USER_PROFILE)
    }

    private fun setupEventCollectors() {
        // Each event is consumed once through getContentIfNotHandled, so a delivered request does
        // not reopen its screen after recreation. Events not listed here are ignored.
        runEventsCollector(viewModel) { event ->
            when (val requested = event.getContentIfNotHandled()) {
                is RequestChangeGoalPace -> openEditKcalPace(requested.currentPacePerWeek)
                is RequestChangeKcalRestrictedDays ->
                    openEditFastingDays(requested.currentDays)

                is MenuSettingsOverviewRequested -> openMenuSettings()
                is NotesActivityRequested -> openNotes(requested)

                else -> Unit
            }
        }

        runSpecialApiErrorsCollector(viewModel)
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * Each destination gets a button origin naming the control that opened it, for analytics in
     * the target screen.
     */
    private fun openSettings() {
        settingsLauncher.launch(
            SettingsActivity.getLauncherIntent(
                this,
                eventOrigin = button("App bar action @ Profile")
            )
        )
    }

    private fun openMenuSettings() {
        menuLauncher.launch(
            WellobeMenuSettingsActivity.getLauncherIntent(
                this,
                eventOrigin = button("Edit @ Profile")
            )
        )
    }

    private fun openPersonalDetails() {
        personalDetailsLauncher.launch(
            PersonalDetailsActivity.getLauncherIntent(
                this,
                eventOrigin = button("Personal details @ Profile")
            )
        )
    }

    private fun openWeightProgramDetails() {
        weightProgramLauncher.launch(
            WeightPlanActivity.getLauncherIntent(
                this,
                eventOrigin = button("Program @ Profile")
            )
        )
    }

    /**
     * The current pace is passed in so the editor starts from the value the view model already
     * holds.
     */
    private fun openEditKcalPace(currentPacePerWeek: Float) {
        editKcalLauncher.launch(
            ChangeGoalPaceActivity.getLauncherIntent(
                this,
                currentPacePerWeek,
                eventOrigin = button("Pace @ Profile")
            )
        )
    }

    private fun openEditVisibleMeals() {
        hiddenMealsLauncher.launch(
            HiddenMealsActivity.getLauncherIntent(
                this,
                eventOrigin = button("Visible meals @ Profile")
            )
        )
    }

    /**
     * The current fasting days are passed along for the same reason as the pace.
     */
    private fun openEditFastingDays(currentDays: List<Weekday>) {
        kcalRestrictedDaysLauncher.launch(
            ChangeKcalRestrictedDaysActivity.getLauncherIntent(
                this,
                currentDays,
                eventOrigin = button("Change fasting days @ Profile")
            )
        )
    }

    /**
     * Notes opens without a launcher, so returning from it does not refresh the profile.
     */
    private fun openNotes(requested: NotesActivityRequested) {
        NotesActivity.start(this, requested.origin)
    }

    @Composable
    private fun ProfilePageView() {
        TransparentViewRoot {
            val profileState by viewModel.viewStateFlow.collectAsState()
            // Only Content, Progress and Error render anything. Any other state shows an empty
            // root.
            Crossfade(targetState = profileState, label = "") { state ->
                when (state) {
                    is ViewState.Content -> ProfilePageContent(
                        weightPlanType = viewModel.weightPlanType,
                        openSettings = ::openSettings,
                        onClose = ::finish,
                        latestWeightLabel = viewModel.latestWeightLabel,
                        targetWeightLabel = viewModel.targetWeightLabel,
                        weightPlanTypeLabel = viewModel.weightPlanTypeLabel,
                        detailedWeightPlanTypeLabel = viewModel.detailedWeightPlanTypeLabel,
                        userInitials = viewModel.userInitials,
                        openPersonalDetails = ::openPersonalDetails,
                        openWeightProgramDetails = ::openWeightProgramDetails,
                        dailyKcalText = viewModel.dailyKcalValue,
                        weeklyPaceText = viewModel.weeklyPaceValue,
                        onEditKcalPaceClicked = viewModel::onEditKcalPaceClicked,
                        onWeeklyMenuSettingsClicked = viewModel::onWeeklyMenuSettingsClicked,
                        visibleMealText = viewModel.visibleMealsLabel,
                        onVisibleMealClicked = ::openEditVisibleMeals,
                        onNotesClicked = viewModel::onNotesClicked,
                        startingWeightLabel = viewModel.startWeight,
                        maxWeightLabel = viewModel.maxWeightLabel,
                        kcalRestrictedPlan = viewModel.isKcalRestrictedPlan,
                        fastingDaysLabel = viewModel.fastingDaysLabel,
                        onFastingDaysClicked = viewModel::onEditFastingDaysClicked,
                        weeklyMenuCustomizedStateLabel = viewModel.weeklyMenuCustomizedStateLabel,
                        editPaceButtonVisibility = viewModel.editPaceButtonVisibility
                    )

                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(state, "javaClass")
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Use this instead of building the intent by hand, so the origin extra that onCreate
         * requires is always present.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            Intent(activity, UserProfileActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .also { activity.startActivity(it) }
        }
    }
}
