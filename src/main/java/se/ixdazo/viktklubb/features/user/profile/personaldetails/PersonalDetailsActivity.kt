/*
 * Shows a user's height, birth date, gender, and their latest and starting weight and waist, and
 * lets them register new measurements, edit starting values or open a measurement history list.
 * PersonalDetailsActivity reads an EventOrigin from its intent, hands it to
 * PersonalDetailsViewModel, and renders whatever ViewState the view model's flow emits. Register
 * and edit actions start other activities through result launchers, and a RESULT_OK from any of
 * them makes the view model refresh. History and info-popup actions go through the view model
 * instead, which answers with an event or a popup flag that the activity reacts to. The
 * composables below the activity are stateless and receive every label, flag and callback as
 * parameters.
 */
package se.ixdazo.viktklubb.features.user.profile.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.OpenMeasurementsHistoryListRequested
import se.ixdazo.viktklubb.features.weightplan.StartWaistChangeActivity
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.DetailsSectionTableAction
import se.ixdazo.viktklubb.core.compose.components.DetailsTableArrowButton
import se.ixdazo.viktklubb.core.compose.components.DetailsTableDataRow
import se.ixdazo.viktklubb.core.compose.components.DetailsTableHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * The four result launchers are property initializers, so they are registered while the activity
 * is being constructed. AndroidX requires registerForActivityResult to be called before the
 * activity reaches the started state, so moving these into a click handler would throw.
 */
class PersonalDetailsActivity : BaseComponentActivity() {
    /**
     * Koin resolves the view model lazily on first access. The same instance is shared by the
     * launcher callbacks, the event collectors and the composable tree, so a refresh triggered by
     * a result is what the UI then shows.
     */
    val viewModel: PersonalDetailsViewModel by viewModel()

