/*
 * Hosts the logging hub screen. It reads a category, a day and a flag from its launch intent and
 * passes them to the view model, then builds three Compose areas inside a data-bound layout: an
 * app bar, a horizontal button row and a vertical content area. User actions reach the view model,
 * which emits one-shot events, and a single collector maps each event type to a screen, the
 * barcode scanner, a dialog or a permission request. Three result launchers send results back to
 * the view model: a created foodstuff to log, a foodstuff chosen for a scanned code, or a return
 * from the weekly menu that triggers a refresh. The legacy result callback closes the screen when
 * a result reports a logged item, and the companion start builds the intent with the extras
 * onCreate requires.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ActivitySearchClicked
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseHandpickedClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseSnacksClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionReadMoreClicked
import se.ixdazo.viktklubb.core.FoodSearchClicked
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.OpenFavouriteFood
import se.ixdazo.viktklubb.core.OpenFrequentlyLogged
import se.ixdazo.viktklubb.core.OpenUserFood
import se.ixdazo.viktklubb.core.RequestRuntimePermissions
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.compose.components.AppBarDropdown
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.NavigationButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopBarOverflowMenuAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityLoggingHqBinding
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.BarcodeScanner
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.mealsuggestions.LatestMealsActivity
import se.ixdazo.viktklubb.features.logging.mealsuggestions.MoreLatestMealsRequested
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchActivity
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.favourites.FavouritesActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodActivity
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRequested
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * Extends TransparentNavigationActivity, which needs getRootView. onCreate does all the wiring,
 * and the three launchers are registered as property initializers while the activity is
 * constructed.
 */
class LoggingHqActivity : TransparentNavigationActivity() {
    /**
     * Lazy, so the first read of binding inflates activity_logging_hq and sets it as the content
     * view. In onCreate, setting lifecycleOwner reads it before setupView runs, so the
     * findViewById lookups for the Compose hosts find inflated views.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityLoggingHqBinding>(this, R.layout.activity_logging_hq) }
    /**
     * Obtained through Koin's viewModel delegate, so the instance belongs to this activity's
     * ViewModelStore and survives configuration changes. setInitialData still runs again on each
     * recreation, with the same intent extras.
     */
    internal val viewModel: LoggingHqViewModel by viewModel()
    internal val tracking: Tracking by inject()

    /**
     * Hands the binding's root to the base class. Because binding is lazy, this call also inflates
     * the layout if nothing has read binding before it.
     */
    override fun getRootView(): ViewGroup = binding.rootViewAtLoggingHqActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The category and day extras are required, and the non-null assertions crash the screen
        // if it was started without them. The companion start always supplies both. alreadyLogged
        // falls back to false when the extra is absent.
        viewModel.setInitialData(
            category = intent.getParcelableExtra("com.oblera.ship_section_category")!!,
            dayDate = intent.getParcelableExtra("com.oblera.ship_selected_day")!!,
            alreadyLogged = intent.getBooleanExtra("com.oblera.ship_already_logged", false)
        )

        // The lifecycle owner lets data-binding expressions in the layout observe lifecycle-aware
        // data. The view model is bound next so that layout expressions can read from it.
        binding.lifecycleOwner = this@LoggingHqActivity
        binding.viewModel = viewModel

