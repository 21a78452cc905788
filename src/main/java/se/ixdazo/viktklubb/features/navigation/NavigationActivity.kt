/*
 * Hosts the main screen, which has four bottom tabs each backed by a fragment, a floating "plus"
 * menu with a scrim, and margins that follow the system bar insets. On start, the presenter is
 * created and then drives the View callbacks. A tab selection goes to the presenter, comes back as
 * showLogbook/showFood/showProfile/showSocialTab, and ends in showTabFragment. All of these share
 * one piece of state: the tag of the last shown fragment, stored in shared preferences under
 * KEY_LAST_FRAGMENT. That tag decides which fragment is hidden, whether a tap hit the tab already
 * shown, and which fragment receives activity results. Intent extras choose the starting tab and
 * an optional logbook day, and are read both in onCreate and onNewIntent.
 */
package se.ixdazo.viktklubb.features.navigation

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.snackbar.Snackbar
import com.sourcepoint.cmplibrary.SpConsentLib

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionDenied
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionGranted
import se.ixdazo.viktklubb.core.analytics.events.trackNavigationTabClicked
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.view.BottomNavigationTabs
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.features.food.FoodFragment
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.logbook.LogbookFragment
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.social.MoreFragment
import se.ixdazo.viktklubb.features.tcf.ConsentManagerProvider
import se.ixdazo.viktklubb.features.tcf.PrivacyConsentsRepository
import se.ixdazo.viktklubb.features.user.insights.you.YouFragment
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SystemNavigationMeasure
import se.ixdazo.viktklubb.utils.SnackBarUtils
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.date.DateUtils

import timber.log.Timber

class NavigationActivity : TransparentNavigationActivity(), NavigationMvp.View {

