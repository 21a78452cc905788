/*
 * Hosts a two-tab activity search, with cardio and strength tabs, for a given day, and turns
 * view-model events into navigation and tab updates. onCreate reads the day, redirect and initial
 * query from the extras written by start, then builds the pager, the search field and the fade
 * transitions. Each typed query resets the pager's loaded state and is pushed into the view model.
 * Each tab's results event sets that tab's title and count, and once both tabs have reported, the
 * pager may jump to the only tab with results. A logged item reported back through
 * onActivityResult closes this screen with RESULT_OK.
 */
package se.ixdazo.viktklubb.features.search.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CardioActivitySearchResultsLoaded
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.StrengthActivitySearchResultsLoaded
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityActivitySearchBinding
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.model.Date

class ActivitySearchActivity : TransparentNavigationActivity() {

    /**
     * Lazy, so whichever access comes first inflates the layout and sets it as this activity's
     * content view.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityActivitySearchBinding>(this, R.layout.activity_activity_search) }

    /**
     * Casts whatever adapter the pager holds, so this is only valid after setupViewPager has run.
     */
    private val viewPagerAdapter: ActivitySearchViewPagerAdapter
            get() = binding.viewPagerAtActivitySearchActivity.adapter as ActivitySearchViewPagerAdapter

    val viewModel by viewModel<ActivitySearchViewModel>()

    override fun getRootView(): ViewGroup = binding.rootViewAtActivitySearchActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The day falls back to today when the extra is absent, but the redirect extra is
        // required: start always writes it, and launching without it throws.
        viewModel.setInitialData(
            dayDate = intent.getParcelableExtra(SELECTED_DAY) ?: Date.now(),
            onLoggedRedirectTo = intent.getParcelableExtra(REDIRECT_SCREEN)!!
        )
        binding.toolbarAtActivitySearchActivity.setNavigationOnClickListener { viewModel.onNavigationUpClicked() }
        binding.lifecycleOwner = this
        setupEventsObserver()

        setupView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    private fun setupView() {
        setupViewPager()
        setupSearch()
        setupActivityTransition()
    }

    private fun setupSearch() {
        // Every new query clears both tabs' counts first, so the both-loaded check in
        // onCardioActivities and onStrengthActivities waits for fresh results from both tabs for
        // this query.
        binding.searchViewAtActivitySearchActivity.getQueryObservable().subscribe { query: SearchField.Query ->
            viewPagerAdapter.resetLoadedStatus()
            viewModel.queryData.value = query
        }
        // The QUERY extra is required here; start defaults it to an empty string.
        binding.searchViewAtActivitySearchActivity.text = intent.getStringExtra(QUERY)!!
        binding.searchViewAtActivitySearchActivity.requestInputFocus()
    }

    private fun setupViewPager() {
        binding.viewPagerAtActivitySearchActivity.adapter = ActivitySearchViewPagerAdapter(supportFragmentManager)
    }

