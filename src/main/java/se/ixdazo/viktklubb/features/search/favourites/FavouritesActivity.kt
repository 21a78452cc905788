/*
 * Shows a two-tab pager of favourite recipes and foodstuffs and turns the view model's events into
 * screen starts. onCreate loads the category, day and origin from the intent into the view model,
 * installs the pager adapter and feeds the search field's queries to the view model. Each tab
 * reports its results as an event, whose title and count are stored in the adapter; once both tabs
 * have reported, the pager moves to the sole tab with hits. Logging screens started from here get
 * this screen's category and day.
 */
package se.ixdazo.viktklubb.features.search.favourites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BrowseAllFoodstuffsClicked
import se.ixdazo.viktklubb.core.BrowseAllRecipesClicked
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.RecipeSearchResultsLoaded
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityFavouritesBinding
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * The user's favourite recipes and foodstuffs in two tabs, filtered by the search field. A result
 * opens its logging screen for the category and day this screen was opened for.
 */
class FavouritesActivity : TransparentNavigationActivity() {

    /**
     * Lazy, so the layout becomes the content view on the first access of binding rather than when
     * the activity is constructed.
     */
    private val binding: ActivityFavouritesBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_favourites) }
    private val viewModel: FavouritesViewModel by viewModel()

    override fun getRootView(): ViewGroup = binding.rootViewAtFavouritesActivity

    /**
     * Casts the pager's adapter on every read, so it works only after onCreate has installed the
     * adapter; a read before that fails.
     */
    private val viewPagerAdapter: FavouritesViewPagerAdapter
        get() = binding.viewPagerAtFavouritesActivity.adapter as FavouritesViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start() puts all three extras; if the activity is launched without any one of them, the
        // !! throws here.
        viewModel.setInitialData(
            category = intent.getParcelableExtra(CATEGORY_EXTRA)!!,
            dayDate = intent.getParcelableExtra(DAY_EXTRA)!!,
            origin = intent.getParcelableExtra(ORIGIN_EXTRA)!!
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        binding.viewPagerAtFavouritesActivity.adapter = FavouritesViewPagerAdapter(supportFragmentManager)
        binding.tabsAtFavouritesActivity.setupWithViewPager(binding.viewPagerAtFavouritesActivity)
        // Each new query first resets the adapter's loaded status and then reaches the view model,
        // so the tab choice in onTabResultsLoaded starts over for the new query.
        binding.searchViewAtFavouritesActivity.getQueryObservable().subscribe {
            viewPagerAdapter.resetLoadedStatus()
            viewModel.queryData.value = it
        }
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    private fun setupEventsObserver() {
        // peekContent leaves the event unconsumed, so each branch marks it handled before acting;
        // event types not listed here are left unhandled.
        runEventsCollector(viewModel) { event ->
            when (val content = event.peekContent()) {
                is NavigationUpClicked -> {
                    event.setHandled()
                    finish()
                }
                is LogFoodstuffRequestedWithFoodstuffId -> {
                    event.setHandled()
                    // The payload is copied with this screen's category and day and a redirect to
                    // their meal summary, replacing whatever the tab put in those fields.
                    LogFoodstuffActivity.startWithPayload(
                        this,
                        content.copy(category = viewModel.category, day = viewModel.dayDate, redirect = logRedirect())
                    )
                }
                is LogRecipeRequestedWithRecipeId -> {
                    event.setHandled()
                    LogRecipeActivity.startWithPayload(
                        this,
                        content.copy(category = viewModel.category, day = viewModel.dayDate, redirect = logRedirect())
                    )
                }
                is BrowseAllFoodstuffsClicked -> {
                    event.setHandled()
                    // Opens the full food search for the same category and day, carrying over the
                    // query typed here.
                    FoodSearchActivity.start(this, viewModel.category, viewModel.dayDate, content.searchQuery)
                }
                is BrowseAllRecipesClicked -> {
                    event.setHandled()
                    FoodSearchActivity.start(this, viewModel.category, viewModel.dayDate, content.searchQuery)
                }
                is FoodstuffSearchResultsLoaded -> {
                    event.setHandled()
                    // Title and count are stored before onTabResultsLoaded reads them.
                    viewPagerAdapter.pageTitles[TAB_FOODSTUFFS] = content.tabTitle
                    viewPagerAdapter.foodstuffsPresented = content.itemsCount
                    onTabResultsLoaded()
                }
                is RecipeSearchResultsLoaded -> {
                    event.setHandled()
                    viewPagerAdapter.pageTitles[TAB_RECIPES] = content.tabTitle
                    viewPagerAdapter.recipesPresented = content.itemsCount
                    onTabResultsLoaded()
                }
            }
        }
    }

    /**
     * Both logging screens get the same redirect, back to the meal summary for this category and
     * day.
     */
    private fun logRedirect(): Redirect = Redirect.MealSummary(category = viewModel.category, day = viewModel.dayDate)

    /**
     * Shows the new tab titles; once both tabs have reported, moves to the only tab with results.
     */
    private fun onTabResultsLoaded() {
        binding.tabsAtFavouritesActivity.setupWithViewPager(binding.viewPagerAtFavouritesActivity)
        if (!viewPagerAdapter.allTabsLoaded) return
        // A tab that has not set its count counts as zero. Example: foodstuffs 3 and recipes 0
        // selects tab 1, the foodstuffs; 2 and 4, or 0 and 0, leave the current tab as it is.
        val foodstuffs = viewPagerAdapter.foodstuffsPresented ?: 0
        val recipes = viewPagerAdapter.recipesPresented ?: 0
        when {
            foodstuffs > 0 && recipes == 0 -> binding.viewPagerAtFavouritesActivity.setCurrentItem(TAB_FOODSTUFFS, true)
            foodstuffs == 0 && recipes > 0 -> binding.viewPagerAtFavouritesActivity.setCurrentItem(TAB_RECIPES, true)
        }
    }

    companion object {
        /**
         * Pager positions: recipes are the first page and foodstuffs the second.
         */
        private const val TAB_RECIPES = 0
        private const val TAB_FOODSTUFFS = 1

        /**
         * The same keys are written by start() and read in onCreate, so the two must match.
         */
        private const val CATEGORY_EXTRA = "com.oblera.ship_section_category"
        private const val DAY_EXTRA = "com.oblera.ship_selected_day"
        private const val ORIGIN_EXTRA = "com.oblera.ship_event_origin"

        /**
         * The cast picks the Parcelable overload of putExtra, which getParcelableExtra in onCreate
         * reads back.
         */
        fun start(activity: Activity, category: SectionCategory, day: Date, openedFrom: EventOrigin) {
            activity.startActivity(
                Intent(activity, FavouritesActivity::class.java)
                    .putExtra(CATEGORY_EXTRA, category as Parcelable)
                    .putExtra(DAY_EXTRA, day)
                    .putExtra(ORIGIN_EXTRA, openedFrom)
            )
        }
    }
}