    companion object {
        /**
         * Preference key holding the tag of the fragment last made current by showTabFragment; it
         * is read back by getCurrentFragment.
         */
        private const val KEY_LAST_FRAGMENT = "last_fragment_tag"

        /**
         * Starts a fresh task with this activity as its root, opening on initialTabTag ("LOGBOOK"
         * unless given). The request code is RequestCodes.LAUNCH_APP.
         */
        fun start(
            activity: Activity,
            action: String? = null,
            extras: Bundle? = null,
            initialTabTag: String = "LOGBOOK",
        ) {
            val intent = Intent(activity, NavigationActivity::class.java).apply {
                // The action is set only when given, so onNewIntent can single out the restart
                // action.
                action?.let { this.action = it }
                extras?.let { putExtras(it) }
                // Written after the caller's extras, so this tab tag wins over any tab tag already
                // present in extras.
                putExtra("com.oblera.ship_initial_logbook_tab_selected_tag", initialTabTag)
                // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are added.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, RequestCodes.LAUNCH_APP)
        }

        /**
         * Same bring-to-front intent with the caller's extras added on top. The caller decides how
         * to launch it.
         */
        fun bringToFrontIntent(activity: Activity, extras: Bundle?): Intent {
            return bringToFrontIntent(activity).also {
                extras?.let { bundle -> it.putExtras(bundle) }
            }
        }

        private fun bringToFrontIntent(activity: Activity): Intent {
            // CLEAR_TOP finishes anything above an existing instance in the task. Depending on
            // launch mode, that instance then gets onNewIntent or is recreated, and both paths
            // read the same extras.
            return Intent(activity, NavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }

        fun bringToFrontWithTabOpen(activity: Activity, tabToShow: String) {
            val intent = bringToFrontIntent(activity).apply {
                putExtra("com.oblera.ship_initial_logbook_tab_selected_tag", tabToShow)
            }
            activity.startActivity(intent)
        }

        /**
         * Forces the LOGBOOK tab and passes the day, which ends up in viewModel.setSelectedDay.
         */
        fun bringToFrontWithLogbokDayPresented(activity: Activity, day: LogbookDayDate) {
            val intent = bringToFrontIntent(activity).apply {
                putExtra("com.oblera.ship_initial_logbook_tab_selected_tag", "LOGBOOK")
                putExtra("com.oblera.ship_logbook_day", day)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate. onResume/onPause, the tab callback, the menu buttons and the animation
     * listener all call it, so none of them may run before onCreate.
     */
    lateinit var presenter: NavigationMvp.Presenter
    val viewModel: NavigationViewModel by viewModel()

    /**
     * Held only so onDestroy can dispose it. It stays null until the consent flow in checkTCF
     * completes without cancellation.
     */
    private var spConsentLib: SpConsentLib? = null

    private val tracking: Tracking by inject()

    /**
     * Lazy lookups resolve on first access, so they are only valid after setContentView in
     * onCreate.
     */
    private val bottomTabs: BottomNavigationTabs by lazy { findViewById(R.id.bottomTabsAtNavigationActivity) }
    private val container: ViewGroup by lazy { findViewById(R.id.containerAtNavigationActivity) }
    private val floatingMenu: FloatingActionsMenu by lazy { findViewById(R.id.floatingMenu) }
    private val floatingMenuScrim: View by lazy { findViewById(R.id.floatingMenuScrim) }
    private val commonlyLoggedFloatingActionButton: FloatingActionButton by lazy { findViewById(R.id.commonlyLoggedFloatingActionButton) }
    private val searchFoodFloatingActionButton: FloatingActionButton by lazy { findViewById(R.id.searchFoodFloatingActionButton) }
    private val coordinatorLayout: CoordinatorLayout by lazy { findViewById(R.id.coordinatorLayout) }
    private val navBarBackgroundView: View by lazy { findViewById(R.id.navBarBackgroundViewAtNavigationActivity) }
    private val foodTabFrame: View by lazy { findViewById(R.id.tab2Frame) }

    override fun getRootView(): ViewGroup = findViewById(R.id.rootViewAtNavigationActivity)

    /**
     * Registered as a field initializer, so it exists before the activity is started, which the
     * result API requires. The callback only logs and tracks the user's answer.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            Timber.d("Notification permission granted: $isGranted")

            if (isGranted) {
                tracking.trackAppPermissionGranted(
                    permissionName = Manifest.permission.POST_NOTIFICATIONS,
                    origin = EventOrigin.page("Home"),
                )
            } else {
                tracking.trackAppPermissionDenied(
                    permissionName = Manifest.permission.POST_NOTIFICATIONS,
                    origin = EventOrigin.page("Home"),
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_navigation)

        // Started before the presenter and the initial tab, so a hint event from the view model is
        // not missed during setup.
        setupEventsObserver()

        // The tab callback in setupBottomNavigation calls the presenter, so the presenter has to
        // exist before a tab is selected below.
        presenter = NavigationPresenter(this, NavigationRepository())
        presenter.setupView()

        // A missing extra falls back to "LOGBOOK", and an unknown tag becomes position 0 in
        // getTabPosition. For example, "YOU" gives 2 and "PROFILE" gives 0.
        val selectedTabIntentExtra = intent.getStringExtra("com.oblera.ship_initial_logbook_tab_selected_tag") ?: "LOGBOOK"
        bottomTabs.setSelectedTab(getTabPosition(selectedTabIntentExtra))
        // The day extra is optional. When present, it tells the logbook which day to show.
        intent.getParcelableExtra<LogbookDayDate>("com.oblera.ship_logbook_day")?.also { day ->
            viewModel.setSelectedDay(day)
        }

        // Skipped when the tracker returns null.
        tracking.getBrazeTracker()?.subscribeToInAppMessages(this)

        askNotificationPermissionIfNecessary()
        checkTCF()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the consent UI object when the consent flow has created one.
        spConsentLib?.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The restart action replaces this screen with the welcome screen. The tab and day extras
        // below are still read on this path.
        if (intent?.action == "no.oblera.vektklubb.restart_app") {
            restartApp()
        }

        // Unlike onCreate, there is no default here. Without a tab extra, the current tab stays
        // selected.
        intent
            ?.getStringExtra("com.oblera.ship_initial_logbook_tab_selected_tag")
            ?.also {
                val tabPosition = getTabPosition(it)
                bottomTabs.setSelectedTab(tabPosition)
            }

        intent
            ?.getParcelableExtra<LogbookDayDate>("com.oblera.ship_logbook_day")
            ?.also { day ->
                viewModel.setSelectedDay(day)
            }
    }

    /**
     * Shows the consent UI for every country variant. For the Swedish variant only, the consent
     * categories are first fetched and cached.
     */
    private fun checkTCF() {
        // Local delegated injections, resolved only when first used inside the coroutine or its
        // completion handler.
        val consentManagerProvider: ConsentManagerProvider by inject()
        val privacyRepository: PrivacyConsentsRepository by inject()

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // Consent categories are only fetched and cached for the Swedish variant
            if (CountryVariants.currentVariant.country != Country.SWEDEN) {
                return@launch
            }

            // The fetch runs on IO and the cache write on Default, one after the other. The
            // coroutine resumes on Main between them.
            val consentsCategoryData = withContext(Dispatchers.IO) {
                privacyRepository.getTCFConsentsCategoriesAndIds()
            }
            withContext(Dispatchers.Default) {
                privacyRepository.cacheTCFConsentsCategoriesAndIds(consentsCategoryData)
            }
        }.invokeOnCompletion {
            // The early return for other variants is a normal completion, so it still reaches
            // displayTCF. Only cancellation, such as the activity being destroyed first, skips the
            // consent UI.
            if (it is CancellationException) return@invokeOnCompletion
            // The hint check waits until the consent UI reports that it has finished, so the hint
            // never appears while consent is being shown.
            spConsentLib = consentManagerProvider.displayTCF(
                caller = this,
                loggedIn = true,
                onFinished = { viewModel.checkIfDisplayHint() },
            )
        }
    }

    private fun restartApp() {
        Timber.d("Restarting app")
        startActivity(Intent(this, WelcomeActivity::class.java))
        finish()
    }

    /**
     * Lifts the bottom tabs above the navigation bar. It also keeps the fragment container between
     * the status bar and the navigation bar.
     */
    override fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {
        bottomTabs.layoutParams = (bottomTabs.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomMargin = measure.navBarHeight
        }

        container.layoutParams = (container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = measure.statusBarHeight
            bottomMargin = measure.navBarHeight
        }
    }

    /**
     * Maps a tab tag to the position used by BottomNavigationTabs and switched on in
     * setupBottomNavigation. Any unknown tag maps to the logbook position 0.
     */
    private fun getTabPosition(tabTag: String): Int = when (tabTag) {
        "LOGBOOK" -> 0
        "FOOD" -> 1
        "YOU" -> 2
        "MORE" -> 3
        else -> 0
    }

    override fun onResume() {
        super.onResume()
        // The presenter listens on the event bus only while the activity is resumed. Events posted
        // while it is paused do not reach it.
        presenter.registerToEventBus()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterFromEventBus()
    }

    private fun setupEventsObserver() {
        // Only ShowTutorialHint events are acted on. All other events from the view model are
        // ignored here.
        runEventsCollector(viewModel) { event ->
            if (event.peekContent() is ShowTutorialHint) {
                showWeeklyOverviewHint()
            }
        }
    }

    /**
     * The presenter request runs for every callback. The same-tab check and tab tracking run only
     * when tappedNow is true.
     */
    override fun setupBottomNavigation() {
        bottomTabs.setupTabs { position, tappedNow ->
            if (tappedNow) {
                // Compares the fragment class for the tapped position with the class of the
                // fragment recorded as current. For example, tapping position 0 while
                // LogbookFragment is current calls onSameTabTapped(0). The logbook request that
                // follows then stops early in showTabFragment because the tag is unchanged.
                val tappedClass = BottomNavigationTabs.fragmentClassFromPosition(position)
                val currentFragment = getCurrentFragment()
                if (tappedClass == currentFragment?.javaClass) {
                    viewModel.onSameTabTapped(position)
                }
            }

            // Positions outside 0..3 fall through without any request.
            when (position) {
                0 -> {
                    presenter.requestLogbookScreen()
                    if (tappedNow) {
                        tracking.trackNavigationTabClicked(
                            tab = "LOGBOOK",
                        )
                    }
                }
                1 -> {
                    presenter.requestRecipesScreen()
                    if (tappedNow) {
                        tracking.trackNavigationTabClicked(
                            tab = "FOOD",
                        )
                    }
                }
                2 -> {
                    presenter.requestProfileScreen()
                    if (tappedNow) {
                        tracking.trackNavigationTabClicked(
                            tab = "YOU",
                        )
                    }
                }
                3 -> {
                    presenter.requestSocialScreen()
                    if (tappedNow) {
                        tracking.trackNavigationTabClicked(
                            tab = "MORE",
                        )
                    }
                }
            }
        }
    }

    override fun setupFloatingMenu() {
        // On expand, the scrim becomes visible and fades to 0.3 alpha. On collapse, it fades to 0
        // and is set to GONE only when the fade ends, so it stops taking touches.
        floatingMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                viewModel.trackPlusMenuCollapsed()
                floatingMenuScrim.animate().alpha(0f).setDuration(300).withEndAction {
                    floatingMenuScrim.visibility = View.GONE
                }.start()
            }

            override fun onMenuExpanded() {
                viewModel.trackPlusMenuExpanded()
                floatingMenuScrim.visibility = View.VISIBLE
                floatingMenuScrim.animate().alpha(0.3f).setDuration(300).start()
            }
        })

        commonlyLoggedFloatingActionButton.setOnClickListener {
            viewModel.trackPlusMenuItemClicked(it.id)
            presenter.onCommonlyLoggedActionClicked()
        }
        searchFoodFloatingActionButton.setOnClickListener {
            viewModel.trackPlusMenuItemClicked(it.id)
            presenter.onSearchFoodActionClicked()
        }
        // Returning true consumes every touch on the scrim, so content beneath never receives it.
        // Only a touch-down while the menu is expanded posts the bus event.
        floatingMenuScrim.setOnTouchListener { _, event ->
            if (floatingMenu.isExpanded && event.action == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollStartedStrolling())
            }

            true
        }

        // The labels are stored as tags on the buttons. The safe cast means a button without a
        // label tag is simply skipped.
        val fabLabelsMarginHorizontal = resources.getDimension(R.dimen.margin_small).toInt()
        val fabLabelsMarginVertical = resources.getDimension(R.dimen.margin_tiny).toInt()
        (commonlyLoggedFloatingActionButton.getTag(no.oblera.vektklubb.R.id.fab_label) as? TextView)?.setPadding(
            fabLabelsMarginHorizontal,
            fabLabelsMarginVertical,
            fabLabelsMarginHorizontal,
            fabLabelsMarginVertical,
        )
        (searchFoodFloatingActionButton.getTag(no.oblera.vektklubb.R.id.fab_label) as? TextView)?.setPadding(
            fabLabelsMarginHorizontal,
            fabLabelsMarginVertical,
            fabLabelsMarginHorizontal,
            fabLabelsMarginVertical,
        )
    }