        setupView()
        setupEventsObserver()
    }

    /**
     * Each area lives in its own ComposeView in the XML layout. The lookups use safe calls, so if
     * a view id is missing, that builder silently does nothing.
     */
    private fun setupView() {
        makeAppBar()
        makeButtonsBar()
        makeVerticalContent()
    }

    private fun makeAppBar() {
        // With this strategy the composition is disposed when the view tree's lifecycle owner is
        // destroyed, not when the view is detached from the window.
        findViewById<ComposeView>(R.id.appBarComposeView)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The MOTION category gets a fixed-title bar with no dropdown. Every other
                // category gets the meal bar, where the category can be switched, and so does a
                // null selected category, because null does not equal MOTION.
                if (viewModel.selectedCategory == SectionCategory.MOTION) {
                    ActivityAppBar()
                } else {
                    MealAppBar()
                }
            }
        }
    }

    @Composable
    private fun MealAppBar() {
        // The dropdown items and the selected item come from the view model. Picking an item runs
        // CategorySelectedAction, built with this activity. The navigation icon calls finish
        // directly instead of going through the NavigationUpClicked event.
        TopNavBar(
            titleContent = {
                AppBarDropdown(
                    items = viewModel.categoriesDropdownItems,
                    selectedItem = viewModel.selectedCategoryItem,
                    onItemSelected = CategorySelectedAction(this@LoggingHqActivity)
                )
            },
            actions = {
                TopBarOverflowMenuAction(actions = { MealAppBarOverflowActions(this@LoggingHqActivity)() })
            },
            onNavigationClicked = { finish() }
        )
    }

    @Composable
    private fun ActivityAppBar() {
        // Shows only a fixed physical-activity title and back navigation. There are no overflow
        // actions and no dropdown.
        TopNavBar(
            title = stringResource(id = R.string.label_physical_activity),
            onNavigationClicked = { finish() }
        )
    }

    /**
     * The buttons sit in one horizontally scrolling row, so any number of visible buttons still
     * fits on a narrow screen. Each button is composed only when its view model flag is true, and
     * the flags are read inside setContent.
     */
    private fun makeButtonsBar() {
        findViewById<ComposeView>(R.id.buttonBarComposeView)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.large)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Leading gap before the first button. Each of the first three buttons is
                    // followed by a small gap; the quick kcal buttons add no gap after them.
                    LargeSpacingBox()
                    if (viewModel.showUserFoodButton) {
                        NavigationButton(
                            title = stringResource(id = R.string.button_title_show_user_items),
                            onClick = ShowUserFoodAction(this@LoggingHqActivity)
                        )
                        SmallSpacingBox()
                    }
                    if (viewModel.showFavouriteFoodButton) {
                        NavigationButton(
                            title = stringResource(id = R.string.button_title_show_favorites),
                            onClick = ShowFavouriteFoodAction(this@LoggingHqActivity)
                        )
                        SmallSpacingBox()
                    }
                    if (viewModel.showMenuButton) {
                        NavigationButton(
                            title = stringResource(id = R.string.button_title_show_menu_plan),
                            onClick = ShowMenuButtonAction(this@LoggingHqActivity)
                        )
                        SmallSpacingBox()
                    }
                    // The intake and burn buttons share the same title and icon and differ only in
                    // the action they run. Which one appears depends on two separate view model
                    // flags, so both would show if both flags were true.
                    if (viewModel.showQuickKcalIntakeButton) {
                        NavigationButton(
                            title = stringResource(id = R.string.action_quick_log_kcal),
                            onClick = QuickKcalIntakeAction(this@LoggingHqActivity),
                            iconResId = R.drawable.ic_kcal_fire_16dp
                        )
                    }
                    if (viewModel.showQuickKcalBurnButton) {
                        NavigationButton(
                            title = stringResource(id = R.string.action_quick_log_kcal),
                            onClick = QuickKcalBurnAction(this@LoggingHqActivity),
                            iconResId = R.drawable.ic_kcal_fire_16dp
                        )
                    }
                }
            }
        }
    }

    /**
     * Only this area is wrapped in ShipTheme; the app bar and button row are composed outside it.
     * VerticalContentHost is given the activity and this ComposeView, and the object it returns is
     * invoked inside the theme to emit the content.
     */
    private fun makeVerticalContent() {
        findViewById<ComposeView>(R.id.verticalContentComposeView)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShipTheme {
                    VerticalContentHost(this@LoggingHqActivity, this@apply)()
                }
            }
        }
    }

    /**
     * Food search uses the view model's category, or a category for the current time of day when
     * none is selected. Both searches use the search view as a shared element under the same
     * transition name. The food search gets its transition pairs through the spread operator,
     * which passes the array's elements to a vararg parameter. The activity search is told to
     * redirect to that day's activity summary after logging. The weekly menu opens through
     * menuLauncher and the foodstuff creator through createFoodstuffLauncher, so their results
     * come back here.
     */
    private fun setupEventsObserver() {
        // Each event is read through getContentIfNotHandled. A null payload matches none of the
        // is-branches, so the when does nothing for it. Permission requests forward the payload's
        // permissions and request code unchanged.
        runEventsCollector(viewModel) { event ->
            when (val payload = event.getContentIfNotHandled()) {
                is NavigationUpClicked -> finish()
                is FoodSearchClicked -> FoodSearchActivity.start(
                    activity = this,
                    category = viewModel.selectedCategory ?: CategoriesLocal.withCurrentTimeOfDay(),
                    dayDate = viewModel.day,
                    transitionPairs = *arrayOf(
                        SharedElementTransitionBinding(
                            binding.searchViewAtLoggingHqActivity,
                            getString(R.string.transition_search_view)
                        )
                    )
                )
                is ActivitySearchClicked -> TrainingSessionSearchActivity.start(
                    activity = this,
                    dayDate = viewModel.day,
                    onLoggedRedirectTo = Redirect.ActivitySummary(day = viewModel.day),
                    transitionPairs = arrayOf(
                        SharedElementTransitionBinding(
                            binding.searchViewAtLoggingHqActivity,
                            getString(R.string.transition_search_view)
                        )
                    )
                )
                is FoodstuffCreatorRequested -> openFoodstuffCreator(payload)
                is CreateRecipeClicked -> onCreateRecipeClicked(payload)
                is LogQuickKcalRequested -> LogQuickKcalActivity.startWithPayload(this, payload)
                is LogQuickKcalRequestedWithQuickKcalItem -> LogQuickKcalActivity.startWithPayload(this, payload)
                is StartScanner -> BarcodeScanner.startCodeScanner(
                    context = this,
                    trackScreenView = ScannerScreenViewTracker(this),
                    onSuccess = CodeScannedHandler(this),
                    onError = ScanningErrorHandler(this)
                )
                is RequestRuntimePermissions -> ActivityCompat.requestPermissions(
                    this,
                    payload.permissions,
                    payload.requestCode
                )
                is FastingDaySuggestionReadMoreClicked -> openFastDaySuggestionArticle()
                is FastingDaySuggestionBrowseHandpickedClicked -> openFastDayHandpickedRecipesSearch(
                    payload.category,
                    payload.day
                )
                is FastingDaySuggestionBrowseSnacksClicked -> openFastDaySnacksRecipesSearch(
                    payload.category,
                    payload.day
                )
                is OpenFavouriteFood -> FavouritesActivity.start(
                    activity = this,
                    category = payload.category,
                    day = payload.day,
                    openedFrom = payload.origin
                )
                is OpenUserFood -> UserFoodActivity.start(
                    activity = this,
                    category = payload.category,
                    day = payload.day,
                    openedFrom = payload.origin
                )
                is OpenFrequentlyLogged -> CommonlyLoggedActivity.start(
                    activity = this,
                    category = payload.category,
                    day = payload.day,
                    pageViewOrigin = payload.origin
                )
                is WeeklyMenuRequested -> menuLauncher.launch(WeeklyMenuActivity.getOpeningIntent(this, origin = payload.origin, selectedDay = payload.day))
                is LogFoodstuffRequestedWithFoodItem -> onFoodstuffClicked(payload)
                is LogRecipeRequestedWithFoodItem -> onRecipeClicked(payload)
                is LogTrainingRequestedWithTrainingSession -> ManualTrainingSessionActivity.startWithPayload(this, payload)
                is CopyMealRequested -> onCopyMealClicked(payload)
                is MoreLatestMealsRequested -> onMoreSmartSuggestionsRequested(payload)
                is ConnectCodeToFoodstuffRequested -> displayConnectFoodstuffDialog(payload.codeRawValue)
                is LogFoodstuffRequestedWithFoodstuffId -> openFoodstuff(payload)
                is FoodstuffSearchForCodeConnectionRequested -> openFoodstuffSearchForCodeConnection(payload.scannedCode)
            }
        }
    }

    private fun openFoodstuff(payload: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(this, payload)
    }

    /**
     * Opens the foodstuff search in code-connection mode rather than as an ingredient search,
     * carrying the scanned code. The result arrives in foodstuffSearchForCodeConnectionLauncher,
     * which hands the chosen foodstuff and the code to the view model.
     */
    private fun openFoodstuffSearchForCodeConnection(scannedCode: String) {
        val searchActivityIntent = FoodstuffSearchActivity.getLauncherIntent(
            context = this,
            origin = EventOrigin.page("Logging HQ"),
            ingredientSearch = false,
            codeToConnect = scannedCode
        )
        foodstuffSearchForCodeConnectionLauncher.launch(searchActivityIntent)
    }

    /**
     * Asks before connecting a scanned code. The code reaches the view model only through the
     * dialog's connect callback, so if the user never presses connect, nothing is sent.
     */
    private fun displayConnectFoodstuffDialog(codeRawValue: String) {
        val dialog = BarcodeScanner.makeConnectBarcodeAlertDialog(
            activity = this,
            onConnectClicked = {
                viewModel.onConnectCodeToFoodstuffClicked(codeRawValue)
            }
        )
        dialog.show()
    }

    /**
     * Forwards every field of the payload unchanged, including whether the copy was requested from
     * smart suggestions, which is passed on as openedFromSmartSuggestions.
     */
    private fun onCopyMealClicked(payload: CopyMealRequested) {
        CopyMealActivity.start(
            activity = this,
            category = payload.category,
            day = payload.dayDate,
            items = payload.items,
            openedFromSmartSuggestions = payload.requestedFromSmartSuggestions,
            origin = payload.origin
        )
    }

    /**
     * Opens the latest meals list and forwards the payload's dropFirstResultsCount as is, together
     * with the initial meal category, day and origin.
     */
    private fun onMoreSmartSuggestionsRequested(payload: MoreLatestMealsRequested) {
        LatestMealsActivity.start(
            context = this,
            initialMealCategory = payload.initialMealCategory,
            dropFirstResultsCount = payload.dropFirstResultsCount,
            day = payload.day,
            origin = payload.origin
        )
    }

    /**
     * The article URL comes from the current country variant, so which article opens depends on
     * that variant.
     */
    private fun openFastDaySuggestionArticle() {
        ArticleActivity.start(this, CountryVariants.currentVariant.tipsFor52ArticleUrl)
    }

    /**
     * The two fast-day searches differ only in their preset filters and their analytics origin
     * label. Both start the recipe search with startActivity and handle no result.
     */
    private fun openFastDayHandpickedRecipesSearch(category: SectionCategory, day: Date) {
        val filters = Filters.fastingDayHandpickedRecipesFilters()
        val intent = RecipesSearchActivity.getLaunchIntent(
            context = this,
            category = category,
            day = day,
            origin = EventOrigin("Browse 5:2 recipes", EventObjectType.BUTTON),
            applyFilters = filters
        )
        startActivity(intent)
    }

    private fun openFastDaySnacksRecipesSearch(category: SectionCategory, day: Date) {
        val filters = Filters.fastingDaySnackRecipesFilters()
        val intent = RecipesSearchActivity.getLaunchIntent(
            context = this,
            category = category,
            day = day,
            origin = EventOrigin("Browse 5:2 snacks", EventObjectType.BUTTON),
            applyFilters = filters
        )
        startActivity(intent)
    }

    /**
     * Starts recipe logging with the food item payload exactly as received.
     */
    private fun onRecipeClicked(payload: LogRecipeRequestedWithFoodItem) {
        LogRecipeActivity.startWithPayload(this, payload)
    }

    /**
     * Goes through createFoodstuffLauncher rather than startActivity, so the created foodstuff
     * comes back to be logged.
     */
    private fun openFoodstuffCreator(payload: FoodstuffCreatorRequested) {
        val launcherIntent = FoodstuffCreatorActivity.getLauncherIntent(this, payload)
        createFoodstuffLauncher.launch(launcherIntent)
    }

    /**
     * Starts the recipe creator in create mode with the payload's category, day and origin. No
     * result is handled here.
     */
    private fun onCreateRecipeClicked(payload: CreateRecipeClicked) {
        RecipeCreatorActivity.startToCreate(
            activity = this,
            category = payload.category,
            dayDate = payload.dayDate,
            origin = payload.origin
        )
    }

    /**
     * Starts LogFoodstuffActivity, as openFoodstuff does; the two differ only in payload type, one
     * carrying a food item and the other a foodstuff id.
     */
    private fun onFoodstuffClicked(payload: LogFoodstuffRequestedWithFoodItem) {
        LogFoodstuffActivity.startWithPayload(this, payload)
    }

    /**
     * Property initializers run during construction, before the activity reaches STARTED, which
     * the Activity Result API requires; registering later, such as in an event handler, throws. A
     * cancelled result, or one with no data, is ignored.
     */
    private val createFoodstuffLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // An OK result must carry the "com.oblera.ship_food_stuff" extra. A null extra
            // fails the non-null assertion and crashes.
            viewModel.logFoodstuff(foodstuff = result.data!!.getParcelableExtra("com.oblera.ship_food_stuff")!!)
        }
    }

    /**
     * Registered during construction like the launcher above. Only an OK result with data
     * continues, and the view model then receives the chosen foodstuff, the scanned code and a
     * barcode origin.
     */
    private val foodstuffSearchForCodeConnectionLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // Both the foodstuff and the "com.oblera.ship_GTIN_CODE" extras are required on an
            // OK result. A missing extra crashes instead of being ignored.
            viewModel.openFoodstuff(
                foodstuff = result.data!!.getParcelableExtra("com.oblera.ship_food_stuff")!!,
                scannedCode = result.data!!.getStringExtra("com.oblera.ship_GTIN_CODE")!!,
                origin = EventOrigin.barcode()
            )
        }
    }

    /**
     * The lambda ignores the result, so the menu is refreshed on every return from the weekly
     * menu, including a cancel.
     */
    private val menuLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.refreshMenu()
    }

    /**
     * The body runs after super for each result delivered to this activity, including results that
     * are also delivered to the launchers above. An OK result with the item_logged action
     * therefore closes the hub, whichever screen sent it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close once a started screen reports that an item was logged
        if (resultCode == RESULT_OK && data?.action == "item_logged") {
            finish()
        }
    }

    companion object {
        /**
         * Builds the intent with the extras that onCreate asserts on. The category is cast to
         * Parcelable so the Parcelable overload of putExtra is chosen, matching getParcelableExtra
         * in onCreate.
         */
        fun start(activity: Activity, category: SectionCategory, dayDate: Date, alreadyLogged: Boolean) =
            activity.startActivity(
                Intent(activity, LoggingHqActivity::class.java)
                    .putExtra("com.oblera.ship_section_category", category as Parcelable)
                    .putExtra("com.oblera.ship_selected_day", dayDate)
                    .putExtra("com.oblera.ship_selected_day", dayDate)
                    .putExtra("com.oblera.ship_already_logged", alreadyLogged)
            )
    }
}
