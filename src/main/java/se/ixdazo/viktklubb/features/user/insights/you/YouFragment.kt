/*
 * Shows the user's You tab as a Compose screen and turns view-model events into launches of other
 * screens. YouFragment returns a ComposeView whose content collects the YouViewModel view state
 * and crossfades between the card list, an error box and a progress indicator. Card models and
 * callbacks flow from the view model into YouContent, which hands them to
 * YouContentLazyListContent to fill a LazyColumn. Scroll positions flow back out as floating-menu
 * visibility, sticky-header alpha and reports of which content came into view. In the other
 * direction, setupEventObservers matches the view model's request events to Activity starts and
 * listens to a shared navigation view model for repeat taps on the tab, while data is reloaded on
 * every resume and refreshed when the tab is shown back.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logbook.GoogleFitCardModel
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightRequested
import se.ixdazo.viktklubb.features.navigation.NavigationFragment
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.notes.NotesActivity
import se.ixdazo.viktklubb.features.notes.NotesActivityRequested
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityActivityRequested
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodActivityRequested
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsActivity
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodActivity
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodActivityRequested
import se.ixdazo.viktklubb.features.user.insights.you.composables.CurrentProgramWeightCurveUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.KeepWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LearnMoreAboutWeeklyNutritionDialog
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodAlertDialog
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.OngoingPartialGoalTimeline
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.makeCurrentProgramWeightCurveUIModelMock
import se.ixdazo.viktklubb.features.user.insights.you.composables.makeLoggedActivityCardUIModelMock
import se.ixdazo.viktklubb.features.user.insights.you.composables.makeLoggedFoodCardUIModelMock
import se.ixdazo.viktklubb.features.user.insights.you.composables.makeStepsCardUIModelMock
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.features.user.partialgoals.RequestAllPartialGoalsScreen
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity
import se.ixdazo.viktklubb.features.user.profile.UserProfileRequested

/**
 * The fragment works with two view models: its own YouViewModel, and a NavigationViewModel that
 * Koin's sharedViewModel takes from the host activity, so the instance is the one the activity and
 * its other fragments hold. From NavigationFragment it implements onShownBack alongside the usual
 * lifecycle methods.
 */
class YouFragment : BaseComponentFragment(), NavigationFragment {

