/*
 * Hosts a two-tab pager of the user's own recipes and foodstuffs and turns the view model's events
 * into screen starts. onCreate loads the category, day and origin from the intent into the view
 * model, installs the pager adapter and feeds search queries to the view model. Each tab's results
 * event stores its title and count in the adapter; once both tabs have reported, the pager moves
 * to the only tab with hits. Changes made in the foodstuff creator return as an activity result
 * and are passed to the view model as created, updated or deleted events.
 */
package se.ixdazo.viktklubb.features.search.useritems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CreateRecipeOnSearchResultsClicked
import se.ixdazo.viktklubb.core.FoodstuffSearchResultsLoaded
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.RecipeSearchResultsLoaded
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityUserFoodBinding
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * The user's own recipes and foodstuffs in two tabs, filtered by the search field. A result opens
 * its logging screen; the create buttons open the recipe and foodstuff creators.
 */
class UserFoodActivity : TransparentNavigationActivity() {

    /**
     * Lazy, so the layout becomes the content view on the first access of binding, not at
     * construction.
     */
    private val binding: ActivityUserFoodBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_user_food) }
    private val viewModel: UserFoodViewModel by viewModel()

    /**
     * The creator answers with the crud action as the intent action and the foodstuff as an extra;
     * the foodstuffs tab takes the change from there.
     */
    private val foodstuffCreatorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // This extra key has to match the one the foodstuff creator writes; a result without it
        // sends nothing.
        val foodstuff = data?.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")
        // A cancelled or failed result, or one without a foodstuff, sends no event.
        if (result.resultCode == RESULT_OK && foodstuff != null) {
            // The action is compared with the string form of each CrudAction; any other action, or
            // none, is ignored.
            when (data.action) {
                CrudAction.INSERT.toString() -> viewModel.sendEvent(FoodstuffCreated(foodstuff))
                CrudAction.UPDATE.toString() -> viewModel.sendEvent(FoodstuffUpdated(foodstuff))
                CrudAction.DELETE.toString() -> viewModel.sendEvent(FoodstuffDeleted(foodstuff))
            }
        }
    }

    override fun getRootView(): ViewGroup = binding.rootViewAtUserFoodActivity

    /**
     * Casts the pager's adapter on every read, so it works only after onCreate has installed the
     * adapter.
     */
    private val viewPagerAdapter: UserFoodViewPagerAdapter
        get() = binding.viewPagerAtUserFoodActivity.adapter as UserFoodViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start() puts all three extras; a launch without any one of them makes the !! throw here.
        viewModel.setInitialData(
            category = intent.getParcelableExtra(CATEGORY_EXTRA)!!,
            dayDate = intent.getParcelableExtra(DAY_EXTRA)!!,
            origin = intent.getParcelableExtra(ORIGIN_EXTRA)!!
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        binding.viewPagerAtUserFoodActivity.adapter = UserFoodViewPagerAdapter(supportFragmentManager)
        binding.tabsAtUserFoodActivity.setupWithViewPager(binding.viewPagerAtUserFoodActivity)
        // Each new query first resets the adapter's loaded status and then reaches the view model,
        // so the tab choice in onTabResultsLoaded starts over for the new query.
        binding.searchViewAtUserFoodActivity.getQueryObservable().subscribe {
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
        // peekContent does not consume the event, so each branch marks it handled before acting;
        // event types not listed stay unhandled.
        runEventsCollector(viewModel) { event ->
            when (val content = event.peekContent()) {
                is NavigationUpClicked -> {
                    event.setHandled()
                    finish()
                }
                is LogFoodstuffRequestedWithFoodstuffId -> {
                    event.setHandled()
                    // The payload is copied with this screen's category and day and a meal summary
                    // redirect, replacing those fields from the tab.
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
                is FoodstuffCreatorRequested -> {
                    event.setHandled()
                    // Launching through the launcher rather than startActivity is what routes the
                    // creator's answer back to the callback above.
                    foodstuffCreatorLauncher.launch(FoodstuffCreatorActivity.getLauncherIntent(this, content))
                }
                is CreateRecipeOnSearchResultsClicked -> {
                    event.setHandled()
                    // The recipe creator gets this screen's category, day and the user food
                    // origin; no result is awaited from it here.
                    RecipeCreatorActivity.startToCreate(this, viewModel.category, viewModel.dayDate, UserFoodViewModel.userFoodOrigin)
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
     * Both logging screens return to the meal summary for this category and day.
     */
    private fun logRedirect(): Redirect = Redirect.MealSummary(category = viewModel.category, day = viewModel.dayDate)

    /**
     * Shows the new tab titles; once both tabs have reported, moves to the only tab with results.
     */
    private fun onTabResultsLoaded() {
        binding.tabsAtUserFoodActivity.setupWithViewPager(binding.viewPagerAtUserFoodActivity)
        if (!viewPagerAdapter.allTabsLoaded) return
        // A tab that has not set its count counts as zero. Example: foodstuffs 0 and recipes 5
        // selects tab 0, the recipes; 1 and 1 leaves the current tab.
        val foodstuffs = viewPagerAdapter.foodstuffsPresented ?: 0
        val recipes = viewPagerAdapter.recipesPresented ?: 0
        when {
            foodstuffs > 0 && recipes == 0 -> binding.viewPagerAtUserFoodActivity.setCurrentItem(TAB_FOODSTUFFS, true)
            foodstuffs == 0 && recipes > 0 -> binding.viewPagerAtUserFoodActivity.setCurrentItem(TAB_RECIPES, true)
        }
    }

    companion object {
        /**
         * Pager positions: recipes are the first page and foodstuffs the second.
         */
        private const val TAB_RECIPES = 0
        private const val TAB_FOODSTUFFS = 1

        /**
         * Written by start() and read in onCreate, so the keys must stay the same in both.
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
                Intent(activity, UserFoodActivity::class.java)
                    .putExtra(CATEGORY_EXTRA, category as Parcelable)
                    .putExtra(DAY_EXTRA, day)
                    .putExtra(ORIGIN_EXTRA, openedFrom)
            )
        }
    }
}
