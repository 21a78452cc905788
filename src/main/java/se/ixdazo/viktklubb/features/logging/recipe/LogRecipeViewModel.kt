/*
 * Drives a Compose screen that logs a recipe into the diary, or edits or deletes an entry already
 * logged, exposing each piece of screen text and visibility flag as observable state.
 * setInitialData must run first: it sets the lateinit fields and the amount validator, then starts
 * collectors. These watch the meal, amount, day and recipe flows and recompute the derived labels,
 * graph and ingredient rows whenever any of them changes. Saving is routed by crudAction, which
 * can move from INSERT to ON_THE_FLY_COPY once the ingredients are edited. Outcomes reach the
 * screen as events: close with a result intent, redirect to the meal summary, or open another
 * screen.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestRecipeIngredientsManager
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAddFoodToFavouritesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogRecipeHiddenCopySelected
import se.ixdazo.viktklubb.core.analytics.events.trackLogRecipeVisibleCopySelected
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRemoveFoodFromFavouritesClicked
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsRepository
import se.ixdazo.viktklubb.features.logging.BasicFoodData
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.UnitFormatter

class LogRecipeViewModel(
    private val foodRepository: FoodRepository,
    private val diaryRepository: DiaryRepository,
    private val ingredientsRepository: IngredientsRepository,
    private val graphs: GraphRepository,
    private val utils: UtilsRepository,
    private val uf: UnitFormatter,
    private val gratificationResolver: GratificationResolver
) : ComposeViewModel() {

    /**
     * Assigned only in setInitialData; logging, tracking and deletion read it, so they must not
     * run before that call.
     */
    private lateinit var origin: EventOrigin
    /**
     * Created in setInitialData from the starting portions; amount reads its value, the amount
     * collector follows its flow, and onCleared frees it.
     */
    lateinit var amountValidator: TextFieldDecimalValidator
        private set

    var appBarTitle: String by mutableStateOf("")
        private set

    var recipeName: String by mutableStateOf("")
        private set

    var recipeImageUrl: StateValue<String> by mutableStateOf(StateValue.empty())
        private set

    var logSectionHeadline: String by mutableStateOf("")
        private set

    var kcalText: String by mutableStateOf("")
        private set

    var energyDistributionGraphUiModel: EnergyDistributionGraphUiModel by mutableStateOf(
        EnergyDistributionGraphUiModel.empty()
    )
        private set

    var portionsText: String by mutableStateOf("")
        private set

    var saveButtonTitle: String by mutableStateOf("")
        private set

    /**
     * Set by the day collector: true whenever the selected day is not today.
     */
    var showDifferentDayWarning by mutableStateOf(false)
        private set

    var isUserRecipe by mutableStateOf(false)
        private set

    /**
     * Once true it stays true: updateView only sets it while it is false, and changeIngredients
     * forces it on.
     */
    var showCustomizedRecipeBadge by mutableStateOf(false)
        private set

    var isRecipeFavourite by mutableStateOf(false)
        private set

    var showDeleteFoodItemButton by mutableStateOf(false)
        private set

    var showRecipeDetailsButton by mutableStateOf(false)
        private set

    var showIngredientsSection by mutableStateOf(true)
        private set

    var showFavouriteAction by mutableStateOf(false)
        private set

    var ingredients: List<IngredientUiModel> by mutableStateOf(listOf())
        private set

    var ingredientsHeadlineText by mutableStateOf("")
        private set

    var shouldShowEditIngredientsHint by mutableStateOf(false)
        private set

    var showOnTheFlyCopySheet by mutableStateOf(false)
        private set

    /**
     * Recomputed in updateView from the current recipe's ingredients compared with originalRecipe.
     */
    var saveButtonEnabled by mutableStateOf(false)
        private set

    var mealsDropdownItems by mutableStateOf(
        diaryRepository.getMealsDropdownItems()
    )
        private set

    var portionsWithWeightText by mutableStateOf("")
        private set

    /**
     * Starts as INSERT and is replaced in setInitialData; changeRecipe may later turn INSERT into
     * ON_THE_FLY_COPY, which changes what onSaveClicked does.
     */
    var crudAction: CrudAction by mutableStateOf(CrudAction.INSERT)
        private set

    /**
     * Holds the breakfast item until setInitialData replaces it with the given category;
     * changeMeal also writes here.
     */
    private val selectedMealMutableState =
        MutableStateFlow(
            diaryRepository.getDiaryDropdownItem(
                SectionCategory.BREAKFAST
            )
        )
    val selectedMealState: StateFlow<DropdownItem<SectionCategory>> =
        selectedMealMutableState
    /**
     * Unwraps the SectionCategory from the selected dropdown item.
     */
    private val selectedMeal: SectionCategory
        get() = selectedMealState.value.value

    private val selectedDayState = MutableStateFlow(Date.now())
    val selectedDay: Date
        get() = selectedDayState.value

    /**
     * Stays empty until setInitialData receives a recipe or loadData finishes; every write is
     * picked up by the recipe collector.
     */
    private val recipeState = MutableStateFlow<StateValue<Recipe>>(StateValue.empty())
    /**
     * The first recipe the recipe collector sees, kept so updateView can tell whether an empty
     * ingredient list was there from the start.
     */
    private var originalRecipe: Recipe? = null
    val recipe: Recipe?
        get() = recipeState.value.valueOrNull

    /**
     * Falls back to 1 portion when no recipe is loaded, so the ingredient rows always get a base
     * portion count.
     */
    private val recipeBasePortions: Float
        get() = recipe?.portions ?: 1f

    val amount: Float
        get() = amountValidator.value

    private var redirect: Redirect? = null
    private var menuItemId: Long = -1

    private var foodItem: FoodItem? = null
    /**
     * Set by changeRecipe when a logged hidden on-the-fly copy is edited; update() then saves the
     * recipe before the diary entry.
     */
    private var updateOnTheFlyCopy: Boolean = false

    private lateinit var initialMeal: SectionCategory
    private lateinit var initialDay: Date

    /**
     * These start as the breakfast meal and current date, and setInitialData reassigns them to the
     * given meal and day. dayOrCategoryChanged and the delete compare against them.
     */
    init {
        initialMeal = selectedMeal
        initialDay = selectedDay
    }

    /**
     * Releases the amount validator created in setInitialData.
     */
    override fun onCleared() {
        super.onCleared()
        amountValidator.free()
    }

    /**
     * Entry point for the screen; it records where the entry lives (day, meal, food item) and what
     * the save should do. It then shows a passed recipe at once or loads one by id.
     */
    fun setInitialData(
        recipeId: Long? = null,
        recipe: Recipe? = null,
        menuItemId: Long,
        menuPortions: Float,
        foodItem: FoodItem?,
        crudAction: CrudAction,
        category: SectionCategory,
        selectedDay: Date,
        origin: EventOrigin,
        redirect: Redirect?
    ) {
        incrementSeenCount()
        this.crudAction = crudAction
        this.menuItemId = menuItemId
        this.foodItem = foodItem
        this.redirect = redirect
        this.origin = origin
        selectedDayState.value = selectedDay
        selectedMealMutableState.value = diaryRepository.getDiaryDropdownItem(category)
        initialDay = selectedDay
        initialMeal = category
        // Deleting needs an existing diary entry, so the button only shows for UPDATE with a food
        // item.
        showDeleteFoodItemButton = crudAction == CrudAction.UPDATE && foodItem != null
        shouldShowEditIngredientsHint = res.shouldShowTutorialHint(
            TutorialHint.TutorialHintFeature.LOG_RECIPE_EDIT_INGREDIENTS
        )
        // Menu portions win when positive, then the logged item's amount, then 1; e.g.
        // menuPortions 0 with a logged amount of 2.5 starts at 2.5, and both missing gives 1.
        val amount = (if (menuPortions > 0) menuPortions else foodItem?.amount) ?: 1f
        amountValidator = TextFieldDecimalValidator(amount, 4, 2, true, false)
        if (recipe != null) {
            recipeState.value = StateValue.value(recipe)
            // When editing a logged entry, the ingredients are only editable if the recipe is a
            // hidden copy; in every other mode they are shown.
            showIngredientsSection = if ((crudAction == CrudAction.UPDATE || crudAction == CrudAction.SOFT_UPDATE)) {
                recipe.copyInfo?.copyType == Recipe.CopyType.HIDDEN_COPY
            } else {
                true
            }
        } else {
            showIngredientsSection = true
        }
        // Must come after the validator and recipeState are set: the collectors read
        // amountValidator.valueStateFlow, and the recipe collector fires at once with the recipe
        // passed in.
        setupCollectors()
        // A passed recipe is used as it is; the id is fetched only when no recipe object was
        // given.
        if (recipe == null && recipeId != null) {
            loadData(recipeId)
        }
    }

    /**
     * Reads a counter from shared preferences, adds one and writes it back with commit, which
     * stores it synchronously.
     */
    private fun incrementSeenCount() {
        val prefs = res.sharedPreferences
        val currentSeenCount = prefs.getInt("com.oblera.ship_log_recipe_seen_count", 0)
        prefs.edit().putInt("com.oblera.ship_log_recipe_seen_count", currentSeenCount + 1).commit()
    }

    /**
     * Starts four collectors on the main thread. Collecting a StateFlow delivers its current value
     * first, so each block also runs once right away. collectLatest cancels a still-running block
     * when a newer value arrives.
     */
    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedMealMutableState.collectLatest {
                updateSaveButtonTitle()
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Amount changes only affect the view once a recipe is loaded; the kcal, graph,
            // portions text, headline and (if shown) ingredient rows are all rescaled to the new
            // amount.
            amountValidator.valueStateFlow.collectLatest {
                recipe?.let { recipe ->
                    updateKcalLabel()
                    updateEnergyDistribution(recipe)
                    updatePortionsAndWeightText(amount, recipe)
                    updateIngredientsHeadline(amount)
                    if (showIngredientsSection) updateIngredients(recipe.ingredients)
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            selectedDayState.collectLatest {
                updateHeader()
                updateSaveButtonTitle()
                showDifferentDayWarning = !it.isToday()
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Each new recipe value, from loading, favouriting or ingredient edits, refreshes the
            // header and the whole view.
            recipeState.collectLatest {
                it.valueOrNull?.let { recipe ->
                    if (originalRecipe == null) originalRecipe = recipe
                    updateHeader()
                    updateView(recipe)
                }
            }
        }
    }

    private fun updateEnergyDistribution(recipe: Recipe) {
        energyDistributionGraphUiModel =
                graphs.getEnergyDistributionGraphUiModel(amount = amount, recipe = recipe)
    }

    /**
     * Uses the rounded-up portion count only to pick the plural form; e.g. 1.5 portions picks the
     * form for 2, and 120 g dry weight per portion gives 180 g.
     */
    private fun updatePortionsAndWeightText(portions: Float, recipe: Recipe) {
        val recipeDryWeightGrams = recipe.dryWeightGramsPerPortion * portions
        portionsWithWeightText = res.getQuantityAwareString(
            R.plurals.portions_numberless,
            ceil(portions).toInt()
        ).capitalizeCurrentLocale() + " (${uf.g(recipeDryWeightGrams)} ${res.getString(R.string.generic_raw_weight)})"
    }

    /**
     * Builds the same portions-and-weight text as updatePortionsAndWeightText but into
     * portionsText, followed by a trailing space; it is skipped when no recipe is loaded.
     */
    private fun updatePortionsLabel() {
        val recipe = recipe ?: return
        portionsText =
            res.getQuantityAwareString(R.plurals.portions_numberless, ceil(amount).toInt())
                .capitalizeCurrentLocale() + " (" + uf.g(recipe.dryWeightGramsPerPortion * amount) + " ${
                res.getString(
                    R.string.generic_raw_weight
                )
            })" + " "
    }

    private fun updateHeader() {
        // Only INSERT gets the log headline; every other action shows the update header.
        appBarTitle = res.getString(if (crudAction == CrudAction.INSERT) R.string.label_log_recipe_headline else R.string.label_update_recipe_header)
        // A soft update edits a copy rather than a diary day, so it shows no date; otherwise the
        // selected day is formatted relative to today and lower-cased.
        logSectionHeadline = if (crudAction == CrudAction.SOFT_UPDATE) {
            res.getString(R.string.label_update_foodstuff_for_copy_header)
        } else {
            res.getString(
                R.string.label_logging_for_date,
                utils.getRelativelyFormattedDate(selectedDay).toLowerCaseCurrentLocale()
            )
        }
    }

    private fun updateSaveButtonTitle() {
        saveButtonTitle =
            diaryRepository.getSaveFoodButtonTitle(crudAction, selectedMeal, selectedDay)
    }

    private fun updateIngredientsHeadline(portions: Float) {
        ingredientsHeadlineText =
            res.getString(R.string.label_edit_ingredients, uf.port(portions))
    }

    /**
     * Deleted recipes never get the button; otherwise INSERT, UPDATE and SOFT_UPDATE always show
     * it, and other actions only show it when the recipe has a source recipe id.
     */
    private fun updateRecipeDetailsButtonVisibility(recipe: Recipe) {
        showRecipeDetailsButton = !recipe.isDeleted && (
            this.crudAction == CrudAction.INSERT ||
                this.crudAction == CrudAction.UPDATE ||
                this.crudAction == CrudAction.SOFT_UPDATE ||
                recipe.copyInfo?.sourceRecipeId != null
            )
    }

    /**
     * Kcal for the current amount, rounded to the nearest whole number; e.g. 312.6 becomes 313,
     * and no recipe gives 0.
     */
    private fun calculateKcal(): Int {
        return (this.recipe?.ingredientsKcal(this.amount) ?: 0f).roundToInt()
    }

    private fun updateKcalLabel() {
        kcalText = uf.kcal(calculateKcal())
    }

    /**
     * The error handler retries by calling loadData again. Putting the result in recipeState makes
     * the recipe collector run updateView, which replaces the progress with content.
     */
    fun loadData(recipeId: Long) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData(recipeId) }) {
            showProgress()
            val recipe = withContext(Dispatchers.IO) { foodRepository.getRecipe(recipeId) }
            recipeState.value = StateValue.value(recipe)
            trackScreenView(recipe = recipe)
        }
    }

    private fun updateView(recipe: Recipe) {
        recipeName = recipe.name
        // Uses the high-resolution image URL when the recipe has one, otherwise an empty value.
        recipeImageUrl = recipe.image?.highResUrl?.let { StateValue.value(it) } ?: StateValue.empty()
        isUserRecipe = recipe.isUserRecipe
        val copyType = recipe.copyInfo?.copyType
        // Hidden copies and deleted recipes cannot be favourited, so the action is hidden for
        // them.
        showFavouriteAction =
            copyType != Recipe.CopyType.HIDDEN_COPY && !recipe.isDeleted
        isRecipeFavourite = recipe.isFavourite
        showIngredientsSection = shouldShowIngredients(recipe)
        // An empty list keeps save enabled only when the first recipe seen was already empty; if
        // the user removed every ingredient from a recipe that had some, save is disabled.
        saveButtonEnabled = if (recipe.ingredients.isEmpty()) {
            originalRecipe != null && originalRecipe?.ingredients?.isEmpty() == true
        } else {
            true
        }
        updateEnergyDistribution(recipe)
        updateRecipeDetailsButtonVisibility(recipe)
        updateSaveButtonTitle()
        updateKcalLabel()
        updatePortionsLabel()
        updatePortionsAndWeightText(amount, recipe)
        if (showIngredientsSection) updateIngredients(recipe.ingredients)
        // Marks hidden copies as customized, but never turns the badge back off once on.
        if (!showCustomizedRecipeBadge) {
            showCustomizedRecipeBadge =
                recipe.copyInfo?.copyType === Recipe.CopyType.HIDDEN_COPY
        }
        showContent()
    }

    /**
     * && binds tighter than ||: show when there is no logged item, or the action is neither UPDATE
     * nor SOFT_UPDATE, or the recipe is a hidden copy.
     */
    private fun shouldShowIngredients(recipe: Recipe) = foodItem == null ||
        crudAction != CrudAction.UPDATE &&
        crudAction != CrudAction.SOFT_UPDATE ||
        recipe.copyInfo?.copyType == Recipe.CopyType.HIDDEN_COPY

    private fun updateRecipe(recipe: Recipe) {
        recipeState.value = StateValue.value(recipe)
    }

    /**
     * Each ingredient row is scaled from the recipe's base portions to the current amount, with
     * the delete button hidden.
     */
    private fun updateIngredients(updatedIngredients: List<Ingredient>) {
        ingredients = updatedIngredients.map {
            ingredientsRepository.getIngredientUiModel(
                ingredient = it,
                recipeBasePortions = recipeBasePortions,
                portions = amount,
                showDeleteButton = false
            )
        }
    }

    fun updateSelectedDay(day: Date) {
        selectedDayState.value = day
    }

    fun onRecipeDetailsClicked() {
        val recipe = this.recipe ?: return
        // For a hidden copy the details open the recipe it was copied from, e.g. source id 7
        // instead of the copy's own id; if that source id is null, or for any other recipe, the
        // recipe's own id is used.
        val recipeId = recipe.copyInfo?.sourceRecipeId.takeIf {
            recipe.copyInfo?.copyType == Recipe.CopyType.HIDDEN_COPY
        } ?: recipe.id
        sendEvent(
            RecipeDetailsRequestedWithRecipeId(
                recipeId = recipeId,
                category = selectedMeal,
                day = selectedDay,
                // Intent flags for the details screen
                intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT,
                eventOrigin = origin
            )
        )
    }

    /**
     * Items whose value is not a SectionCategory are ignored; otherwise the meal flow is updated
     * and the save title follows through its collector.
     */
    fun changeMeal(dropdownItem: DropdownItem<*>) {
        (dropdownItem.value as? SectionCategory)?.let {
            selectedMealMutableState.value = diaryRepository.getDiaryDropdownItem(it)
        }
    }

    /**
     * Marks the edit-ingredients hint as found and asks for the ingredients manager in on-the-fly
     * copy mode. It passes the recipe's ingredients, its base portions and the current amount;
     * nothing happens without a recipe.
     */
    fun onEditIngredientsClicked() {
        recipe?.let { recipe ->
            setEditIngredientsFeatureFound()
            sendEvent(
                RequestRecipeIngredientsManager(
                    recipe.ingredients,
                    selectedMeal,
                    selectedDay,
                    recipe.portions,
                    amount,
                    RecipeCreatorModel.Mode.ON_THE_FLY_COPY
                )
            )
        }
    }

    private fun setEditIngredientsFeatureFound() {
        res.setHintFeatureFound(TutorialHint.TutorialHintFeature.LOG_RECIPE_EDIT_INGREDIENTS)
    }

    /**
     * Editing a recipe that is being logged turns the save into an on-the-fly copy. Editing an
     * already logged hidden copy marks it for saving in update(). In all cases the new recipe
     * replaces the shown one.
     */
    fun changeRecipe(recipe: Recipe) {
        when {
            crudAction == CrudAction.INSERT -> crudAction = CrudAction.ON_THE_FLY_COPY
            crudAction.isUpdate() && recipe.isOnTheFlyHiddenCopy -> updateOnTheFlyCopy = true
            else -> {}
        }
        updateRecipe(recipe)
    }

    /**
     * Rebuilds the recipe with the ingredients taken from the edited rows and routes it through
     * changeRecipe; the badge shows even when no recipe is loaded.
     */
    fun changeIngredients(updatedIngredients: List<IngredientUiModel>) {
        showCustomizedRecipeBadge = true
        recipe?.let {
            changeRecipe(
                it.copy(
                    ingredients = updatedIngredients.map { ingredientUiModel ->
                        ingredientUiModel.ingredient
                    }
                )
            )
        }
    }

    fun onFavouriteActionClicked() {
        if (isRecipeFavourite) {
            removeRecipeFromFavourites()
        } else {
            addRecipeToFavourites()
        }
    }

    private fun addRecipeToFavourites() {
        // The flag is flipped before the request. The error handler puts back the value captured
        // here, so a failed call leaves the star as it was.
        val initialValue = isRecipeFavourite
        val recipe = this.recipe ?: return
        viewModelScope.launch(
            Dispatchers.Main + localizedExceptionHandler {
                isRecipeFavourite = initialValue
            }
        ) {
            isRecipeFavourite = !initialValue
            val updatedRecipe = withContext(Dispatchers.IO) {
                foodRepository.addRecipeToFavourites(recipe.id)
            }
            tracking.trackAddFoodToFavouritesClicked(
                updatedRecipe.foodType,
                updatedRecipe.id,
                EventOrigin.page("Log recipe"),
                origin.name
            )
            // The returned recipe replaces the shown one, so the collector refreshes the view from
            // it.
            updateRecipe(updatedRecipe)
            res.showInfoToast(
                iconResId = R.drawable.ic_favorite_white,
                message = res.getString(R.string.label_favorite_added_into_toast),
                isLong = false
            )
        }
    }

    private fun removeRecipeFromFavourites() {
        val initialValue = isRecipeFavourite
        val recipe = this.recipe ?: return
        viewModelScope.launch(
            Dispatchers.Main + localizedExceptionHandler {
                isRecipeFavourite = initialValue
            }
        ) {
            // Same optimistic flip and rollback as addRecipeToFavourites, in the other direction.
            isRecipeFavourite = !initialValue
            val updatedRecipe = withContext(Dispatchers.IO) {
                foodRepository.removeRecipeFromFavourites(recipe.id)
            }
            tracking.trackRemoveFoodFromFavouritesClicked(
                updatedRecipe.foodType,
                updatedRecipe.id,
                EventOrigin.page("Log recipe"),
                origin.name
            )
            updateRecipe(recipe = updatedRecipe)
            res.showInfoToast(
                iconResId = R.drawable.ic_favorite_border_white,
                message = res.getString(R.string.label_favorite_removed_into_toast),
                isLong = false
            )
        }
    }

    /**
     * Routes the save by action; any action not listed here, such as DELETE, falls back to a plain
     * log.
     */
    fun onSaveClicked() {
        when (crudAction) {
            CrudAction.INSERT -> log()
            CrudAction.UPDATE -> {
                update()
            }
            CrudAction.ON_THE_FLY_COPY -> logOnTheFlyCopy()
            CrudAction.SOFT_UPDATE -> softUpdate()
            else -> log()
        }
    }

    fun onDeleteClicked() {
        delete()
    }

    /**
     * True when the meal or the day differs from where the entry was when the screen opened; days
     * are compared by calendar day, not exact time.
     */
    private fun dayOrCategoryChanged() = initialMeal != selectedMeal ||
        !initialDay.isSameDay(selectedDay)

    /**
     * Only valid when a logged food item was passed in; keeps its other fields and replaces the
     * amount and the kcal for that amount.
     */
    private fun getUpdatedFoodItem() = foodItem!!.copy(
        amount = this.amountValidator.value,
        kcal = calculateKcal().toFloat()
    )

    /**
     * Builds a diary item from the recipe's basic data with the amount overridden by the
     * validator's current value, and logs it to the given day and meal.
     */
    private suspend fun logRecipe(
        recipe: Recipe,
        day: Date,
        category: SectionCategory,
        origin: EventOrigin
    ) = diaryRepository.logFoodItem(
        foodItem = FoodItem.withFoodItemBasicData(
            foodData = BasicFoodData(recipe).copy(amount = amountValidator.value)
        ),
        dayDate = day,
        category = category,
        origin = origin
    )

    private fun onRecipeLogged(
        result: LogFoodItemResult,
        day: Date,
        category: SectionCategory,
        toastMessage: String
    ) {
        // Always redirects to the summary of the meal just logged; it is handed to the resolver to
        // run before a gratification, and is also called directly when there is none.
        val redirectToDiary = {
            sendEvent(
                RedirectRequested(
                    Redirect.MealSummary(
                        category = category,
                        day = day
                    )
                )
            )
        }
        gratificationResolver.resolveResponse(
            response = result,
            doBeforeGratification = redirectToDiary,
            doIfNoGratification = {
                res.showInfoToast(
                    iconResId = R.drawable.ic_check_white_24dp,
                    message = toastMessage,
                    isLong = false
                )
                redirectToDiary()
            }
        )
    }

    /**
     * Requires a loaded recipe. On failure the handler restores the content view so the progress
     * does not stay visible.
     */
    private fun log() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                showContent()
            }
        ) {
            showProgress()
            // Day and meal are read once here, so the same values go to the repository, the
            // redirect and the toast.
            val day = selectedDay
            val category = selectedMeal
            val logRecipeReturnValue = withContext(Dispatchers.IO) {
                logRecipe(
                    recipe = recipe!!,
                    day = day,
                    category = category,
                    origin = origin
                )
            }
            onRecipeLogged(
                result = logRecipeReturnValue,
                day = day,
                category = category,
                toastMessage = res.getString(
                    R.string.label_logged_into_toast,
                    res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
                )
            )
        }
    }

    /**
     * Saves an edited diary entry. An edited hidden copy is first stored as a recipe and the entry
     * is pointed at the id it returns. The entry is then updated where it is, or moved to a new
     * slot.
     */
    private fun update() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                showContent()
            }
        ) {
            val currentFoodItem = getUpdatedFoodItem()
            val category = selectedMeal
            val day = selectedDay
            val currentRecipe = recipe!!
            val updatedFoodItem = if (updateOnTheFlyCopy) {
                val newRecipe = withContext(Dispatchers.IO) {
                    foodRepository.updateRecipe(RecipeCreatorModel.editModeInstance(currentRecipe))
                }
                currentFoodItem.copy(foodId = newRecipe.id)
            } else {
                currentFoodItem
            }
            // Unchanged meal and day update the entry in place; otherwise it is recreated, moving
            // from the initial meal and day to the selected ones.
            val result = if (!dayOrCategoryChanged()) {
                withContext(Dispatchers.IO) {
                    diaryRepository.updateFoodItem(day, category, updatedFoodItem)
                }
            } else {
                withContext(Dispatchers.IO) {
                    diaryRepository.recreateFoodItem(updatedFoodItem, initialMeal, category, initialDay, day, origin)
                }
            }

            // Keeps the entry returned by the repository so later actions work on the stored
            // version.
            foodItem = result.foodItem

            // Shows the updated toast only when the resolver finds no gratification; the close
            // event below is sent either way.
            gratificationResolver.resolveResponse(
                result,
                doIfNoGratification = {
                    showContent()
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        res.getString(R.string.label_item_updated_info_toast),
                        false
                    )
                }
            )

            // Returns the recipe and the stored entry to the calling screen.
            sendEvent(
                CloseActivity(
                    result = Activity.RESULT_OK,
                    data = Intent()
                        .putExtra("com.oblera.ship_recipeDetails", currentRecipe)
                        .putExtra("com.oblera.ship_food_item", result.foodItem)
                )
            )
        }
    }

    /**
     * Makes no repository call; it hands the recipe and the rescaled food item back to the caller,
     * which handles the save.
     */
    private fun softUpdate() {
        sendEvent(
            CloseActivity(
                result = Activity.RESULT_OK,
                data = Intent()
                    .putExtra("com.oblera.ship_recipeDetails", recipe!!)
                    .putExtra("com.oblera.ship_food_item", getUpdatedFoodItem())
            )
        )
    }

    /**
     * Only opens the choice sheet; the two sheet handlers below do the logging or request a
     * visible copy.
     */
    private fun logOnTheFlyCopy() {
        showOnTheFlyCopySheet = true
    }

    /**
     * Deletes the entry from the meal and day it had when the screen opened, not the currently
     * selected ones, then closes with a DELETE intent that carries the entry and recipe.
     */
    private fun delete() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                showContent()
            }
        ) {
            showProgress()
            val gratifications = withContext(Dispatchers.IO) {
                diaryRepository.deleteFoodItem(foodItem!!, initialDay, initialMeal, origin)
            }
            gratificationResolver.resolveResponse(
                gratifications,
                doIfNoGratification = {
                    showContent()
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        res.getString(R.string.label_item_deleted_info_toast),
                        false
                    )
                }
            )
            sendEvent(
                CloseActivity(
                    result = Activity.RESULT_OK,
                    data = Intent(CrudAction.DELETE.toString())
                        .putExtra("com.oblera.ship_food_item", foodItem)
                        .putExtra("com.oblera.ship_recipeDetails", recipe!!)
                )
            )
        }
    }

    fun dismissOnTheFlyCopySheet() {
        showOnTheFlyCopySheet = false
    }

    /**
     * Makes a hidden copy of the edited recipe, then logs that copy, not the original, to the day
     * and meal read before the calls.
     */
    fun onOnTheFlyCopyJustLogSelected() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler {
                showContent()
            }
        ) {
            tracking.trackLogRecipeHiddenCopySelected(recipe!!.foodType)
            dismissOnTheFlyCopySheet()
            showProgress()
            val day = selectedDay
            val category = selectedMeal
            val recipeCopy = withContext(Dispatchers.IO) {
                foodRepository.makeOnTheFlyHiddenRecipeCopy(recipe!!)
            }
            val onTheFlyCopyLogResult = withContext(Dispatchers.IO) {
                this@LogRecipeViewModel.logRecipe(recipeCopy, day, category, origin)
            }
            onRecipeLogged(
                result = onTheFlyCopyLogResult,
                day = day,
                category = category,
                toastMessage = res.getString(
                    R.string.template_edited_recipe_logged,
                    res.getCategoryLocalizedName(category)
                )
            )
        }
    }

    /**
     * Saving a visible copy is handed off through an event with the recipe, meal, day and amount;
     * nothing is logged here.
     */
    fun onOnTheFlyCopySaveCopySelected() {
        val recipe = this.recipe ?: return
        tracking.trackLogRecipeVisibleCopySelected(recipe.foodType)
        dismissOnTheFlyCopySheet()
        sendEvent(MakeVisibleCopyRequired(recipe, selectedMeal, selectedDay, amount))
    }

    /**
     * Hides the hint and records that it has been shown, so shouldShowTutorialHint can report it
     * on later visits.
     */
    fun onEditIngredientsHintDisplayed() {
        shouldShowEditIngredientsHint = false
        res.setTutorialDisplayed(TutorialHint.TutorialHintFeature.LOG_RECIPE_EDIT_INGREDIENTS)
    }

    /**
     * Uses the given recipe or the one loaded; with neither, nothing is tracked. The screen name
     * follows the current action, and actions not listed report as logging.
     */
    fun trackScreenView(recipe: Recipe? = null) {
        val recipe = recipe ?: recipeState.value.valueOrNull
        recipe?.let {
            val screenName = when (crudAction) {
                CrudAction.INSERT -> "Log recipe"
                CrudAction.UPDATE -> "Edit or delete logged recipe"
                CrudAction.SOFT_UPDATE -> "Modify copied meal"
                else -> "Log recipe"
            }
            tracking.trackRecipeScreenView(screenName, it, origin, selectedMeal)
        }
    }
}