    private fun setupActivityTransition() {
        // Enter and exit both fade over 300 ms; when the enter fade ends, the search field
        // requests focus again, on top of the request made in setupSearch.
        val fade = Fade().setDuration(300)
        fade.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                binding.searchViewAtActivitySearchActivity.requestInputFocus()
            }

            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })
        window.enterTransition = fade
        window.exitTransition = Fade().setDuration(300)
    }

    private fun setupEventsObserver() {
        // Events that match no branch are only peeked, so they stay unhandled.
        runEventsCollector(viewModel) { event ->
            when (event.peekContent()) {
                is NavigationUpClicked -> {
                    event.setHandled()
                    finishAfterTransition()
                }
                is LogTrainingRequestedWithTrainingId -> {
                    // The request is forwarded with its day and redirect replaced by the view
                    // model's values, so the logging screen uses what start was given.
                    val eventContent = event.getContentIfNotHandled() as LogTrainingRequestedWithTrainingId
                    ManualTrainingSessionActivity.startWithPayload(this, eventContent.copy(
                        day = viewModel.dayDate,
                        redirect = viewModel.onLoggedRedirectTo
                    ))
                }
                is CardioActivitySearchResultsLoaded -> {
                    val eventContent = (event.getContentIfNotHandled() as CardioActivitySearchResultsLoaded)
                    onCardioActivities(
                        itemsCount = eventContent.itemsCount,
                        tabTitle = eventContent.tabTitle
                    )
                }
                is StrengthActivitySearchResultsLoaded -> {
                    val eventContent = (event.getContentIfNotHandled() as StrengthActivitySearchResultsLoaded)
                    onStrengthActivities(
                        itemsCount = eventContent.itemsCount,
                        tabTitle = eventContent.tabTitle
                    )
                }
            }
        }
    }

    private fun onCardioActivities(itemsCount: Int, tabTitle: String) {
        // Title and count are stored first, so onAllTabsResultsLoaded sees both counts once the
        // second tab reports, whichever tab comes last.
        viewPagerAdapter.pageTitles[TAB_CARDIO] = tabTitle
        viewPagerAdapter.cardioActivitiesPresented = itemsCount
        if (viewPagerAdapter.strengthActivitiesPresented != null) {
            onAllTabsResultsLoaded()
        }
        // Rebinding the tabs after each results event makes the tab layout read the updated page
        // titles.
        binding.tabsAtActivitySearchActivity.setupWithViewPager(binding.viewPagerAtActivitySearchActivity)
    }

    private fun onStrengthActivities(itemsCount: Int, tabTitle: String) {
        viewPagerAdapter.pageTitles[TAB_STRENGTH] = tabTitle
        viewPagerAdapter.strengthActivitiesPresented = itemsCount
        if (viewPagerAdapter.cardioActivitiesPresented != null) {
            onAllTabsResultsLoaded()
        }
        binding.tabsAtActivitySearchActivity.setupWithViewPager(binding.viewPagerAtActivitySearchActivity)
    }

    private fun onAllTabsResultsLoaded() {
        // Both counts are non-null when this runs, so the zero fallback never applies. For
        // example, cardio 4 and strength 0 selects tab 0, and 0 and 2 selects tab 1, while 0 and 0
        // or 3 and 5 leave the current tab.
        val cardioItemsPresented = viewPagerAdapter.cardioActivitiesPresented ?: 0
        val strengthItemsPresented = viewPagerAdapter.strengthActivitiesPresented ?: 0

        // If only one type of items were loaded, focus on that type
        if (cardioItemsPresented > 0 && strengthItemsPresented == 0) {
            binding.viewPagerAtActivitySearchActivity.setCurrentItem(TAB_CARDIO, true)
        } else if (cardioItemsPresented == 0 && strengthItemsPresented > 0) {
            binding.viewPagerAtActivitySearchActivity.setCurrentItem(TAB_STRENGTH, true)
        }
    }

    private fun onItemLoggedFromSearch() {
        // The result intent's action is ITEM_LOGGED, the same marker onActivityResult checks, so a
        // caller that is itself this activity passes the result up in turn.
        setResult(RESULT_OK, Intent(ITEM_LOGGED))
        finishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When an item was logged from a screen started here, pass the result on to the caller.
        if (resultCode == Activity.RESULT_OK && data?.action == ITEM_LOGGED) {
            onItemLoggedFromSearch()
        }
    }

    companion object {

        private const val ITEM_LOGGED = "item_logged"

        /**
         * Pager positions must match the page order in ActivitySearchViewPagerAdapter, with cardio
         * first and strength second.
         */
        private const val TAB_CARDIO = 0
        private const val TAB_STRENGTH = 1

        private const val QUERY = "com.oblera.ship_activity_search_query"
        private const val SELECTED_DAY = "com.oblera.ship_selected_day"
        private const val REDIRECT_SCREEN = "com.oblera.ship_redirect_screen"

        /**
         * Request code for launching this screen; onActivityResult here checks only the result
         * code and the action.
         */
        private const val RESULT_CODE_LOG_ACTIVITY = 59

        /**
         * By default the query is empty, the redirect goes to the activity summary for the same
         * day, and there are no shared elements.
         */
        fun start(
            activity: Activity,
            dayDate: Date,
            query: String = "",
            onLoggedRedirectTo: Redirect = Redirect.ActivitySummary(day = dayDate),
            transitionPairs: Array<SharedElementTransitionBinding> = arrayOf()
        ) {

            val intent: Intent = Intent(activity, ActivitySearchActivity::class.java)
                .putExtra(SELECTED_DAY, dayDate)
                .putExtra(REDIRECT_SCREEN, onLoggedRedirectTo)
                .putExtra(QUERY, query)

            val viewPairs = transitionPairs.map { it.toAndroidUtilPair() }.toTypedArray()

            // Shared-element scene options are used only when at least one pair was given;
            // otherwise the screen starts plainly, and in both cases it starts for a result.
            if (viewPairs.isNotEmpty()) {
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, *viewPairs).toBundle()
                activity.startActivityForResult(intent, RESULT_CODE_LOG_ACTIVITY, options)
            } else {
                activity.startActivityForResult(intent, RESULT_CODE_LOG_ACTIVITY)
            }
        }
    }
}