    /**
     * Works from the stored tag, not from what the fragment manager shows. It returns null when no
     * tag is stored or no fragment with that tag exists.
     */
    private fun getCurrentFragment(): Fragment? {
        return sharedPreferences()
            .getString(KEY_LAST_FRAGMENT, null)?.let { supportFragmentManager.findFragmentByTag(it) }
    }

    private fun showTabFragment(tag: String) {
        // Selecting the tab that is already current does nothing, so there is no transaction, no
        // onShownBack call and no preference write.
        if (getCurrentFragment()?.tag == tag) return

        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        // Reuses a fragment already in the manager. Otherwise it creates one for the four known
        // tags; any other tag gives null.
        val fragment = existingFragment
            ?: when (tag) {
                "LOGBOOK" -> LogbookFragment()
                "FOOD" -> FoodFragment()
                "YOU" -> YouFragment()
                "MORE" -> MoreFragment()
                else -> null
            }

        // A single transaction hides the current fragment and shows or adds the target.
        // commitAllowingStateLoss lets this run after state is saved, but the change can then be
        // lost if the activity is restored.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.tab_fade_in, R.anim.tab_fade_out)
            .apply { getCurrentFragment()?.also { hide(it) } }
            .apply {
                if (existingFragment != null) {
                    show(existingFragment)
                    (existingFragment as NavigationFragment).onShownBack()
                    // commit() writes synchronously, so the next getCurrentFragment already sees
                    // the new tag.
                    sharedPreferencesEditor()
                        .putString(KEY_LAST_FRAGMENT, tag)
                        .commit()
                } else {
                    add(R.id.containerAtNavigationActivity, fragment!!, tag)
                    sharedPreferencesEditor()
                        .putString(KEY_LAST_FRAGMENT, tag)
                        .commit()
                }
            }
            .commitAllowingStateLoss()
    }

