/*
 * Shows the logbook screen: a data-bound layout with a four-page top carousel and a Compose list
 * that crossfades between progress, error and loaded content from LogbookViewModel. Events from
 * that view model are collected and mapped to starting other activities, showing dialogs or moving
 * the carousel. A reselection of tab 0 on the shared NavigationViewModel expands the app bar and
 * scrolls the list to the top. The selected day flows from the shared view model into
 * LogbookViewModel, and each loaded logbook model flows back out as a calendar bar refresh. Two
 * activity-result launchers return note edits and code-connection search results to the view
 * model.
 */
package se.ixdazo.viktklubb.features.logbook

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.DailyNoteEditorRequested
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.OnGratificationReceived
import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackReconnectGoogleFitPopupButtonClicked
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.extensions.calendarBarSafeDateTime
import se.ixdazo.viktklubb.core.extensions.displayGratificationForResult
import se.ixdazo.viktklubb.core.extensions.dpToPx
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.databinding.FragmentLogbookBinding
import se.ixdazo.viktklubb.features.challenges.ChallengeActivity
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.carousel.KcalTrackCarouselFragment
import se.ixdazo.viktklubb.features.logbook.carousel.MovementCarouselFragment
import se.ixdazo.viktklubb.features.logbook.carousel.NutritionEnergyPercentFragment
import se.ixdazo.viktklubb.features.logbook.carousel.NutritionMassFragment
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.BarcodeScanner
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationFragment
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.features.settings.SettingsActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorOutputModel
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity
import se.ixdazo.viktklubb.features.user.profile.UserProfileRequested
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Gratification
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature

/**
 * Must equal the number of branches in TopCarouselPagerAdapter.getItem; a larger count makes the
 * pager request position 4 and hit its exception.
 */
const val CAROUSEL_PAGES_COUNT = 4