    // Each launcher refreshes the data when the opened screen reports success
    private val startWaistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A screen closed with back or cancelled returns RESULT_CANCELED, so leaving a
                // child screen without saving triggers no reload.
                viewModel.refresh()
            }
        }

    private val startWeightLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    /**
     * The two log launchers serve the register buttons in the section headers, while the two start
     * launchers above serve the pen icons on the starting-value rows.
     */
    private val logWaistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val logWeightLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collectors are attached before setInitialData runs, so they are already listening
        // when the view model starts its initial work.
        setupEventCollectors()

        // start and getLauncherIntent both put the origin under this same extra key. An intent
        // built any other way and lacking the extra makes the non-null assertion throw during
        // onCreate.
        val eventOrigin: EventOrigin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
        viewModel.setInitialData(eventOrigin)

        // Compose content is set last, after the view model already has its initial data.
        setContent {
            PersonalDetailsView()
        }
    }

    private fun setupEventCollectors() {
        // Only OpenMeasurementsHistoryListRequested leads to navigation here. Any other event
        // type, and null content, falls into the empty branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val eventContent = event.getContentIfNotHandled()) {
                is OpenMeasurementsHistoryListRequested -> openMeasurementsHistoryListView(
                    measurementType = eventContent.measurementType
                )
                else -> {

                }
            }
        }
        // A second collector is attached to the same view model right after the event collector.
        runSpecialApiErrorsCollector(viewModel)
    }

    /**
     * The base activity calls this once health data consent is granted, and the activity only
     * forwards it to the view model's onHDC.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * Each open function launches through its own launcher, so the result comes back to the
     * callback that refreshes. The EventOrigin text names the button that was pressed, which
     * differs for each of the four actions.
     */
    private fun openLogWeight() {
        logWeightLauncher.launch(
            LogWeightActivity.getLauncherIntent(
                this,
                EventOrigin.button("Register weight @ Personal details")
            )
        )
    }

    private fun openLogWaist() {
        logWaistLauncher.launch(
            LogWaistActivity.getLauncherIntent(
                this,
                EventOrigin.button("Register waist @ Personal details")
            ))
    }

    private fun openEditStartWeight() {
        startWeightLauncher.launch(
            StartWeightChangeActivity.getLauncherIntent(
                this,
                EventOrigin.button("Change start weight @ Personal details")
            )
        )
    }

    private fun openEditStartWaist() {
        startWaistLauncher.launch(
            StartWaistChangeActivity.getLauncherIntent(
                this,
                EventOrigin.button("Change start waist @ Personal details")
            )
        )
    }

    /**
     * Any type other than WEIGHT gets the waist label, so MeasurementType.WAIST produces "All
     * waist measurements @ Personal details". The history screen is opened with a plain start
     * rather than a launcher, so returning from it triggers no refresh.
     */
    private fun openMeasurementsHistoryListView(measurementType: MeasurementType) {
        val eventName = if (measurementType == MeasurementType.WEIGHT) {
            "All weight measurements @ Personal details"
        } else {
            "All waist measurements @ Personal details"
        }

        MeasurementsHistoryListActivity.start(
            activity = this,
            measurementType = measurementType,
            origin = EventOrigin.button(eventName)
        )
    }

    /**
     * The labels and flags are read straight from view model properties, not from the ViewState
     * object. Register and edit clicks stay in the activity because they need its launchers, while
     * info, history and dismiss clicks are sent to the view model.
     */
    @Composable
    private fun PersonalDetailsView() {
        TransparentViewRoot {
            // collectAsState turns the StateFlow into Compose state, so every new emission
            // recomposes this block and drives the crossfade.
            val viewState by viewModel.viewStateFlow.collectAsState()
            // Crossfade animates whenever viewState changes, for example from Progress to Content
            // after a refresh, instead of swapping the views abruptly.
            Crossfade(
                targetState = viewState,
                label = "",
            ) { state ->
                when (state) {
                    is ViewState.Content -> PersonalDetailsContent(
                        onNavigationBackClicked = { finish() },
                        heightLabel = viewModel.heightLabel,
                        birthDateLabel = viewModel.birthDateLabel,
                        genderLabel = viewModel.genderLabel,
                        latestWeightLabel = viewModel.latestWeightLabel,
                        onRegisterWeightClicked = { openLogWeight() },
                        startWeightLabel = viewModel.startWeightLabel,
                        editStartWeightButtonVisibility = viewModel.editStartWeightButtonVisibility,
                        onRegisterWaistClicked = { openLogWaist() },
                        latestWaistLabel = viewModel.latestWaistLabel,
                        onEditStartWeightClicked = { openEditStartWeight() },
                        startWaistLabel = viewModel.startWaistLabel,
                        onEditStartWaistClicked = { openEditStartWaist() },
                        onEditStartWeightInfoClicked = { viewModel.onOpenChangeStartWeightInfoClicked() },
                        onOpenWeightsListClicked = { viewModel.onOpenMeasurementsHistoryListViewClicked(MeasurementType.WEIGHT) },
                        onOpenWaistsListClicked = { viewModel.onOpenMeasurementsHistoryListViewClicked(MeasurementType.WAIST) },
                        changeStartWeightInfoPopupVisible = viewModel.changeStartWeightInfoPopupVisible,
                        onDismissPopupRequest = { viewModel.onDismissPopupClicked() },
                    )

                    is ViewState.Progress -> {
                        ProgressIndicator()
                    }

                    is ViewState.Error -> {
                        ErrorInfo(state, "javaClass")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Both factories set the same origin extra that onCreate requires. getLauncherIntent only
     * builds the intent so that a caller can launch it through its own result launcher, while
     * start fires it immediately with no result handling.
     */
    companion object {
        fun start(activity: Activity, origin: EventOrigin) {
            Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .let(activity::startActivity)
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent {
            return Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}

/**
 * The screen layout is a popup shown on demand, a fixed top bar, and a scrolling column with the
 * about, weight and waist sections, each followed by large spacing.
 */
@Composable
fun PersonalDetailsContent(
    onNavigationBackClicked: () -> Unit,
    heightLabel: String,
    birthDateLabel: String,
    genderLabel: String,
    latestWeightLabel: String,
    onRegisterWeightClicked: () -> Unit,
    startWeightLabel: String,
    onEditStartWeightClicked: () -> Unit,
    onRegisterWaistClicked: () -> Unit,
    latestWaistLabel: String,
    startWaistLabel: String,
    onEditStartWaistClicked: () -> Unit,
    editStartWeightButtonVisibility: Boolean,
    onEditStartWeightInfoClicked: () -> Unit,
    onOpenWeightsListClicked: () -> Unit,
    onOpenWaistsListClicked: () -> Unit,
    changeStartWeightInfoPopupVisible: Boolean,
    onDismissPopupRequest: () -> Unit,
) {
    // navigationBarsPadding keeps the whole screen, including the bottom spacing, clear of the
    // system navigation bar.
    Column(modifier = Modifier.navigationBarsPadding()) {
        // Confirm and dismiss both call onDismissPopupRequest, so every way of closing the dialog
        // goes through the view model and clears changeStartWeightInfoPopupVisible. If that flag
        // stays true, the dialog reappears on the next recomposition.
        if(changeStartWeightInfoPopupVisible) {
            AlertDialog(
                title = stringResource(R.string.label_change_start_weight_popup_title),
                message = stringResource(R.string.label_change_start_weight_popup_message),
                confirmActionTitle = stringResource(R.string.action_ok_close),
                onConfirmClicked = onDismissPopupRequest,
                onDismissRequested = onDismissPopupRequest,
            )
        }
        TopNavBar(title = stringResource(R.string.screen_title_personal_details), onNavigationClicked = onNavigationBackClicked)
        // Only this inner column scrolls, so TopNavBar stays pinned at the top while the sections
        // move under it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            AboutYouSection(
                heightLabel = heightLabel,
                birthDateLabel = birthDateLabel,
                genderLabel = genderLabel,
            )
            LargeSpacingBox()
            WeightSection(
                latestWeightLabel = latestWeightLabel,
                onRegisterWeightClicked = onRegisterWeightClicked,
                startWeightLabel = startWeightLabel,
                onEditStartWeightClicked = onEditStartWeightClicked,
                editStartWeightButtonVisibility = editStartWeightButtonVisibility,
                onEditStartWeightInfoClicked = onEditStartWeightInfoClicked,
                onOpenWeightsListClicked = onOpenWeightsListClicked,
            )
            LargeSpacingBox()
            WaistSection(
                onRegisterWaistClicked = onRegisterWaistClicked,
                latestWaistLabel = latestWaistLabel,
                startWaistLabel = startWaistLabel,
                onEditStartWaistClicked = onEditStartWaistClicked,
                onOpenWaistsListClicked = onOpenWaistsListClicked,
            )
            LargeSpacingBox()
        }
    }
}

/**
 * The about section is read-only: it has no header action and no row buttons, only three label and
 * value rows.
 */
@Composable
fun AboutYouSection(
    heightLabel: String,
    birthDateLabel: String,
    genderLabel: String,
) {
    // All three sections share this styling: full width, translucent background, large start and
    // top padding, small bottom padding and no end padding. Because of that, the dividers and
    // arrow buttons add their own end padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        DetailsTableHeader(title = stringResource(R.string.label_about_me))
        SmallSpacingBox()
        DetailsTableDataRow(infoText = stringResource(R.string.label_height), valueText = heightLabel)
        // The end padding stops the divider short of the right edge, matching the large start
        // inset that the column already gives.
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableDataRow(infoText = stringResource(R.string.label_birthdate), valueText = birthDateLabel)
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableDataRow(infoText = stringResource(R.string.label_gender), valueText = genderLabel)
    }
}

@Composable
fun WeightSection(
    latestWeightLabel: String,
    onRegisterWeightClicked: () -> Unit,
    startWeightLabel: String,
    onEditStartWeightClicked: () -> Unit,
    editStartWeightButtonVisibility: Boolean,
    onEditStartWeightInfoClicked: () -> Unit,
    onOpenWeightsListClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        // The header action is the register button, which the activity wires to the log weight
        // launcher.
        DetailsTableHeader(
            title = stringResource(R.string.label_weight),
            action = DetailsSectionTableAction(
                sectionButtonTitle = stringResource(R.string.button_title_register_weight),
                onSectionButtonClicked = onRegisterWeightClicked
            ),
        )
        SmallSpacingBox()
        DetailsTableDataRow(
            infoText = stringResource(R.string.label_current_weight),
            valueText = latestWeightLabel
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // The start weight row shows one of two actions. When editStartWeightButtonVisibility is
        // true, it shows the pen icon and opens the start weight editor. When it is false, it
        // shows the info icon, and a tap asks the view model to show the change-start-weight popup
        // instead.
        DetailsTableDataRow(
            infoText = stringResource(R.string.label_start_weight),
            valueText = startWeightLabel,
            onIconButtonClicked = if(editStartWeightButtonVisibility) onEditStartWeightClicked else onEditStartWeightInfoClicked,
            iconRes = if(editStartWeightButtonVisibility) R.drawable.ic_edit_pen else R.drawable.ic_info_24dp
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // The arrow button gets only tiny end padding, so it sits closer to the edge than the
        // dividers do.
        DetailsTableArrowButton(
            text = stringResource(R.string.button_title_all_registered_weights),
            onClicked = onOpenWeightsListClicked,
            modifier = Modifier.padding(end = Spacing.tiny)
        )
    }
}

/**
 * Unlike the weight section, the starting waist row has no visibility switch. It always calls
 * onEditStartWaistClicked and passes no iconRes, so it uses whatever icon DetailsTableDataRow
 * defaults to.
 */
@Composable
fun WaistSection(
    onRegisterWaistClicked: () -> Unit,
    latestWaistLabel: String,
    startWaistLabel: String,
    onEditStartWaistClicked: () -> Unit,
    onOpenWaistsListClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        // The register waist action leads to the log waist launcher, whose RESULT_OK refreshes the
        // latest waist label.
        DetailsTableHeader(
            title = stringResource(R.string.label_waist),
            action = DetailsSectionTableAction(
                sectionButtonTitle = stringResource(R.string.button_title_register_waist),
                onSectionButtonClicked = onRegisterWaistClicked
            ),
        )
        SmallSpacingBox()
        DetailsTableDataRow(
            infoText = stringResource(R.string.label_latest_waist),
            valueText = latestWaistLabel
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableDataRow(
            infoText = stringResource(R.string.label_starting_waist),
            valueText = startWaistLabel,
            onIconButtonClicked = onEditStartWaistClicked
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // This button sends a WAIST history request through the view model, which comes back as an
        // OpenMeasurementsHistoryListRequested event.
        DetailsTableArrowButton(
            text = stringResource(R.string.button_title_all_registered_waists),
            onClicked = onOpenWaistsListClicked,
            modifier = Modifier.padding(end = Spacing.tiny)
        )
    }
}

@Preview
@Composable
private fun PersonalDetailsContentPreview() {
    ShipTheme {
    }
}