    private fun askNotificationPermissionIfNecessary() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions are never asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val firstLoginDate = DateUtils.getFirstLoginDate(this)
            val now = Date.now()
            // Asks only once the first login is more than 7 days old. For example, a first login
            // 10 days ago makes now minus 7 days (3 days ago) later than the first login, so the
            // request can go ahead.
            val is7DaysAgo = now.minusDays(7).isAfter(firstLoginDate)

            if (is7DaysAgo) {
                val checkPermission =
                    PermissionChecker.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                    )

                // This is true after an earlier denial where a rationale should be shown. In that
                // case no request is launched.
                val permissionPreviouslyDenied =
                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

                val permissionDenied = checkPermission != PackageManager.PERMISSION_GRANTED
                // The request is launched only when the permission is not granted and no rationale
                // is pending.
                val requestPermission = permissionDenied && !permissionPreviouslyDenied

                if (requestPermission)
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun showLogbook() {
        showTabFragment("LOGBOOK")
    }

    override fun showFood() {
        showTabFragment("FOOD")
    }

    override fun showProfile() {
        showTabFragment("YOU")
    }

    override fun showSocialTab() {
        showTabFragment("MORE")
    }

    override fun showCommonlyLoggedScreen(category: SectionCategory, day: DateTime) {
        // The DateTime is converted to a parcelable date for the extras, and plusMenu is the
        // origin.
        CommonlyLoggedActivity.start(this, category, day.toParcelableDate(), EventOrigin.plusMenu)
    }