    /**
     * Internal rather than private, so other code in the same module can reach it, not only this
     * class.
     */
    internal val viewModel: YouViewModel by viewModel()
    /**
     * Resolved from the host activity's scope, so events posted by the navigation host arrive on
     * the same instance this fragment collects from.
     */
    private val sharedViewModel: NavigationViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached each time a view is created, after the base class has handled
        // the new view.
        setupEventObservers()
    }

    private fun setupEventObservers() {
        // Each event from the fragment's own view model is read with getContentIfNotHandled and
        // dispatched by its runtime type to one open method. A null result matches no is-branch,
        // so it falls into the empty else along with any type not listed. Most payloads carry an
        // origin, and the date-scoped ones also a startDate, which are forwarded unchanged to the
        // started Activity.
        runEventsCollector(viewModel) { event ->
            when (val requested = event.getContentIfNotHandled()) {
                is UserProfileRequested -> openUserProfileScreen()
                is LogWeightRequested -> openLogWeightScreen(requested)
                is RequestAllPartialGoalsScreen -> openAllPartialGoalsScreen(
                    requested
                )
                is LoggedFoodActivityRequested -> openLoggedFoodInsightsScreen(requested)
                is BodyMeasurementsInsightsActivityRequested -> openBodyMeasurementsInsightsScreen(
                    requested
                )
                is LoggedActivityActivityRequested -> openLoggedActivityInsightsScreen(requested)
                is NutritionInsigtsActivityRequested -> openNutritionInsightsActivityInsightsScreen(
                    requested
                )
                is StepsInsightsActivityRequested -> openStepsInsightsScreen(requested)
                is ConnectGoogleFitFromInsightsRequested -> connectToGoogleFit()
                is TopLoggedFoodActivityRequested -> openTopLoggedFoodInsightsScreen(requested)
                is NotesActivityRequested -> openNotes(requested)
                else -> {}
            }
        }
        // Unlike the block above, events here are read with peekContent, and setHandled is only
        // called when the tap belongs to this tab; taps on other tab positions and other event
        // types leave the event as it was.
        runEventsCollector(sharedViewModel) { event ->
            val item = event.peekContent()
            when (item) {
                is NavigationTabTappedAgain -> {
                    // 2 is the position of the You tab
                    if (item.tabPosition == 2) {
                        // The event is marked handled first and only then is the view model told
                        // about the repeat tap.
                        event.setHandled()
                        viewModel.onYouTabTappedAgain()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back from any of the Activities
        // started below reloads the initial data.
        viewModel.setInitialData()
    }

    override fun onShownBack() {
        // Showing the tab again calls refresh, a different view-model call from the setInitialData
        // used on resume.
        viewModel.refresh()
    }

    /**
     * The origin is a fixed button origin because the UserProfileRequested payload isn't passed
     * in; requireActivity throws IllegalStateException if the fragment is no longer attached when
     * the event arrives.
     */
    private fun openUserProfileScreen() {
        UserProfileActivity.start(requireActivity(), EventOrigin.button("Profile action @ You"))
    }

    /**
     * The origin that the view model put into the request is what the log-weight screen receives.
     */
    private fun openLogWeightScreen(payload: LogWeightRequested) {
        LogWeightActivity.start(requireActivity(), payload.origin)
    }

    private fun openAllPartialGoalsScreen(payload: RequestAllPartialGoalsScreen) {
        PartialGoalsActivity.start(requireActivity(), payload.origin)
    }

    /**
     * The date-scoped insight screens, this one and the activity, nutrition and steps ones below,
     * get both origin and startDate from the request, while the body-measurement and
     * top-logged-food screens get only the origin.
     */
    private fun openLoggedFoodInsightsScreen(payload: LoggedFoodActivityRequested) {
        LoggedFoodInsightsActivity.start(requireContext(), payload.origin, payload.startDate)
    }

    private fun openBodyMeasurementsInsightsScreen(payload: BodyMeasurementsInsightsActivityRequested) {
        BodyMeasurementsInsightsActivity.start(requireContext(), payload.origin)
    }

    private fun openLoggedActivityInsightsScreen(payload: LoggedActivityActivityRequested) {
        LoggedActivityInsightsActivity.start(requireContext(), payload.origin, payload.startDate)
    }

    private fun openNutritionInsightsActivityInsightsScreen(payload: NutritionInsigtsActivityRequested) {
        NutritionInsigtsActivity.start(requireContext(), payload.origin, payload.startDate)
    }

    private fun openStepsInsightsScreen(payload: StepsInsightsActivityRequested) {
        StepsInsightsActivity.start(requireContext(), payload.origin, payload.startDate)
    }

    private fun openTopLoggedFoodInsightsScreen(payload: TopLoggedFoodActivityRequested) {
        TopLoggedFoodActivity.start(requireContext(), payload.origin)
    }

    /**
     * A Google Fit connect request is handled by opening SettingsActivity with a fixed origin; the
     * request object itself carries nothing that is used here.
     */
    private fun connectToGoogleFit() {
        SettingsActivity.start(
            requireActivity(),
            EventOrigin.button("Google fit widget @ You tab")
        )
    }

    private fun openNotes(payload: NotesActivityRequested) {
        NotesActivity.start(requireActivity(), payload.origin)
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NoSystemBarsTransparentViewRoot {
                    // Shared with the sticky header's fade, which writes it as the header scrolls
                    // towards the top.
                    val stickyHeaderBackgroundAlpha = remember { mutableStateOf(0f) }
                    // The app bar sits outside the Crossfade, so it stays in place while the body
                    // switches between content, error and progress.
                    Column {
                        AppBar(onProfileActionClicked = YouFragmentOnProfileActionClick(this@YouFragment))
                        // The view state is collected as Compose state: ViewState.Content shows
                        // the cards, ViewState.Error shows ErrorContent, and any other ViewState
                        // shows ProgressIndicator, with Crossfade animating between whichever is
                        // current.
                        Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
                            when (viewState) {
                                is ViewState.Content -> YouContent(
                                    loseWeightPlanBasics = viewModel.loseWeightPlanBasicsState.valueOrNull,
                                    keepWeightPlanBasics = viewModel.keepWeightPlanBasicsState.valueOrNull,
                                    lastRegisteredWeightText = viewModel.lastRegisteredWeightText,
                                    onRegisterWeightClicked = YouFragmentOnRegisterWeightClick(this@YouFragment),
                                    partialGoalModel = viewModel.partialGoalTimelineUIModelState.valueOrNull,
                                    onShowAllPartialGoalsClicked = { viewModel.onSeeAllPartialGoalsClicked() },
                                    weightCurveModel = viewModel.weightCurveUIModelState.valueOrNull,
                                    onWeightCurveCardClicked = { viewModel.onWeightCurveCardClicked() },
                                    loggedFoodCardUIModel = viewModel.loggedFoodUIModelState.valueOrNull,
                                    yourWeekCardUIModel = viewModel.yourWeekUIModelState.valueOrNull,
                                    onLoggedFoodCardClicked = { viewModel.onLoggedFoodCardClicked() },
                                    loggedActivityCardUIModel = viewModel.loggedActivityUIModelState.valueOrNull,
                                    onLoggedActivityCardClicked = { viewModel.onLoggedActivityCardClicked() },
                                    onTimeSpanTabClicked = { viewModel.onWeekChanged(it) },
                                    selectedTimeSpanTabIndex = viewModel.selectedWeekIndexState.collectLatestValue(),
                                    onGoalCardClicked = { viewModel.onGoalCardClicked() },
                                    showLoggedFoodLearnMoreDialog = viewModel.showLoggedFoodLearnMoreDialog,
                                    onLoggedFoodLearnMoreClicked = { viewModel.onLoggedFoodLearnMoreClicked() },
                                    onLoggedFoodLearnMoreDialogDismissRequest = { viewModel.onLoggedFoodLearnMoreDialogDismissRequest() },
                                    stickyHeaderBackgroundAlpha = stickyHeaderBackgroundAlpha.value,
                                    weeklyNutritions = viewModel.weeklyNutritionsUIModelState.valueOrNull,
                                    showWeeklyNutritionLearnMoreDialog = viewModel.showWeeklyNutritionLearnMoreDialog,
                                    onWeeklyNutritionLearnmoreClicked = YouFragmentOnWeeklyNutritionLearnmoreClick(this@YouFragment),
                                    onWeeklyNutritionLearnmoreDismissRequested = YouFragmentOnWeeklyNutritionLearnmoreDismissRequest(this@YouFragment),
                                    onWeeklyNutritionsCardClicked = YouFragmentOnWeeklyNutritionsCardClick(this@YouFragment),
                                    // The header's background fades in over its last 150 units of
                                    // travel to the top.
                                    onStickyHeaderYChanged = remember {
                                        { currentOffset: Float ->
                                            val fadeOutRange = 150f
                                            // Only the upper end is clamped: an offset of 75 gives
                                            // progress 0.5 and alpha 0.5, an offset of 150 or 300
                                            // gives progress 1 and alpha 0, and an offset of 0
                                            // gives alpha 1.
                                            val progress =
                                                (if (currentOffset > fadeOutRange) fadeOutRange else currentOffset) / fadeOutRange
                                            // Writing the shared state recomposes the screen with
                                            // the new value passed down as
                                            // stickyHeaderBackgroundAlpha. Because the lambda sits
                                            // in remember, the same instance is handed down on
                                            // every recomposition.
                                            stickyHeaderBackgroundAlpha.value = 1f - progress
                                        }
                                    },
                                    stepsCardUIModel = viewModel.stepsUIModelState.valueOrNull,
                                    onStepsCardClicked = { viewModel.onStepsCardClicked() },
                                    notesCardUIModel = viewModel.notesCardUIModelState.valueOrNull,
                                    onNotesCardClicked = { viewModel.onNotesCardClicked() },
                                    onTopLoggedCardClicked = { viewModel.onTopLoggedCardClicked() },
                                    googleFitCardModel = viewModel.googleFitCardUIModelState.valueOrNull,
                                    onContentCameToView = { it?.let { id -> viewModel.onContentCameToView(id) } },
                                    stateEvent = viewModel.uiEventFlow.collectLatestValue(),
                                )
                                is ViewState.Error -> ErrorContent(viewState)
                                else -> ProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The top bar shows the profile title and one person icon button. Its contentDescription is
     * null, so accessibility services get no label for the icon. The default no-op click lets the
     * previews call AppBar() without a handler.
     */
    @Composable
    fun AppBar(
        onProfileActionClicked: () -> Unit = {}
    ) {
        TopNavBar(
            title = stringResource(id = R.string.screen_title_profile),
            titleTextStyle = ThemeTextStyle.Title24(),
        ) {
            IconButton(onClick = onProfileActionClicked) {
                Icon(imageVector = Icons.Filled.Person, contentDescription = null)
            }
        }
    }

    /**
     * Holds no state of its own besides the list state and values derived from it; every card
     * model and callback comes in as a parameter, so previews can call it with mocks and defaults.
     * onTimeSpanTabClicked and selectedTimeSpanTabIndex are the only parameters without defaults,
     * and null card models are passed straight on to the list content.
     */
    @Composable
    fun YouContent(
        loseWeightPlanBasics: LoseWeightPlanBasicsUIModel? = null,
        keepWeightPlanBasics: KeepWeightPlanBasicsUIModel? = null,
        lastRegisteredWeightText: String = "",
        onRegisterWeightClicked: () -> Unit = {},
        partialGoalModel: OngoingPartialGoalTimeline? = null,
        onShowAllPartialGoalsClicked: () -> Unit = {},
        weightCurveModel: CurrentProgramWeightCurveUIModel? = null,
        onWeightCurveCardClicked: () -> Unit = {},
        loggedFoodCardUIModel: LoggedFoodCardUIModel? = null,
        yourWeekCardUIModel: YourWeekCardUIModel? = null,
        onLoggedFoodCardClicked: () -> Unit = {},
        loggedActivityCardUIModel: LoggedActivityCardUIModel? = null,
        onLoggedActivityCardClicked: () -> Unit = {},
        onTimeSpanTabClicked: (Int) -> Unit,
        selectedTimeSpanTabIndex: Int,
        onGoalCardClicked: () -> Unit = {},
        showLoggedFoodLearnMoreDialog: Boolean = false,
        onLoggedFoodLearnMoreClicked: () -> Unit = {},
        onLoggedFoodLearnMoreDialogDismissRequest: () -> Unit = {},
        stickyHeaderBackgroundAlpha: Float = 0f,
        weeklyNutritions: WeeklyNutritionCardUIModel? = null,
        showWeeklyNutritionLearnMoreDialog: Boolean = false,
        onWeeklyNutritionLearnmoreClicked: () -> Unit = {},
        onWeeklyNutritionLearnmoreDismissRequested: () -> Unit = {},
        onWeeklyNutritionsCardClicked: () -> Unit = {},
        onStickyHeaderYChanged: (Float) -> Unit = {},
        stepsCardUIModel: StepsCardUIModel? = null,
        onStepsCardClicked: () -> Unit = {},
        notesCardUIModel: NotesCardUIModel? = null,
        onNotesCardClicked: () -> Unit = {},
        onTopLoggedCardClicked: () -> Unit = {},
        googleFitCardModel: GoogleFitCardModel? = null,
        onContentCameToView: (YouContentId?) -> Unit = {},
        stateEvent: Any? = null,
    ) {
        val listState = rememberLazyListState()
        // The floating menu counts as visible once the last visible item is within four of the
        // end. With 20 items, a last visible index of 16 gives 16 >= 16, which is true, while 15
        // gives false. With no visible items the index is taken as 0, so an empty list (0 >= -4)
        // also counts as visible. derivedStateOf means readers recompose only when the boolean
        // flips, not on every scroll frame.
        val fabVisible by remember {
            derivedStateOf {
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                val lastVisibleItemIndex = if (visibleItems.isNotEmpty()) {
                    visibleItems[visibleItems.lastIndex].index
                } else {
                    0
                }
                lastVisibleItemIndex >= listState.layoutInfo.totalItemsCount - 4
            }
        }
        // Keyed on the boolean, so postFloatingMenuScrollEvent runs once when this composable
        // enters and once per flip after that, not on every scroll.
        LaunchedEffect(fabVisible) {
            postFloatingMenuScrollEvent(mutableStateOf(fabVisible))
        }
        // Restarts whenever uiEventFlow yields a value different from the last one, passing it
        // together with the list state to scrollToTopOnTabTappedAgain; an equal value doesn't
        // restart the effect.
        LaunchedEffect(stateEvent) {
            scrollToTopOnTabTappedAgain(stateEvent, listState)
        }
        // The two learn-more dialogs are exclusive: if both flags are true, only the logged-food
        // one shows. Its confirm button and its dismiss both route to
        // onLoggedFoodLearnMoreDialogDismissRequest.
        if (showLoggedFoodLearnMoreDialog) {
            LoggedFoodAlertDialog(
                title = stringResource(id = R.string.popup_title_logged_food_you_tab_about_calorie_balance),
                firstSubtitle = stringResource(id = R.string.label_calorie_balance),
                firstMessage = stringResource(id = R.string.popup_message_logged_food_you_tab_calorie_balance),
                secondSubtitle = stringResource(id = R.string.label_week_average),
                secondMessage = stringResource(id = R.string.popup_message_logged_food_you_tab_this_week),
                thirdSubtitle = stringResource(id = R.string.label_week_vs_month_logging_statistics_last_4_weeks),
                thirdMessage = stringResource(id = R.string.popup_message_logged_food_you_tab_past_weeks),
                confirmActionTitle = stringResource(id = R.string.action_ok_close),
                onDismissRequested = onLoggedFoodLearnMoreDialogDismissRequest,
                onConfirmClicked = onLoggedFoodLearnMoreDialogDismissRequest,
            )
        } else if (showWeeklyNutritionLearnMoreDialog) {
            LearnMoreAboutWeeklyNutritionDialog(
                onDismissRequested = onWeeklyNutritionLearnmoreDismissRequested,
            )
        }
        // The key is null when nothing is visible or when the last visible item's key is not a
        // YouContentId, for instance an item added without such a key.
        val lastVisibleItemKey by remember {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo
                    .lastOrNull()?.key as? YouContentId
            }
        }
        // Fires on each change of the key, including a change to null; the fragment's lambda drops
        // nulls, so the view model only hears about real ids, once per change.
        LaunchedEffect(lastVisibleItemKey) {
            onContentCameToView(lastVisibleItemKey)
        }
        // The list shares listState with the visibility and scroll logic above, and its items come
        // from youContentItems below. The arguments there are passed to YouContentLazyListContent
        // by position, so a reorder of either parameter list has to be mirrored in the other.
        LazyColumn(state = listState) {
            youContentItems(
                loseWeightPlanBasics = loseWeightPlanBasics,
                keepWeightPlanBasics = keepWeightPlanBasics,
                partialGoalModel = partialGoalModel,
                weightCurveModel = weightCurveModel,
                yourWeekCardUIModel = yourWeekCardUIModel,
                loggedFoodCardUIModel = loggedFoodCardUIModel,
                weeklyNutritions = weeklyNutritions,
                loggedActivityCardUIModel = loggedActivityCardUIModel,
                stepsCardUIModel = stepsCardUIModel,
                notesCardUIModel = notesCardUIModel,
                googleFitCardModel = googleFitCardModel,
                onRegisterWeightClicked = onRegisterWeightClicked,
                lastRegisteredWeightText = lastRegisteredWeightText,
                onShowAllPartialGoalsClicked = onShowAllPartialGoalsClicked,
                onGoalCardClicked = onGoalCardClicked,
                onWeightCurveCardClicked = onWeightCurveCardClicked,
                stickyHeaderBackgroundAlpha = stickyHeaderBackgroundAlpha,
                onStickyHeaderYChanged = onStickyHeaderYChanged,
                selectedTimeSpanTabIndex = selectedTimeSpanTabIndex,
                onTimeSpanTabClicked = onTimeSpanTabClicked,
                onLoggedFoodCardClicked = onLoggedFoodCardClicked,
                onLoggedFoodLearnMoreClicked = onLoggedFoodLearnMoreClicked,
                onWeeklyNutritionsCardClicked = onWeeklyNutritionsCardClicked,
                onWeeklyNutritionLearnmoreClicked = onWeeklyNutritionLearnmoreClicked,
                onLoggedActivityCardClicked = onLoggedActivityCardClicked,
                onStepsCardClicked = onStepsCardClicked,
                onNotesCardClicked = onNotesCardClicked,
                onTopLoggedCardClicked = onTopLoggedCardClicked,
            )
        }
    }

    /**
     * Builds the list's items: the lazy-list content class with this fragment for the containers.
     */
    private fun LazyListScope.youContentItems(
        loseWeightPlanBasics: LoseWeightPlanBasicsUIModel?,
        keepWeightPlanBasics: KeepWeightPlanBasicsUIModel?,
        partialGoalModel: OngoingPartialGoalTimeline?,
        weightCurveModel: CurrentProgramWeightCurveUIModel?,
        yourWeekCardUIModel: YourWeekCardUIModel?,
        loggedFoodCardUIModel: LoggedFoodCardUIModel?,
        weeklyNutritions: WeeklyNutritionCardUIModel?,
        loggedActivityCardUIModel: LoggedActivityCardUIModel?,
        stepsCardUIModel: StepsCardUIModel?,
        notesCardUIModel: NotesCardUIModel?,
        googleFitCardModel: GoogleFitCardModel?,
        onRegisterWeightClicked: () -> Unit,
        lastRegisteredWeightText: String,
        onShowAllPartialGoalsClicked: () -> Unit,
        onGoalCardClicked: () -> Unit,
        onWeightCurveCardClicked: () -> Unit,
        stickyHeaderBackgroundAlpha: Float,
        onStickyHeaderYChanged: (Float) -> Unit,
        selectedTimeSpanTabIndex: Int,
        onTimeSpanTabClicked: (Int) -> Unit,
        onLoggedFoodCardClicked: () -> Unit,
        onLoggedFoodLearnMoreClicked: () -> Unit,
        onWeeklyNutritionsCardClicked: () -> Unit,
        onWeeklyNutritionLearnmoreClicked: () -> Unit,
        onLoggedActivityCardClicked: () -> Unit,
        onStepsCardClicked: () -> Unit,
        onNotesCardClicked: () -> Unit,
        onTopLoggedCardClicked: () -> Unit,
    ) = YouContentLazyListContent(
        loseWeightPlanBasics, keepWeightPlanBasics, partialGoalModel, weightCurveModel,
        yourWeekCardUIModel, loggedFoodCardUIModel, weeklyNutritions, loggedActivityCardUIModel,
        stepsCardUIModel, notesCardUIModel, googleFitCardModel, this@YouFragment,
        onRegisterWeightClicked, lastRegisteredWeightText, onShowAllPartialGoalsClicked,
        onGoalCardClicked, onWeightCurveCardClicked, stickyHeaderBackgroundAlpha,
        onStickyHeaderYChanged, selectedTimeSpanTabIndex, onTimeSpanTabClicked,
        onLoggedFoodCardClicked, onLoggedFoodLearnMoreClicked, onWeeklyNutritionsCardClicked,
        onWeeklyNutritionLearnmoreClicked, onLoggedActivityCardClicked, onStepsCardClicked,
        onNotesCardClicked, onTopLoggedCardClicked,
    ).invoke(this)

    /**
     * Wraps content with Spacing.large on both sides and caller-chosen top and bottom padding,
     * zero by default, aligned to the top start. Internal, so code elsewhere in the module that is
     * handed this fragment, as YouContentLazyListContent is, can call it.
     */
    @Composable
    internal fun PaddedContainer(topPadding: Dp = 0.dp, bottomPadding: Dp = 0.dp, content: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    top = topPadding,
                    bottom = bottomPadding
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

    /**
     * Puts a heading row above the goal timeline. The title takes weight(1f), so it fills whatever
     * width the See all button leaves after taking its natural size, and a long title wraps
     * instead of pushing the button out. LargeSpacingBox separates the row from the timeline.
     */
    @Composable
    fun PartialGoalsSection(
        timeline: OngoingPartialGoalTimeline,
        onShowAllClicked: () -> Unit = {},
        onGoalCardClicked: () -> Unit = {}
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.label_ongoing_partial_goal),
                    style = ThemeTextStyle.Title20(),
                    modifier = Modifier.weight(1f)
                )
                SecondaryOutlineButton(
                    title = stringResource(id = R.string.label_see_all),
                    onClick = onShowAllClicked
                )
            }
            LargeSpacingBox()
            // Taps on goal cards in the timeline go to onGoalCardClicked, while the See all button
            // goes to onShowAllClicked.
            OngoingPartialGoalTimeline(
                uiModel = timeline,
                onGoalCardClicked = onGoalCardClicked
            )
        }
    }

    /**
     * Leaves bottom padding equal to the bottom navigation height. The padding comes before
     * fillMaxSize, so the box fills whatever space remains after it. A null error leaves the box
     * empty; otherwise ErrorInfo gets the error along with this class's simple name.
     */
    @Composable
    fun ErrorContent(e: ViewState.Error?) {
        Box(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.bottom_navigation_height))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            e?.let { ErrorInfo(it, this@YouFragment.javaClass.simpleName) }
        }
    }

    /**
     * Previews the lose-weight layout: a lose-weight plan model, a weight curve and a steps card,
     * with the first time-span tab selected. The logged food, logged activity, nutrition and notes
     * cards stay null.
     */
    @Preview
    @Composable
    private fun YouLoseWeightContentPreview() {
        ShipTheme {
            Column {
                AppBar()
                YouContent(
                    loseWeightPlanBasics = LoseWeightPlanBasicsUIModel.mock(),
                    lastRegisteredWeightText = "Last logged 5 days ago",
                    partialGoalModel = OngoingPartialGoalTimeline.mock(),
                    weightCurveModel = makeCurrentProgramWeightCurveUIModelMock(),
                    onTimeSpanTabClicked = {},
                    selectedTimeSpanTabIndex = 0,
                    stepsCardUIModel = makeStepsCardUIModelMock(),
                )
            }
        }
    }

    /**
     * Previews the keep-weight layout: a keep-weight plan model with logged food, logged activity
     * and steps cards, and the second time-span tab selected (index 1). No weight curve model is
     * passed.
     */
    @Preview
    @Composable
    private fun YouKeepWeightContentPreview() {
        ShipTheme {
            Column {
                AppBar()
                YouContent(
                    keepWeightPlanBasics = KeepWeightPlanBasicsUIModel.mock(),
                    lastRegisteredWeightText = "Last logged 5 days ago",
                    partialGoalModel = OngoingPartialGoalTimeline.mock(),
                    loggedFoodCardUIModel = makeLoggedFoodCardUIModelMock(),
                    loggedActivityCardUIModel = makeLoggedActivityCardUIModelMock(),
                    onTimeSpanTabClicked = {},
                    selectedTimeSpanTabIndex = 1,
                    stepsCardUIModel = makeStepsCardUIModelMock(),
                )
            }
        }
    }
}