class LogbookFragment :
    BaseFragment(),
    NavigationFragment {

    private val viewModel: LogbookViewModel by viewModel()
    /**
     * Lives with the fragment instance, not its view, so only the first onResume of each instance
     * skips refreshData.
     */
    private var firstStart = true
    /**
     * Internal rather than private because the extension functions refreshCalendarBar and
     * disconnectGoogleFitFromDisclaimer reach sharedViewModel, googleFit and tracking from other
     * files.
     */
    internal val sharedViewModel: NavigationViewModel by sharedViewModel()
    internal val googleFit: GoogleFitRepository by inject()
    internal val tracking: Tracking by inject()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; it receives the result of the code-connection foodstuff search.
     */
    private val foodstuffSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled search, or a result without data, does nothing.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The foodstuff extra is required; if it is missing, the !! throws.
                val foodstuff = data.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                // Without a category in the result, the category for the current time of day is
                // used.
                val category = data.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
                    ?: CategoriesLocal.withCurrentTimeOfDay()
                // May be null and is passed on as is.
                val gtinCode = data.getStringExtra("com.oblera.ship_GTIN_CODE")
                viewModel.onFoodstuffReturnedFromCodeConnectionSearch(foodstuff, category, gtinCode)
            }
        }
    private val noteEditorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val model = data.getParcelableExtra<TextEditorOutputModel>(
                    "com.oblera.ship_text_editor_output_model"
                )!!
                // The payload must be a Note and the intent action the name of a CrudAction
                // constant; otherwise the cast, the !! or valueOf throws.
                viewModel.saveNote(
                    model.idPayload as Note,
                    model.text,
                    CrudAction.valueOf(data.action!!)
                )
            }
        }
    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLogbookBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLogbookBinding.inflate(inflater, container, false).apply {
            viewModel = this@LogbookFragment.viewModel
            // Lets data-bound expressions observe against the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            // Disposes the composition when the fragment view's lifecycle is destroyed rather than
            // on window detach, so a recreated view starts a fresh composition.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            composeView.setContent {
                LogbookComposable()
            }
        }

        return binding.root
    }

    /**
     * Reads the extra event during composition, and a LaunchedEffect keyed on it jumps the list to
     * index 0 without animation when it is a NavigationTabTappedAgain.
     */
    @Composable
    private fun LogbookComposable() {
        ShipTheme(
            content = {
                val listState = rememberLazyListState()
                val extraEvent = viewModel.extraEventFlow.getContentIfNotHandled()

                LaunchedEffect(extraEvent) {
                    if (extraEvent is NavigationTabTappedAgain) {
                        listState.scrollToItem(0)
                    }
                }

                Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value) {
                    // Progress and Error get their own composables; every other ViewState shows
                    // the list.
                    when (it) {
                        is ViewState.Progress -> ProgressComposable()
                        is ViewState.Error -> ErrorComposable(it)
                        else -> LogbookSuccessContent(listState)
                    }
                }
            }
        )
    }

    /**
     * Shows the error centered in a box 300 dp high.
     */
    @Composable
    private fun ErrorComposable(error: ViewState.Error) = Box(
        modifier = Modifier.height(300.dp),
        contentAlignment = Alignment.Center
    ) {
        ErrorInfo(error.exception, false, error.onErrorActionClicked, "Logbook")
    }

    /**
     * Visible cards reported by the list go to onVisibleCardsChanged.
     */
    @Composable
    private fun LogbookSuccessContent(listState: LazyListState) {
        // The interop connection passes this list's nested scroll to the collapsing app bar.
        LogbookLazyList(
            listState,
            viewModel.scrollableListModel,
            { viewModel.onVisibleCardsChanged(it) },
            Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        )
    }

    @Composable
    private fun ProgressComposable() = Box(
        modifier = Modifier.height(300.dp),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Skips the refresh on the first resume and refreshes on every later one. For example,
     * returning from a started activity resumes this fragment and reloads data.
     */
    override fun onResume() {
        super.onResume()
        if (!firstStart) viewModel.refreshData()
        firstStart = false
    }

    /**
     * Refreshes unconditionally whenever NavigationFragment calls it, unlike onResume.
     */
    override fun onShownBack() {
        viewModel.refreshData()
    }

    /**
     * The carousel is set up before the events collector starts, so handlers that use the pager or
     * its indicator find the adapter attached.
     */
    private fun setupView() {
        setupTopCarousel()
        setupEventsObserver()
        displayGoogleFitWeightSyncDisclaimerIfNecessary()
    }

    /**
     * Shown only when isConnectedToGoogleFit returns true for false and false for true. The check
     * runs each time the view is created, so the dialog can reappear after view recreation while
     * that holds.
     */
    private fun displayGoogleFitWeightSyncDisclaimerIfNecessary() {
        if (googleFit.isConnectedToGoogleFit(false) &&
            !googleFit.isConnectedToGoogleFit(true)
        ) {
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
                .setTitle(getString(R.string.popup_title_gf_weight_sync_reconnect))
                .setMessage(getString(R.string.popup_message_gf_weight_sync_reconnect))
                .setPositiveButton(getString(R.string.button_title_gf_weight_sync_reconnect)) { _, _ ->
                    tracking.trackReconnectGoogleFitPopupButtonClicked(
                        true,
                        EventOrigin.page("Logbook")
                    )
                    // The accept choice is tracked as true just before this, and then the connect
                    // flow starts from the host activity.
                    googleFit.connectToGoogleFit(requireActivity())
                }
                .setNegativeButton(getString(R.string.action_no)) { _, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Launched because the extension is suspend. It runs on the main
                        // dispatcher in the fragment's lifecycleScope, not the view's, so it lives
                        // until the fragment is destroyed.
                        disconnectGoogleFitFromDisclaimer()
                    }
                }
                .create()
                .show()
        }
    }

    private fun setupEventsObserver() {
        setupSpecialApiErrorObserver(viewModel)
        // Payloads of any type not listed, or a null result, fall through with no action.
        runEventsCollector(viewModel) {
            when (val payload = it.getContentIfNotHandled()) {
                is CalendarPickerButtonClicked ->
                    showCalendarPicker(payload.day)
                is MealCardClicked ->
                    startMealSummaryScreen(payload.category, payload.day)
                is EmptyMealCardClicked ->
                    startFindFoodScreen(payload.category, payload.day, false)
                is ActivityCardClicked ->
                    startActivitySummaryScreen(payload.day)
                is EmptyActivityCardClicked ->
                    startFindActivityScreen(payload.day)
                is WeightReminderClicked ->
                    openLogWeight()
                is WaistReminderClicked ->
                    openLogWaist()
                is DailyNoteEditorRequested ->
                    startNoteEditor(payload)
                is ConnectGoogleFitFromLogbookCarouselRequested ->
                    connectToGoogleFit(EventOrigin.button("Logbook steps carousel health kit connect"))
                is ConnectGoogleFitFromLogbookActivitiesRequested ->
                    connectToGoogleFit(EventOrigin.button("Logbook activity section health kit connect"))
                is OnScanClicked ->
                    startScanner(payload)
                is LogQuickKcalRequested ->
                    logQuickKcal(payload)
                is CopyMealRequested ->
                    copyMeal(payload)
                is ShowTutorialHint -> {
                    // Only the carousel hint is handled; other hint features are dropped.
                    if (payload.feature == TutorialHintFeature.LOGBOOK_CAROUSEL) {
                        showTopCarouselTutorialHint()
                    }
                }
                is OnGratificationReceived ->
                    displayGratification(payload.gratification)
                is LogFoodstuffRequestedWithFoodstuffId ->
                    LogFoodstuffActivity.startWithPayload(
                        requireActivity(),
                        payload
                    )
                is ConnectCodeToFoodstuffRequested ->
                    displayConnectFoodstuffDialog(
                        payload.codeRawValue,
                        payload.mealToLogTo
                    )
                is LogbookFoodstuffSearchForCodeConnectionRequested ->
                    openFoodstuffSearchForCodeConnection(
                        payload.scannedCode,
                        payload.meal
                    )
                is UserProfileRequested -> openProfilePageActivity()
                is OpenChallengeRequested -> openChallengeScreen(
                    payload.challengeName,
                    payload.isActive
                )
            }
        }

        // Whenever the user clicks twice on already loaded logbook tab.
        runEventsCollector(sharedViewModel) {
            // peekContent leaves the event unconsumed. It is marked handled only for tab position
            // 0, so reselections of other tabs stay available to their own collectors.
            when (val payload = it.peekContent()) {
                is NavigationTabTappedAgain -> {
                    if (payload.tabPosition == 0) {
                        it.setHandled()
                        // Passed on as the extra event that LogbookComposable reads to jump the
                        // list to the top, while the next line expands the app bar with animation.
                        viewModel.sendExtraStateEvent(payload)
                        binding.appBarAtLogbookFragment.setExpanded(true, true)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle; when a newer day arrives, collectLatest cancels
            // handling of an older day that is still in progress.
            sharedViewModel.selectedDayFlow.collectLatest {
                viewModel.onDaySelected(it)
            }
        }

        // The latest model goes to the calendar bar, which shows the loaded week's day statuses.
        viewLifecycleOwner.lifecycleScope.launch {
            // refreshCalendarBar forwards only loaded values, so progress or error states leave
            // the calendar bar as it was.
            viewModel.logbookModelFlow.collectLatest {
                refreshCalendarBar(it)
            }
        }
    }

    private fun displayGratification(gratification: Gratification) {
        // The view model is told which gratification was dismissed once the popup's result
        // callback runs.
        requireActivity().displayGratificationForResult(gratification) {
            viewModel.onGratificationPopupDismissed(gratification)
        }
    }

    private fun setupTopCarousel() {
        binding.topPartViewPagerAtLogbookFragment.adapter = TopCarouselPagerAdapter()
        binding.topPartViewPagerAtLogbookFragment.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {}

                // Each page change, by swipe or by code, is tracked with its position and marks
                // the carousel hint as found.
                override fun onPageSelected(pos: Int) {
                    viewModel.trackTopCarouselPageSelected(pos)
                    TutorialHint.setFeatureFound(requireContext(), TutorialHintFeature.LOGBOOK_CAROUSEL)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )
        val pgIndicator = binding.carouselPageIndicatorAtLogbookFragment
        pgIndicator.setupWithViewPager(binding.topPartViewPagerAtLogbookFragment)

        val touchRect = Rect()

        // Posted so the indicator has been laid out before its hit rect is read. The rect is then
        // widened by 20 dp above and below and 30 dp left and right, and touches inside it are
        // forwarded to the indicator. At density 1, a hit rect from 70 to 250 px becomes 40 to 280
        // px.
        binding.carouselSectionAtLogbookFragment.post {
            pgIndicator.getHitRect(touchRect)
            touchRect.top -= dpToPx(20)
            touchRect.left -= dpToPx(30)
            touchRect.bottom += dpToPx(20)
            touchRect.right += dpToPx(30)
            binding.carouselSectionAtLogbookFragment.touchDelegate =
                TouchDelegate(touchRect, pgIndicator)
        }

        // A down event left of the midpoint pages back and one right of it pages forward, and the
        // touch is consumed; all other actions return false. At the first or last page, ViewPager
        // clamps the index, so nothing moves.
        pgIndicator.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                TutorialHint.setFeatureFound(requireContext(), TutorialHintFeature.LOGBOOK_CAROUSEL)
                // This is the midpoint of the enlarged rect, not of the indicator itself, moved to
                // screen coordinates. For example, left 40 and right 280 give 40 + 240 / 2 = 160
                // plus the parent's screen x.
                val parentLocation = IntArray(2)
                (pgIndicator.parent as View).getLocationOnScreen(parentLocation)
                val half = parentLocation[0] + touchRect.left + (touchRect.right - touchRect.left) / 2
                // rawX is a screen coordinate, the same space as half.
                val x = ev.rawX
                val current = binding.topPartViewPagerAtLogbookFragment.currentItem

                if (x < half) {
                    binding.topPartViewPagerAtLogbookFragment.setCurrentItem(current - 1, true)
                } else {
                    binding.topPartViewPagerAtLogbookFragment.setCurrentItem(current + 1, true)
                }

                return@setOnTouchListener true
            }

            false
        }
    }

    private fun showCalendarPicker(initialDay: Date) {
        // DatePickerDialog months run from 0 to 11, so the initial month is reduced by one and the
        // picked month raised by one. A March day opens the picker at 2, and picking index 2
        // builds March again.
        DatePickerDialog(
            requireContext(),
            R.style.AlertDialog,
            { _, year, month, dayOfMonth ->
                val returnedDateInLocalTime =
                    DateTime(
                        year,
                        month + 1,
                        dayOfMonth,
                        6,
                        0
                    )
                // The picked day, set to 06:00 local time and passed through
                // calendarBarSafeDateTime, goes to both the shared view model and this view model
                // with CALENDAR_PICKER as its source.
                sharedViewModel.setSelectedDay(
                    LogbookDayDate(
                        returnedDateInLocalTime.calendarBarSafeDateTime().toParcelableDate(),
                        LogbookDayDate.Source.CALENDAR_PICKER
                    )
                )
                viewModel.onDaySelected(
                    LogbookDayDate(
                        returnedDateInLocalTime.calendarBarSafeDateTime().toParcelableDate(),
                        LogbookDayDate.Source.CALENDAR_PICKER
                    )
                )
            },
            initialDay.year,
            initialDay.monthOfYear - 1,
            initialDay.dayOfMonth
        ).show()
    }

    private fun startScanner(payload: OnScanClicked) {
        // A local delegate that is resolved lazily on first use and shadows the field of the same
        // name.
        val tracking: Tracking by inject()
        requireActivity().also {
            // Callbacks in order: screen view tracking with a Logbook page origin, the raw scanned
            // code together with the meal from the payload, and scanning errors.
            BarcodeScanner.startCodeScanner(
                it,
                { tracking.trackBarcodeScannerScreenView(EventOrigin.page("Logbook")) },
                { codeRawValue -> viewModel.onCodeScanned(codeRawValue, payload.meal) },
                { error -> viewModel.onScanningError(error) }
            )
        }
    }

    private fun copyMeal(payload: CopyMealRequested) {
        CopyMealActivity.start(
            requireActivity(),
            category = payload.category,
            items = payload.items,
            origin = payload.origin
        )
    }

    private fun logQuickKcal(payload: LogQuickKcalRequested) {
        LogQuickKcalActivity.startWithPayload(
            requireActivity(),
            payload
        )
    }

    /**
     * Does not connect by itself; it opens SettingsActivity carrying the given origin.
     */
    private fun connectToGoogleFit(origin: EventOrigin) {
        requireActivity().also {
            SettingsActivity.start(
                it,
                origin
            )
        }
    }

    private fun startFindFoodScreen(category: SectionCategory, day: Date, alreadyLogged: Boolean) {
        requireActivity().also {
            LoggingHqActivity.start(
                activity = it,
                category = category,
                dayDate = day,
                alreadyLogged = alreadyLogged
            )
        }
    }

    private fun startMealSummaryScreen(category: SectionCategory, day: Date) {
        requireActivity().also {
            MealSummaryActivity.start(
                activity = it,
                category = category,
                dayDate = day
            )
        }
    }

    /**
     * Activities reuse the food finder screen with SectionCategory.MOTION and nothing marked as
     * already logged.
     */
    private fun startFindActivityScreen(day: Date) {
        requireActivity().also {
            LoggingHqActivity.start(
                activity = it,
                category = SectionCategory.MOTION,
                dayDate = day,
                alreadyLogged = false
            )
        }
    }

    private fun startActivitySummaryScreen(day: Date) {
        requireActivity().also {
            ActivitySummaryActivity.start(
                activity = it,
                dayDate = day
            )
        }
    }

    /**
     * GET_STARTED_CHALLENGE ignores isActive and opens its own screen; any other challenge opens
     * ChallengeActivity with an origin chosen by isActive.
     */
    private fun openChallengeScreen(challengeName: ChallengeName, isActive: Boolean) {
        when (challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> openGetStartedChallengeActivity()
            else -> {
                val origin = if (isActive)
                    "Active challenge logbook card"
                else
                    "Inactive challenge logbook card"

                requireActivity().also {
                    ChallengeActivity.start(
                        it,
                        challengeName,
                        EventOrigin.button(origin)
                    )
                }
            }
        }
    }

    private fun startNoteEditor(payload: DailyNoteEditorRequested) {
        val intent =
            TextEditorActivity.getLaunchIntent(
                requireContext(),
                payload.textEditorInputModel,
                payload.origin
            )
        // The edited note comes back through noteEditorLauncher, which saves it.
        noteEditorLauncher.launch(intent)
    }

    /**
     * Uses the same origin as openLogWaist: name Logbook reminder, type BUTTON.
     */
    private fun openLogWeight() {
        requireActivity().also {
            LogWeightActivity.start(
                it,
                origin = EventOrigin(
                    name = "Logbook reminder",
                    type = EventObjectType.BUTTON
                )
            )
        }
    }

    private fun openLogWaist() {
        requireActivity().also {
            LogWaistActivity.start(
                it,
                origin = EventOrigin(
                    name = "Logbook reminder",
                    type = EventObjectType.BUTTON
                )
            )
        }
    }

    private fun openGetStartedChallengeActivity() {
        requireActivity().also {
            GetStartedChallengeActivity.start(
                it,
                EventOrigin.button("Active challenge logbook card")
            )
        }
    }

    private fun displayConnectFoodstuffDialog(
        codeRawValue: String,
        meal: SectionCategory
    ) {
        // Only the confirm callback is passed; it hands the code and meal to
        // onConnectCodeToFoodstuffClicked.
        requireActivity().also { activity ->
            BarcodeScanner.makeConnectBarcodeAlertDialog(activity, {
                viewModel.onConnectCodeToFoodstuffClicked(
                    codeRawValue = codeRawValue,
                    meal = meal
                )
            }).show()
        }
    }

    private fun openFoodstuffSearchForCodeConnection(
        scannedCode: String,
        meal: SectionCategory
    ) {
        val intent =
            FoodstuffSearchActivity.getLauncherIntent(
                requireContext(),
                EventOrigin.barcode(),
                ingredientSearch = false,
                meal = meal,
                codeToConnect = scannedCode
            )
        // The chosen foodstuff, category and GTIN come back through foodstuffSearchLauncher.
        foodstuffSearchLauncher.launch(intent)
    }

    private fun openProfilePageActivity() {
        requireActivity().also {
            UserProfileActivity.start(
                it,
                origin = EventOrigin.button("Profile action @ Logbook")
            )
        }
    }

    private fun showTopCarouselTutorialHint() {
        val pageIndicator = binding.carouselPageIndicatorAtLogbookFragment
        showTutorialHint(
            TutorialHint.buildTapTargetForView(
                pageIndicator,
                TutorialHintFeature.LOGBOOK_CAROUSEL
            ),
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    // After a 300 ms delay, the pager moves with animation to index 1, the
                    // MovementCarouselFragment page.
                    binding.topPartViewPagerAtLogbookFragment.postDelayed({
                        binding.topPartViewPagerAtLogbookFragment.setCurrentItem(1, true)
                    }, 300)
                }
            }
        )
    }

    /**
     * Uses childFragmentManager so the pages belong to this fragment. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the others stay
     * at most STARTED.
     */
    inner class TopCarouselPagerAdapter : FragmentPagerAdapter(
        childFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * Called only when no fragment exists yet for a position, since FragmentPagerAdapter keeps
         * created pages in the manager and reuses them.
         */
        override fun getItem(pos: Int): Fragment {
            return when (pos) {
                0 -> KcalTrackCarouselFragment()
                1 -> MovementCarouselFragment()
                2 -> NutritionEnergyPercentFragment()
                3 -> NutritionMassFragment()
                else -> throw ArrayIndexOutOfBoundsException("Logbook carousel handles only 4 pages")
            }
        }

        override fun getCount(): Int = CAROUSEL_PAGES_COUNT
    }
}