    override fun showSearchFoodScreen(category: SectionCategory, day: DateTime) {
        FoodSearchActivity.start(this, category, day.toParcelableDate(), onLoggedRedirectTo = Redirect.none)
    }

    override fun showLoginScreen() {
        // Finishing means Back cannot return to the main screen after logout.
        WelcomeActivity.start(this)
        finish()
    }

    override fun showLogWeightDialog() {
        LogWeightActivity.start(this, EventOrigin.campaign())
    }

    override fun showDismissableSnackBar(message: String) {
        // Colours the whole message white.
        val sb = SpannableStringBuilder().append(message)
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.core_white)),
            0,
            message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Created as indefinite, but setDuration(3000) then makes it hide after 3 seconds.
        Snackbar.make(coordinatorLayout, sb, Snackbar.LENGTH_INDEFINITE)
            .setDuration(3000)
            .show()
    }

    override fun showErrorSnackBar(message: String, duration: Int) {
        // When the utility returns null, nothing is shown.
        SnackBarUtils.makeErrorSnackBar(coordinatorLayout, message, duration)?.show()
    }

    override fun toggleBottomNavigationVisibility(visible: Boolean) {
        // Moves by twice the bottom navigation height, downward to hide and upward to show. For
        // example, a 150 px dimension gives +300 or -300. Because yBy is relative, hide and show
        // calls must alternate or the offset builds up.
        var transition = resources.getDimension(R.dimen.bottom_navigation_height) * 2
        if (visible) transition *= -1

        bottomTabs.animate().yBy(transition).setDuration(300).start()
        navBarBackgroundView.animate().yBy(transition).setDuration(300).start()
    }

    override fun toggleFloatingMenuVisibility(visible: Boolean) {
        // Uses the same distance rule as the bottom navigation, but over 200 ms with acceleration.
        var transition = resources.getDimension(R.dimen.bottom_navigation_height) * 2f
        if (visible) transition *= -1

        floatingMenu.animate().yBy(transition).setInterpolator(AccelerateInterpolator()).setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The presenter is told only when the animation ends. A cancelled animation is
                    // not reported.
                    presenter.onFloatingMenuAnimationCompleted()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // NO-OP
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // NO-OP
                }
            })
            .start()
    }

    override fun collapseFloatingMenu() {
        // Collapsing only when expanded avoids firing the collapse listener, and its tracking and
        // scrim fade, for a menu that is already closed.
        if (floatingMenu.isExpanded) floatingMenu.collapse()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the fragment recorded as current. Hidden tab fragments do
        // not get them.
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    private fun showWeeklyOverviewHint() {
        // Child index 2 is taken to be the YOU tab, matching position 2. Tapping the highlighted
        // target selects that tab.
        val view = bottomTabs.getChildAt(2)
        showTutorialHint(
            tapTarget = TutorialHint.buildTapTargetForView(
                view,
                TutorialHint.TutorialHintFeature.WEEKLY_OVERVIEW_ON_PROGRESS_TAB,
            ),
            listener = object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    bottomTabs.setSelectedTab(2)
                }
            },
        )
    }
}
