/*
 * Hosts the food search screen, where one query is shown across a foodstuffs tab and a recipes
 * tab. `start` packs the meal category, day, redirect and query into the intent, and `onCreate`
 * reads them back into the view model. Search text flows from the search view into the view model.
 * Each tab's load event records its result count on the pager adapter; once both counts are in, an
 * empty tab makes the screen switch to the non-empty one. View model events open the creator and
 * logging screens, and a successful log result is passed back to this screen's caller.
 */
package se.ixdazo.viktklubb.features.search.food

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.transition.Transition
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CreateRecipeOnSearchResultsClicked
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.RecipeSearchResultsLoaded
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackFoodSearchTabClicked
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityFoodSearchBinding
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class FoodSearchActivity : TransparentNavigationActivity() {
    /**
     * The layout is inflated and set as the content view the first time `binding` is read, which
     * first happens in `onCreate`.
     */
    private val binding: ActivityFoodSearchBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_food_search) }
    private val viewModel: FoodSearchViewModel by viewModel()
    private val units: UnitsProvider by inject()
    private val tracking by inject<Tracking>()

    /**
     * Registered at construction, because the Activity Result API requires launchers to exist
     * before the activity is started. A newly created foodstuff goes straight to the logging
     * screen.
     */
    private val createFoodstuffLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val foodstuff = result.data!!.getParcelableExtra<Foodstuff>(FOODSTUFF_EXTRA)!!
            logCreatedFoodstuff(foodstuff)
        }
    }

    override fun getRootView(): ViewGroup =
        binding.rootViewAtFoodSearchActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing category falls back to the one for the current time of day, and a missing day
        // falls back to today. The redirect has no fallback, and `!!` throws if it is absent;
        // `start` always supplies it.
        val category: SectionCategory = intent.getParcelableExtra(CATEGORY_EXTRA) ?: CategoriesLocal.withCurrentTimeOfDay()
        val dayDate = intent.getParcelableExtra<Date>(DAY_DATE) ?: Date.now()
        val redirectTo = intent.getParcelableExtra<Redirect>(REDIRECT_TO)!!

        // The view model must hold its initial data before it is bound and before the event
        // collector and views start using `category` and `dayDate`.
        viewModel.setInitialData(category, dayDate, redirectTo)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The collector is set up before the views, so load events caused by the first query are
        // already observed.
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
        setupTabsTracking()
    }

    /**
     * Each new query clears the adapter's loaded status before the view model gets the query, so
     * the counts left from the previous query do not trigger an early tab switch.
     */
    private fun setupSearch() = with(binding.searchViewAtFoodSearchActivity) {
        getQueryObservable().subscribe {
            viewPagerAdapter.resetLoadedStatus()
            viewModel.queryData.value = it
        }
        // `start` always puts this extra, defaulting to an empty string, so `!!` holds for intents
        // built there.
        val searchQuery = intent.getStringExtra(QUERY_EXTRA)!!
        text = searchQuery
        requestInputFocus()
    }

    private fun setupViewPager() = with(binding) {
        viewPagerAtFoodSearchActivity.adapter = FoodSearchViewPagerAdapter(supportFragmentManager)
    }

    /**
     * Focus is requested again when the enter fade ends; focus requested during `onCreate` may not
     * take while the transition is running.
     */
    private fun setupActivityTransition() {
        Fade().apply { duration = 300L }.run {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    binding.searchViewAtFoodSearchActivity.requestInputFocus()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionStart(transition: Transition) {}
            })
            // Both enter and exit are 300 ms fades, and `finishAfterTransition` in this class
            // plays the exit.
            window.enterTransition = this
            window.exitTransition = Fade().apply { duration = 300L }
        }
    }

    private fun setupEventsObserver() {
        // Each branch marks the event handled before acting on it, so an event that is peeked
        // again later is not acted on twice. Event types not listed are left unhandled.
        runEventsCollector(viewModel) { stateFlowEvent ->
            val event = stateFlowEvent.peekContent()
            when (event) {
                is NavigationUpClicked -> {
                    stateFlowEvent.setHandled()
                    finishAfterTransition()
                }
                is FoodstuffCreatorRequested -> {
                    stateFlowEvent.setHandled()
                    openFoodstuffCreator(event)
                }
                is CreateRecipeOnSearchResultsClicked -> {
                    stateFlowEvent.setHandled()
                    // Recipe creation uses the screen's own category and day from the view model,
                    // not anything carried by the event.
                    openCreateRecipeScreen(viewModel.category, viewModel.dayDate)
                }
                is LogFoodstuffRequestedWithFoodstuffId -> {
                    stateFlowEvent.setHandled()
                    openLogFoodstuffScreen(event)
                }
                is LogRecipeRequestedWithRecipeId -> {
                    stateFlowEvent.setHandled()
                    openLogRecipeScreen(event)
                }
                is FoodstuffSearchResultsLoaded -> {
                    stateFlowEvent.setHandled()
                    onFoodstuffsLoaded(event.itemsCount, event.tabTitle)
                }
                is RecipeSearchResultsLoaded -> {
                    stateFlowEvent.setHandled()
                    onRecipesLoaded(event.itemsCount, event.tabTitle)
                }
            }
        }
    }

    /**
     * Valid only after `setupViewPager` has set the adapter; before that, the cast throws.
     */
    private val viewPagerAdapter: FoodSearchViewPagerAdapter
        get() = binding.viewPagerAtFoodSearchActivity.adapter as FoodSearchViewPagerAdapter

    /**
     * Counts start as null and become non-null once a tab's results load. The tab switch runs only
     * when the second of the two counts arrives, whichever tab finishes first.
     */
    private fun onFoodstuffsLoaded(itemsCount: Int, tabTitle: String) {
        viewPagerAdapter.run {
            pageTitles[TAB_FOODSTUFFS] = tabTitle
            foodstuffsPresented = itemsCount
            if (recipesPresented != null) {
                onAllTabsResultsLoaded()
            }
        }
        // Rebinding the tabs to the pager refreshes the tab titles just stored in `pageTitles`.
        binding.tabsAtFoodSearchActivity.setupWithViewPager(binding.viewPagerAtFoodSearchActivity)
    }

    private fun setupTabsTracking() {
        // Holds the last selected tab position, so a click is tracked only when it moves to a
        // different tab. Re-tapping the current tab is not tracked.
        var selectedTab = 0
        binding.tabsAtFoodSearchActivity.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
            }
        })

        binding.tabsAtFoodSearchActivity.getTabAt(TAB_FOODSTUFFS)?.view?.setOnClickListener {
            if (selectedTab != TAB_FOODSTUFFS) {
                tracking.trackFoodSearchTabClicked(SearchResourceType.FOODSTUFF)
            }
        }

        binding.tabsAtFoodSearchActivity.getTabAt(TAB_RECIPES)?.view?.setOnClickListener {
            if (selectedTab != TAB_RECIPES) {
                tracking.trackFoodSearchTabClicked(SearchResourceType.RECIPE)
            }
        }
    }

    /**
     * Mirrors `onFoodstuffsLoaded` for the recipes tab.
     */
    private fun onRecipesLoaded(itemsCount: Int, tabTitle: String) {
        viewPagerAdapter.run {
            pageTitles[TAB_RECIPES] = tabTitle
            recipesPresented = itemsCount
            if (foodstuffsPresented != null) {
                onAllTabsResultsLoaded()
            }
        }
        binding.tabsAtFoodSearchActivity.setupWithViewPager(binding.viewPagerAtFoodSearchActivity)
    }

    /**
     * Example: 5 foodstuffs and 0 recipes selects the foodstuffs tab, and 0 foodstuffs with 3
     * recipes selects the recipes tab. When both tabs have results, or neither does, the current
     * tab stays.
     */
    private fun onAllTabsResultsLoaded() {
        val foodstuffsCount = viewPagerAdapter.foodstuffsPresented ?: 0
        val recipesCount = viewPagerAdapter.recipesPresented ?: 0
        when {
            foodstuffsCount > 0 && recipesCount == 0 -> binding.viewPagerAtFoodSearchActivity.setCurrentItem(TAB_FOODSTUFFS, true)
            foodstuffsCount == 0 && recipesCount > 0 -> binding.viewPagerAtFoodSearchActivity.setCurrentItem(TAB_RECIPES, true)
        }
    }

    private fun openFoodstuffCreator(payload: FoodstuffCreatorRequested) {
        val intent = FoodstuffCreatorActivity.getLauncherIntent(this, payload)
        createFoodstuffLauncher.launch(intent)
    }

    private fun openCreateRecipeScreen(category: SectionCategory, dayDate: Date) {
        RecipeCreatorActivity.startToCreate(this, category, dayDate, FoodSearchViewModel.EVENT_ORIGIN)
    }

    /**
     * The fragment's payload is copied with this screen's category, day and redirect, so logging
     * always targets the meal and day the search was opened for.
     */
    private fun openLogFoodstuffScreen(payload: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(
            this,
            payload.copy(
                category = viewModel.category,
                day = viewModel.dayDate,
                redirect = viewModel.onLoggedRedirectTo
            )
        )
    }

    private fun openLogRecipeScreen(payload: LogRecipeRequestedWithRecipeId) {
        LogRecipeActivity.startWithPayload(
            this,
            payload.copy(
                category = viewModel.category,
                day = viewModel.dayDate,
                redirect = viewModel.onLoggedRedirectTo
            )
        )
    }

    /**
     * Passes the log result to this screen's caller and closes the screen, with the fade exit.
     */
    private fun onItemLoggedFromSearch() {
        setResult(Activity.RESULT_OK, Intent(LOG_ITEM_ACTION))
        finishAfterTransition()
    }

    private fun logCreatedFoodstuff(foodstuff: Foodstuff) {
        val category = viewModel.category
        val dayDate = viewModel.dayDate

        // A newly created foodstuff is logged as an insert and afterwards redirects to the summary
        // for this screen's category and day. This replaces the redirect passed to the screen.
        LogFoodstuffActivity.startWithPayload(
            this,
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodstuff.id,
                category = category,
                crudAction = CrudAction.INSERT,
                day = dayDate,
                redirect = Redirect.MealSummary(category = category, day = dayDate),
                eventOrigin = FoodSearchViewModel.EVENT_ORIGIN
            )
        )
    }

    /**
     * The deprecated callback is still needed to receive results from activities started with
     * `startActivityForResult`. Only a `RESULT_OK` result whose intent action is `LOG_ITEM_ACTION`
     * closes this screen.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data?.action == LOG_ITEM_ACTION) {
            onItemLoggedFromSearch()
        }
    }

    companion object {
        /**
         * The request code this screen is started with by `start`. `onActivityResult` here checks
         * only the action, not request codes.
         */
        private const val REQUEST = 59

        private const val LOG_ITEM_ACTION = "item_logged"

        /**
         * These positions must match the page order in `FoodSearchViewPagerAdapter`.
         */
        private const val TAB_FOODSTUFFS = 0
        private const val TAB_RECIPES = 1

        private const val CATEGORY_EXTRA = "com.oblera.ship_section_category"
        private const val DAY_DATE = "com.oblera.ship_selected_day"
        private const val REDIRECT_TO = "com.oblera.ship_redirect_screen"
        private const val QUERY_EXTRA = "com.oblera.ship_food_search_query"
        private const val FOODSTUFF_EXTRA = "com.oblera.ship_food_stuff"

        fun start(
            activity: Activity,
            category: SectionCategory,
            dayDate: Date,
            query: String = "",
            onLoggedRedirectTo: Redirect = Redirect.MealSummary(category = category, day = dayDate),
            vararg transitionPairs: SharedElementTransitionBinding
        ) {
            // The category is cast to `Parcelable` so that the Parcelable `putExtra` overload is
            // chosen, matching the `getParcelableExtra` read in `onCreate`.
            val intent = Intent(activity, FoodSearchActivity::class.java)
                .putExtra(CATEGORY_EXTRA, category as Parcelable)
                .putExtra(DAY_DATE, dayDate)
                .putExtra(REDIRECT_TO, onLoggedRedirectTo)
                .putExtra(QUERY_EXTRA, query)

            // Each shared-element binding becomes an Android pair for the scene transition.
            val pairs = transitionPairs.map { it.toAndroidUtilPair() }.toTypedArray()

            // A scene transition is requested only when there are shared elements; otherwise the
            // screen starts with no transition options, still for a result.
            if (pairs.isNotEmpty()) {
                activity.startActivityForResult(
                    intent,
                    REQUEST,
                    ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle()
                )
            } else {
                activity.startActivityForResult(intent, REQUEST)
            }
        }
    }
}
