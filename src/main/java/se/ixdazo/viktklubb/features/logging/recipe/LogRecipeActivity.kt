/*
 * Runs the screen where a recipe is logged as a food entry for a chosen day and meal, drawing its
 * Compose UI from a view model that it fills from intent extras. onCreate starts the event
 * collector, sets the content and then hands the extras to setInitialData. The view model answers
 * with one-shot events that this activity turns into navigation, a date picker, an ingredients
 * editor or a copy flow. Results return two ways: the ingredients editor through a result
 * launcher, and the recipe screen through onActivityResult matched on RequestCodes.RECIPE. The
 * companion builds the opening intent for three payload kinds and always starts the screen for a
 * result.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipe
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.RequestImageGallery
import se.ixdazo.viktklubb.core.RequestRecipeIngredientsManager
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRootWithModalSheet
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseScaffold
import se.ixdazo.viktklubb.core.compose.components.showCase.rememberIntroShowCaseState
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.features.create.recipe.OnTheFlyCopyTypeChoiceSheet
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsManagerActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.gallery.GalleryActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * Holds no state of its own beyond the launcher; all screen state lives in the view model, and the
 * composables read it directly.
 */
class LogRecipeActivity : BaseComponentActivity() {

    val viewModel: LogRecipeViewModel by viewModel()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later, such as inside a click handler,
     * throws.
     */
    private val ingredientsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only an OK result changes anything; a cancelled editor, a missing extra or an extra of
        // another type (the safe cast gives null) leaves the current ingredients untouched.
        if (it.resultCode == Activity.RESULT_OK) {
            (it.data?.getSerializableExtra("com.oblera.ship_ingredients") as? List<IngredientUiModel>)?.let { ingredients ->
                viewModel.changeIngredients(ingredients)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is set up first, then the content, and only then the initial data is
        // passed, so collection is already running by the time setInitialData is called.
        setupEventCollectors()
        setContent {
            LogRecipeView()
        }

        // A parcelled recipe takes priority over an id: when it is present the id is passed as
        // null, otherwise the id is passed and is -1 when the extra is missing, as is the menu
        // item id.
        val recipe = intent.getParcelableExtra<Recipe>("com.oblera.ship_recipeDetails")
        val recipeId = intent.getLongExtra("com.oblera.ship_recipe_id", -1)
        val menuItemId = intent.getLongExtra("com.oblera.ship_menu_item_id", -1)
        val foodItem = intent.getParcelableExtra<FoodItem>("com.oblera.ship_food_item")
        // The crud action is required; when the extra is absent the non-null cast throws instead
        // of giving a default.
        val crudAction = intent.getSerializableExtra("com.oblera.ship_crud_action") as CrudAction
        // Without a category extra the meal follows the current time of day, and without a day
        // extra the entry goes to today.
        val category = intent
            .getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
            ?: CategoriesLocal.withCurrentTimeOfDay()
        val day = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day") ?: Date.now()
        val redirectScreen: Redirect? = intent.getParcelableExtra("com.oblera.ship_redirect_screen")
        // The event origin is also required; the !! throws when it was not put on the intent.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        // Portions fall back to 0f when no float extra is present.
        val portions = intent.getFloatExtra("com.oblera.ship_menu_portions", 0f)
        if (recipe != null) {
            viewModel.setInitialData(null, recipe, menuItemId, portions, foodItem, crudAction, category, day, eventOrigin, redirectScreen)
        } else {
            viewModel.setInitialData(recipeId, null, menuItemId, portions, foodItem, crudAction, category, day, eventOrigin, redirectScreen)
        }
    }

    /**
     * Tracked on every resume, so coming back from the recipe, gallery or ingredients screens
     * records another screen view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    private fun setupEventCollectors() {
        runEventsCollector(viewModel) {
            // Content that is null or of any type not listed falls through this when with no
            // action, since it has no else branch.
            when (val content = it.getContentIfNotHandled()) {
                is RecipeDetailsRequestedWithRecipeId -> onRecipeDetailsClicked(content)
                is RequestCalendarDatePicker -> onChangeDayClicked(content.initialDay)
                is RequestImageGallery -> onGalleryRequested(content.urls)
                is RedirectRequested -> content.redirect.startRedirect(this)
                is RequestRecipeIngredientsManager -> openIngredientsView(content)
                is MakeVisibleCopyRequired -> makeVisibleCopy(content)
            }
        }
    }

    private fun onRecipeDetailsClicked(payload: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(this, payload)
    }

    /**
     * Goes through ingredientsLauncher so the edited list comes back in that launcher's callback
     * rather than in onActivityResult.
     */
    private fun openIngredientsView(payload: RequestRecipeIngredientsManager) {
        val eventOrigin = EventOrigin.button("Edit ingredients @ Log recipe")
        ingredientsLauncher.launch(
            IngredientsManagerActivity.getLauncherIntent(
                this,
                payload.meal,
                payload.day,
                payload.recipeBasePortions,
                payload.recipePortions,
                payload.currentIngredients,
                eventOrigin
            )
        )
    }

    /**
     * Started as a plain launch, not for a result, so nothing from the recipe creator flows back
     * into this screen.
     */
    private fun makeVisibleCopy(payload: MakeVisibleCopyRequired) {
        val eventOrigin = EventOrigin.button("On the fly visible copy @ Log Recipe")
        RecipeCreatorActivity.startToCopAndLog(
            this,
            payload.category,
            payload.day,
            payload.amount,
            payload.sourceRecipe,
            eventOrigin
        )
    }

    /**
     * Joda months run 1 to 12 while the picker uses 0 to 11, hence the -1 going in and +1 coming
     * out; for March, monthOfYear 3 opens the picker at 2 and a pick of month 2 builds DateTime
     * month 3.
     */
    internal fun onChangeDayClicked(initialDay: Date) {
        DatePickerDialog(
            this,
            { _, year, month, day ->
                // The picked day is stored at 06:00
                val dateTime = DateTime(year, month + 1, day, 6, 0)
                viewModel.updateSelectedDay(dateTime.toParcelableDate())
            },
            initialDay.dateTime.year,
            initialDay.dateTime.monthOfYear - 1,
            initialDay.dateTime.dayOfMonth
        ).show()
    }

    /**
     * Used when the opened recipe was deleted; the caller gets RESULT_CANCELED together with the
     * recipe the view model holds at that moment.
     */
    private fun finishWithCancelResult() {
        val returnIntent = Intent()
            .putExtra("com.oblera.ship_recipeDetails", viewModel.recipe)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    private fun onGalleryRequested(urls: Array<String>) {
        GalleryActivity.start(this, urls, 0)
    }

    /**
     * Reloads by the recipe id from the intent, which is -1 when the screen was opened with an
     * id-less intent.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData(intent.getLongExtra("com.oblera.ship_recipe_id", -1))
    }

    /**
     * Only an OK result for RequestCodes.RECIPE carrying data is handled; a DELETE action closes
     * this screen, and any other action replaces the recipe when one is included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 55 is the request code used when this screen is started for a result
        if (resultCode == RESULT_OK &&
            requestCode == RequestCodes.RECIPE &&
            data != null
        ) {
            if (data.action == CrudAction.DELETE.toString()) {
                finishWithCancelResult()
            } else {
                val recipe = data.getParcelableExtra<Recipe>("com.oblera.ship_recipeDetails")
                recipe?.run {
                    viewModel.changeRecipe(this)
                }
            }
        }
    }

    /**
     * The sheet's visible state follows viewModel.showOnTheFlyCopySheet instead of user gestures:
     * confirmValueChange always returns false, so a swipe down only asks the view model to
     * dismiss, and the LaunchedEffect below then hides the sheet once the flag turns false.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun LogRecipeView() {
        val showOnTheFlyCopySheet = viewModel.showOnTheFlyCopySheet
        // The initial value mirrors the flag so the first composition starts in the right position
        // without an extra show or hide animation.
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = if (showOnTheFlyCopySheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
            confirmValueChange = {
                if (it == ModalBottomSheetValue.Hidden) {
                    viewModel.dismissOnTheFlyCopySheet()
                }
                false
            }
        )

        val introShowCaseState = rememberIntroShowCaseState()

        // Keyed on the flag, so the effect restarts on each change and runs the suspending show or
        // hide animation for the new value.
        LaunchedEffect(showOnTheFlyCopySheet) {
            if (showOnTheFlyCopySheet) {
                modalSheetState.show()
            } else {
                modalSheetState.hide()
            }
        }

        TransparentViewRootWithModalSheet(
            modifier = Modifier.statusBarsPadding(),
            sheetState = modalSheetState,
            sheetContent = {
                OnTheFlyCopyTypeChoiceSheet(
                    onSaveAsMyCopyClicked = { viewModel.onOnTheFlyCopySaveCopySelected() },
                    onJustLogClicked = { viewModel.onOnTheFlyCopyJustLogSelected() },
                    onCloseClicked = { viewModel.dismissOnTheFlyCopySheet() }
                )
            },
            content = {
                IntroShowCaseScaffold(
                    showHint = viewModel.shouldShowEditIngredientsHint,
                    onDismiss = viewModel::onEditIngredientsHintDisplayed,
                    showCaseState = introShowCaseState
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AppBar()
                        // Read here, outside the Crossfade content, so the save handler can clear
                        // focus from whichever field is being edited.
                        val focusManager = LocalFocusManager.current
                        // Fades between view states as the flow emits them; Content, Error and
                        // Progress each have a layout and any other state draws nothing.
                        Crossfade(
                            targetState = viewModel.viewStateFlow.collectAsState().value,
                            label = ""
                        ) { viewState ->
                            when (viewState) {
                                is ViewState.Content -> {
                                    LogRecipeContent(
                                        recipeName = viewModel.recipeName,
                                        imageUrl = viewModel.recipeImageUrl.valueOrNull,
                                        isUserRecipe = viewModel.isUserRecipe,
                                        showCustomizedRecipeBadge = viewModel.showCustomizedRecipeBadge,
                                        logSectionHeadline = viewModel.logSectionHeadline,
                                        kcalText = viewModel.kcalText,
                                        portionsAndWeightText = viewModel.portionsWithWeightText,
                                        ingredientsHeadlineText = viewModel.ingredientsHeadlineText,
                                        saveButtonTitle = viewModel.saveButtonTitle,
                                        showDifferentDayWarning = viewModel.showDifferentDayWarning,
                                        showDeleteFoodItemButton = viewModel.showDeleteFoodItemButton,
                                        showRecipeDetailsButton = viewModel.showRecipeDetailsButton,
                                        showIngredientsSection = viewModel.showIngredientsSection,
                                        saveButtonEnabled = viewModel.saveButtonEnabled,
                                        ingredients = viewModel.ingredients,
                                        energyDistributionUiModel = viewModel.energyDistributionGraphUiModel,
                                        selectedMeal = viewModel.selectedMealState.collectAsState().value,
                                        amountValidator = viewModel.amountValidator,
                                        mealsDropdownItems = viewModel.mealsDropdownItems,
                                        onEditIngredientsClicked = { viewModel.onEditIngredientsClicked() },
                                        hintShowcaseState = introShowCaseState,
                                        onRecipeDetailsClicked = { viewModel.onRecipeDetailsClicked() },
                                        onChangeDayClicked = { onChangeDayClicked(viewModel.selectedDay) },
                                        onMealSelected = { it?.let { item -> viewModel.changeMeal(item) } },
                                        onSaveClicked = {
                                            focusManager.clearFocus(true)
                                            viewModel.onSaveClicked()
                                        },
                                        onDeleteFoodItemClicked = { viewModel.onDeleteClicked() }
                                    )
                                }
                                is ViewState.Error -> {
                                    Box(
                                        modifier = Modifier.navigationBarsPadding(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The screen name passed to the error view is this
                                        // activity's simple class name.
                                        ErrorInfo(errorViewState = viewState, screenName = this@LogRecipeActivity::class.java.simpleName)
                                    }
                                }
                                is ViewState.Progress -> {
                                    ProgressIndicator()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        )
    }

    @Composable
    internal fun AppBar() {
        // Navigating back finishes without setting a result, so the caller receives
        // RESULT_CANCELED with no data.
        TopNavBar(viewModel.appBarTitle, onNavigationClicked = { finish() }) {
            // The favourite icon appears only when the view model allows it, and the filled or
            // outlined drawable shows the current favourite state.
            if (viewModel.showFavouriteAction) {
                TopBarIconAction(
                    "Icon action",
                    if (viewModel.isRecipeFavourite) R.drawable.ic_favorite_black_24dp else R.drawable.ic_favorite_border_black_24dp,
                    onClicked = {
                        viewModel.onFavouriteActionClicked()
                    }
                )
            }
        }
    }
    companion object {
        /**
         * Builds the shared intent for every payload kind; category and day default to the current
         * time-of-day category and today, matching the fallbacks onCreate uses.
         */
        private fun getOpeningIntent(
            activity: Activity,
            selectedCategory: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
            selectedDay: Date = Date.now(),
            recipeId: Long,
            menuItemId: Long? = null,
            redirect: Redirect? = null,
            action: CrudAction,
            foodItem: FoodItem? = null,
            intentFlags: Int? = null,
            portions: Float? = null,
            eventOrigin: EventOrigin
        ): Intent {
            val intent = Intent(activity, LogRecipeActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", eventOrigin)
                .putExtra("com.oblera.ship_crud_action", action)
                .putExtra("com.oblera.ship_selected_day", selectedDay)
                .putExtra("com.oblera.ship_section_category", selectedCategory as Parcelable)
                .putExtra("com.oblera.ship_recipe_id", recipeId)
                .putExtra("com.oblera.ship_menu_item_id", menuItemId)
                .putExtra("com.oblera.ship_menu_portions", portions)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                )
            // Food item and redirect extras are written only when present, so onCreate reads them
            // back as null otherwise.
            foodItem?.let {
                intent.putExtra("com.oblera.ship_food_item", foodItem)
            }
            redirect?.let {
                intent.putExtra("com.oblera.ship_redirect_screen", redirect)
            }
            intentFlags?.let {
                intent.addFlags(intentFlags)
            }
            return intent
        }

        /**
         * Every launch uses RequestCodes.RECIPE, the same code this screen looks for in
         * onActivityResult.
         */
        private fun start(activity: Activity, intent: Intent) {
            activity.startActivityForResult(intent, RequestCodes.RECIPE)
        }

        /**
         * Passes the whole recipe as well as its id, so onCreate takes the recipe branch and sends
         * a null id to the view model.
         */
        fun startWithPayload(activity: Activity, payload: LogRecipeRequestedWithRecipe) {
            val recipeId = payload.recipe.id
            val menuItemId = payload.menuItemId
            val category = payload.category
            val selectedDay = payload.day
            val portions = payload.portions
            val intent = getOpeningIntent(
                activity,
                category,
                selectedDay,
                recipeId,
                menuItemId,
                payload.redirect,
                payload.crudAction,
                intentFlags = payload.intentFlags,
                portions = portions,
                eventOrigin = payload.eventOrigin
            )
                .putExtra("com.oblera.ship_recipeDetails", payload.recipe)

            start(activity, intent)
        }

        /**
         * Carries only the recipe id, with no menu item, portions or food item, so onCreate falls
         * back to its defaults for those and the view model has to load the recipe by id.
         */
        fun startWithPayload(activity: Activity, payload: LogRecipeRequestedWithRecipeId) {
            val recipeId = payload.recipeId
            start(
                activity,
                getOpeningIntent(
                    activity,
                    payload.category,
                    payload.day,
                    recipeId,
                    redirect = payload.redirect,
                    action = payload.crudAction,
                    intentFlags = payload.intentFlags,
                    eventOrigin = payload.eventOrigin
                )
            )
        }

        /**
         * The food item's foodId is used as the recipe id, and the food item itself is attached;
         * the transitions flag is true when the payload has at least one transition.
         */
        fun startWithPayload(activity: Activity, payload: LogRecipeRequestedWithFoodItem) {
            val recipeId = payload.foodItem.foodId
            val foodItem = payload.foodItem
            val intent = getOpeningIntent(
                activity,
                payload.category,
                payload.day,
                recipeId,
                redirect = payload.redirect,
                action = payload.crudAction,
                foodItem = foodItem,
                intentFlags = payload.intentFlags,
                eventOrigin = payload.eventOrigin
            ).putExtra("com.oblera.ship_has_transitions", payload.transitions.isNotEmpty())

            start(activity, intent)
        }
    }
}
