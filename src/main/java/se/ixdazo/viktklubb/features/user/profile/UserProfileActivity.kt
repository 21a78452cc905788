/*
 * Shows the user's profile screen: a summary card with weight and program details, then a list of
 * buttons that open the screens for changing them. The activity reads an EventOrigin extra in
 * onCreate, passes it to the view model, and renders Compose content driven by the view model's
 * viewStateFlow. Some buttons open screens directly, while others call the view model, which emits
 * events that the collector started in onCreate turns into screen launches. Every screen opened
 * from here except notes goes through an activity-result launcher whose callback calls
 * viewModel.refresh, so the profile reloads on return. The stateless ProfilePageContent receives
 * all labels and callbacks as parameters and picks which rows to show from the plan type, two
 * flags and the current country.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.ListHeadline
import se.ixdazo.viktklubb.core.compose.components.RichArrowButton
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.model.WeightPlanType

/**
 * Owns navigation and result handling for the profile, while the view model owns the data; the
 * layout itself lives in the top-level composables below.
 */
class UserProfileActivity : BaseComponentActivity() {
    /**
     * Provided by the Koin viewModel delegate, so it is created lazily on first access and
     * survives configuration changes for this activity.
     */
    internal val viewModel: UserProfileViewModel by viewModel()

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. This one refreshes whatever result code
     * comes back, including a cancel from the back button.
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
     * Unlike the settings-style launchers, this refresh runs only on RESULT_OK. If the pace screen
     * is left with back (RESULT_CANCELED), the profile keeps its current data and is not reloaded.
     */
    private val editKcalLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == Activity.RESULT_OK) viewModel.refresh() }

    private val hiddenMealsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    /**
     * Same RESULT_OK rule as the pace launcher: leaving the fasting-days screen without saving
     * does not trigger a reload.
     */
    private val kcalRestrictedDaysLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == Activity.RESULT_OK) viewModel.refresh() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event collectors are started before setInitialData and setContent, so they are already
        // attached when the view model receives its origin and the UI first composes.
        setupEventCollectors()

        // The !! makes the activity throw NullPointerException if it was started without the
        // origin extra; the key must match the one written by start in the companion object.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)

        setContent { ProfilePageView() }
        // Runs on every creation, including recreation after rotation, so the profile tutorial
        // hint is recorded as found whenever this screen is shown.
        TutorialHint.setFeatureFound(this, TutorialHint.TutorialHintFeature.USER_PROFILE)
    }

    private fun setupEventCollectors() {
        // getContentIfNotHandled hands out each event's content once; on a repeated delivery it
        // yields null, which matches none of the is branches and falls into else, so a screen is
        // never opened twice for one event.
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

        // A second collector on the same view model, separate from the navigation events above.
        runSpecialApiErrorsCollector(viewModel)
    }

    /**
     * Overrides a hook declared by BaseComponentActivity and only forwards it to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * Each open function builds the target's launcher intent with a button origin whose text names
     * the tapped control and this screen, then starts it through its own launcher so the matching
     * callback handles the return.
     */
    private fun openSettings() {
        settingsLauncher.launch(
            SettingsActivity.getLauncherIntent(
                this,
                origin = button("App bar action @ Profile")
            )
        )
    }

    private fun openMenuSettings() {
        menuLauncher.launch(
            WellobeMenuSettingsActivity.getLauncherIntent(
                this,
                origin = button("Edit @ Profile")
            )
        )
    }

    private fun openPersonalDetails() {
        personalDetailsLauncher.launch(
            PersonalDetailsActivity.getLauncherIntent(
                this,
                origin = button("Personal details @ Profile")
            )
        )
    }

    private fun openWeightProgramDetails() {
        weightProgramLauncher.launch(
            WeightPlanActivity.getLauncherIntent(
                this,
                origin = button("Program @ Profile")
            )
        )
    }

    /**
     * Receives the current weekly pace from the RequestChangeGoalPace event and passes it on, so
     * the pace screen starts from the user's current value.
     */
    private fun openEditKcalPace(currentPacePerWeek: Float) {
        editKcalLauncher.launch(
            ChangeGoalPaceActivity.getLauncherIntent(
                this,
                currentPacePerWeek,
                origin = button("Pace @ Profile")
            )
        )
    }

    private fun openEditVisibleMeals() {
        hiddenMealsLauncher.launch(
            HiddenMealsActivity.getLauncherIntent(
                this,
                origin = button("Visible meals @ Profile")
            )
        )
    }

    /**
     * The current fasting weekdays come from the RequestChangeKcalRestrictedDays event and are
     * handed to the editing screen as its starting selection.
     */
    private fun openEditFastingDays(currentDays: List<Weekday>) {
        kcalRestrictedDaysLauncher.launch(
            ChangeKcalRestrictedDaysActivity.getLauncherIntent(
                this,
                currentDays,
                origin = button("Change fasting days @ Profile")
            )
        )
    }

    /**
     * Started with NotesActivity.start instead of a launcher, so returning from notes does not
     * refresh the profile; the origin is taken from the event rather than built here.
     */
    private fun openNotes(requested: NotesActivityRequested) {
        NotesActivity.start(this, requested.origin)
    }

    /**
     * Maps each view state to a screen. Navigation-only actions are wired straight to this
     * activity's open functions, while pace, fasting days, menu and notes go through view-model
     * methods that emit the events handled in setupEventCollectors.
     */
    @Composable
    private fun ProfilePageView() {
        TransparentViewRoot {
            // collectAsState turns the StateFlow into Compose state, so every new view state
            // recomposes this block.
            val profileState by viewModel.viewStateFlow.collectAsState()
            // Crossfade animates between states whenever profileState changes, for example from
            // Progress to Content after a refresh. The labels in the Content branch are read from
            // view-model properties at composition time rather than from the state object, and
            // view states that match no branch render nothing.
            Crossfade(targetState = profileState, label = "") { state ->
                when (state) {
                    is ViewState.Content -> ProfilePageContent(
                        weightPlanType = viewModel.weightPlanType,
                        onOpenSettingsClicked = ::openSettings,
                        onNavigationBackClicked = ::finish,
                        latestWeightKgLabel = viewModel.latestWeightLabel,
                        targetWeightKgLabel = viewModel.targetWeightLabel,
                        programTypeLabel = viewModel.weightPlanTypeLabel,
                        detailedProgramTypeLabel = viewModel.detailedWeightPlanTypeLabel,
                        userInitials = viewModel.userInitials,
                        onPersonalDetailsClicked = ::openPersonalDetails,
                        onWeightProgramClicked = ::openWeightProgramDetails,
                        dailyKcalValue = viewModel.dailyKcalValue,
                        weeklyPaceValue = viewModel.weeklyPaceValue,
                        onEditKcalLevelAndPaceClicked = viewModel::onEditKcalPaceClicked,
                        onEditMenuClicked = viewModel::onWeeklyMenuSettingsClicked,
                        visibleMealsLabel = viewModel.visibleMealsLabel,
                        onEditVisibleMealsClicked = ::openEditVisibleMeals,
                        onNotesClicked = viewModel::onNotesClicked,
                        startWeightValue = viewModel.startWeight,
                        maxWeightLabel = viewModel.maxWeightLabel,
                        isKcalRestrictedPlan = viewModel.isKcalRestrictedPlan,
                        fastingDaysLabel = viewModel.fastingDaysLabel,
                        onEditFastingDaysClicked = viewModel::onEditFastingDaysClicked,
                        weeklyMenuCustomizedLabel = viewModel.weeklyMenuCustomizedStateLabel,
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
         * Writes the origin under the same extra key that onCreate reads with !!, so launching
         * through this function always satisfies that check.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            Intent(activity, UserProfileActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .also { activity.startActivity(it) }
        }
    }
}

/**
 * Holds no state of its own: everything shown and every click comes in as a parameter.
 * onNotesClicked defaults to an empty lambda, so callers that leave it out get a notes row that
 * does nothing.
 */
@Composable
private fun ProfilePageContent(
    weightPlanType: WeightPlanType,
    onOpenSettingsClicked: () -> Unit,
    onNavigationBackClicked: () -> Unit,
    latestWeightKgLabel: String,
    targetWeightKgLabel: String,
    programTypeLabel: String,
    detailedProgramTypeLabel: String,
    userInitials: String,
    onPersonalDetailsClicked: () -> Unit,
    onWeightProgramClicked: () -> Unit,
    dailyKcalValue: Int,
    weeklyPaceValue: Float,
    onEditKcalLevelAndPaceClicked: () -> Unit,
    onEditMenuClicked: () -> Unit,
    visibleMealsLabel: String,
    onEditVisibleMealsClicked: () -> Unit,
    onNotesClicked: () -> Unit = {},
    startWeightValue: String,
    maxWeightLabel: String,
    isKcalRestrictedPlan: Boolean,
    fastingDaysLabel: String,
    onEditFastingDaysClicked: () -> Unit,
    weeklyMenuCustomizedLabel: String,
    editPaceButtonVisibility: Boolean,
) {
    // navigationBarsPadding keeps the bottom of the content clear of the system navigation bar
    // when drawing edge to edge.
    Column(Modifier.navigationBarsPadding()) {
        TopNavBar(
            stringResource(R.string.screen_title_your_profile),
            onNavigationClicked = onNavigationBackClicked,
            actions = { TopBarIconAction("Settings action", R.drawable.ic_settings_outlined_24dp, onOpenSettingsClicked) }
        )
        // Only this inner column scrolls, so the top bar with back and settings stays fixed while
        // the cards move.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The summary card: initials badge, then rows for current weight, a plan-dependent
            // weight row and program type.
            Card(
                Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
                shape = RoundedCornerShape(Dimens.cardButtonCornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = Colors.backgroundLightTranslucent(),
                ),
            ) {
                Column(
                    Modifier
                        .padding(
                            start = Spacing.large,
                            top = Spacing.XL,
                            end = Spacing.large,
                            bottom = Spacing.small,
                        )
                        .fillMaxWidth(),
                ) {
                    BadgeWithInitials(userInitials, Modifier.align(Alignment.CenterHorizontally))
                    Column(Modifier.padding(top = Spacing.large)) {
                        // The top padding on the first row adds to the column's own top padding,
                        // placing the rows further below the badge.
                        InfoTableRow(
                            infoText = stringResource(R.string.label_current_weight),
                            valueText = latestWeightKgLabel,
                            Modifier.padding(top = Spacing.large),
                        )
                        // The second row depends on the plan. LOSE_WEIGHT shows the target weight.
                        // KEEP_WEIGHT shows a range joined with " - ", so a start of "70" and a
                        // max label of "73 kg" read "70 - 73 kg". Any other plan type shows no row
                        // here.
                        when (weightPlanType) {
                            WeightPlanType.LOSE_WEIGHT ->
                                InfoTableRow(
                                    infoText = stringResource(R.string.label_target_weight),
                                    valueText = targetWeightKgLabel,
                                    Modifier.padding(top = Spacing.large),
                                )
                            WeightPlanType.KEEP_WEIGHT ->
                                InfoTableRow(
                                    infoText = stringResource(R.string.label_acceptable_weight),
                                    valueText = "$startWeightValue - $maxWeightLabel",
                                    Modifier.padding(top = Spacing.large),
                                )

                            else -> {}
                        }
                        // Only the last row has bottom padding, which separates the table from the
                        // card's lower edge.
                        InfoTableRow(
                            infoText = stringResource(R.string.label_program_type),
                            valueText = programTypeLabel,
                            Modifier.padding(top = Spacing.large, bottom = Spacing.large),
                        )
                    }
                }
            }
            ListHeadline(text = stringResource(R.string.label_customize), Modifier.fillMaxWidth())
            // The customization card: a column of arrow buttons separated by dividers, some of
            // which appear only under conditions.
            Card(
                Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
                shape = RoundedCornerShape(Dimens.cardButtonCornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = Colors.backgroundLightTranslucent(),
                ),
            ) {
                Column(Modifier.padding(top = Spacing.small, bottom = Spacing.small).fillMaxWidth()) {
                    RichArrowButton(
                        text = stringResource(R.string.button_title_personal_details),
                        subText = stringResource(R.string.label_weight_and_waist),
                        icon = painterResource(R.drawable.ic_own_outline_24dp),
                        onClicked = { onPersonalDetailsClicked() },
                    )
                    SubtleDivider()
                    RichArrowButton(
                        text = stringResource(R.string.button_title_your_weight_program),
                        subText = detailedProgramTypeLabel,
                        icon = painterResource(R.drawable.ic_scale_24dp),
                        onClicked = { onWeightProgramClicked() },
                    )
                    SubtleDivider()
                    // Each conditional button draws its own trailing divider inside the if, so
                    // hiding the button also drops its divider.
                    if (editPaceButtonVisibility) {
                        // The subtitle joins two formatted resource strings with " - ": with
                        // dailyKcalValue 1500 and weeklyPaceValue 0.5, the kcal template gets 1500
                        // and the kilos-per-week template gets 0.5.
                        RichArrowButton(
                            text = stringResource(R.string.button_title_edit_kcal_and_pace),
                            subText = stringResource(R.string.template_kcal_per_day, dailyKcalValue) +
                                " - " +
                                stringResource(R.string.label_kilos_per_week_template, weeklyPaceValue),
                            icon = painterResource(R.drawable.ic_kcal_fire_24dp),
                            onClicked = { onEditKcalLevelAndPaceClicked() },
                        )
                        SubtleDivider()
                    }
                    // Fasting days apply only to kcal-restricted plans, so the row is left out for
                    // every other plan.
                    if (isKcalRestrictedPlan) {
                        RichArrowButton(
                            text = stringResource(R.string.button_title_edit_fastdays),
                            subText = fastingDaysLabel,
                            icon = painterResource(R.drawable.ic_calendar_24dp),
                            onClicked = { onEditFastingDaysClicked() },
                        )
                        SubtleDivider()
                    }
                    // The country variant decides the menu-related row: Sweden gets the weekly
                    // menu settings, Norway gets visible meals in the logbook, and any other
                    // country gets neither.
                    when (CountryVariants.currentVariant.country) {
                        Country.SWEDEN ->
                            RichArrowButton(
                                text = stringResource(R.string.label_your_weekly_menu),
                                subText = weeklyMenuCustomizedLabel,
                                icon = painterResource(R.drawable.ic_menu_24dp),
                                onClicked = { onEditMenuClicked() },
                            )
                        Country.NORWAY ->
                            RichArrowButton(
                                text = stringResource(R.string.button_title_visible_meals_in_logbook),
                                subText = visibleMealsLabel,
                                icon = painterResource(R.drawable.ic_cutlery_24dp),
                                onClicked = { onEditVisibleMealsClicked() },
                            )
                        else -> {}
                    }
                    SubtleDivider()
                    // The notes button is shown for every plan and country.
                    RichArrowButton(
                        text = stringResource(R.string.label_notes),
                        subText = stringResource(R.string.label_profile_notes_button_subtitle),
                        icon = painterResource(R.drawable.ic_note_24dp),
                        onClicked = { onNotesClicked() },
                    )
                }
            }
        }
    }
}

/**
 * Label on the start edge and value on the end edge of one line, both in 16-sized text with the
 * value in semibold.
 */
@Composable
fun InfoTableRow(
    infoText: String,
    valueText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = infoText, style = ThemeTextStyle.Text16Regular())
        // A weighted Spacer takes all width left over after the two texts, pushing the value to
        // the row's end edge.
        Spacer(Modifier.weight(1f))
        Text(text = valueText, style = ThemeTextStyle.Text16SemiBold())
    }
}

/**
 * A filled circle with the user's initials centered on top of it.
 */
@Composable
fun BadgeWithInitials(
    userInitials: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The circle is 80 minus 6 percent of 80, so (80 - 4.8) = 75.2 dp wide and tall. The empty
        // Card body draws only the coloured CircleShape background.
        Card(
            Modifier.size((80 - 0.06 * 80).dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Colors.illustrationSmallBackground()),
        ) {}
        // Declared after the Card inside the Box, so it is drawn on top of the circle; the Box's
        // center alignment centers it over the circle.
        Text(
            text = userInitials,
            style = ThemeTextStyle.Title40(),
            color = Colors.illustrationLargeContents(),
        )
    }
}

@Preview
@Composable
private fun ProfilePagePreview() {
    ShipTheme {
    }
}
