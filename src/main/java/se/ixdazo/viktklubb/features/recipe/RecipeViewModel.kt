/*
 * Drives the recipe details screen. setInitialData stores the launch parameters and starts
 * loadRecipe, which fetches the recipe and its similar recipes and then fills recipeData and
 * portionsData. Two forever-observers rebuild the whole list through updateView whenever either of
 * these changes, so a portion pick, a rating or a favourite change all re-render from scratch.
 * Toolbar and list callbacks send events for the screen to act on, while favourite, rating, copy,
 * delete and share run in viewModelScope, each with its own exception handler. setInitialData must
 * run first, since category, selectedDay and eventOrigin are lateinit.
 */
package se.ixdazo.viktklubb.features.recipe

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ClickableRecipeTagHintRequired
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.CopyRecipeRequested
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.EditRecipeRequested
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipe
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithSharedRecipeCopyId
import se.ixdazo.viktklubb.core.RecipesSearchRequested
import se.ixdazo.viktklubb.core.RequestImageGallery
import se.ixdazo.viktklubb.core.RequestLockCollapsingToolbar
import se.ixdazo.viktklubb.core.RequestRatingPicker
import se.ixdazo.viktklubb.core.RequestRecipeImageViewState
import se.ixdazo.viktklubb.core.RequestRecipeNoImageViewState
import se.ixdazo.viktklubb.core.RequestStartPostponedTransitions
import se.ixdazo.viktklubb.core.RequestUnlockCollapsingToolbar
import se.ixdazo.viktklubb.core.TagClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeShared
import se.ixdazo.viktklubb.core.analytics.events.trackRelatedRecipeClicked
import se.ixdazo.viktklubb.core.analytics.events.trackShareRecipeDisclaimerView
import se.ixdazo.viktklubb.core.databinding.ClickableTagVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.extractRecipeShareToken
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.ImagesManager
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeRequested
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchParams
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.ImageConfiguration
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The recipe details screen: the recipe with its ingredients scaled to the chosen portions, its
 * instructions, rating, favourite state, sharing and similar recipes.
 */
class RecipeViewModel(
    internal val food: FoodRepository,
    internal val searchRepository: SearchRepository,
    internal val images: ImagesManager,
    internal val shoppingList: ShoppingListRepository,
    private val recipeRepository: RecipeRepository,
    private val uf: UnitFormatter,
) : RecyclerViewBaseViewModel() {

    /**
     * Holds the recipe together with its similar recipes. Setting it refreshes the toolbar menu
     * and, once portions are known, the list.
     */
    val recipeData = MutableLiveData<RecipeData>()
    val recipe: Recipe?
        get() = recipeData.value?.recipe

    /**
     * The same LiveData is handed to the ingredients section, so a value picked there lands here
     * and triggers portionsObserver.
     */
    val portionsData = MutableLiveData<Float>()
    val imageData = MutableLiveData<ImageConfiguration>()
    val navigationIconData = MutableLiveData<Drawable>()
    /**
     * Stays false until a loaded recipe turns out not to be deleted.
     */
    val logButtonEnabledData = MutableLiveData(false)
    val logButtonVisibility = MutableLiveData(View.VISIBLE)
    val logButtonTitleData = MutableLiveData<String>()
    /**
     * Holds menu resource ids in display order. An empty list shows no actions.
     */
    val toolbarMenuData = MutableLiveData<List<Int>>()

    /**
     * The token that opens a recipe another member shared, read from the share link.
     */
    var shareToken: String? = null
        private set

    /**
     * The link this recipe was shared with; made on the first share when the screen was not opened
     * from one.
     */
    var shareUrl: String? = null
        private set

    /**
     * Stays -1 until setInitialData runs. The error retry reloads this id.
     */
    private var recipeId: Long = -1
    /**
     * A positive value marks a recipe opened from a menu item. It drives the portions alert and is
     * passed on when logging.
     */
    private var menuItemId: Long = -1
    /**
     * Zero means no menu portions, and loadRecipe then falls back to the recipe's own portions.
     */
    private var menuPortions: Float = 0f
    private lateinit var category: SectionCategory
    private lateinit var selectedDay: Date
    /**
     * Shown once by showPopups, then cleared.
     */
    private var recipeSavedPopupData: RecipeActivity.RecipeSavedPopupData? = null
    private var redirect: Redirect? = null
    private lateinit var eventOrigin: EventOrigin
    /**
     * Makes sure trackScreenViewOnce tracks at most once until trackScreenView resets it.
     */
    private var screenViewTracked = false

    /**
     * Maps menu item ids to handlers. Every handler does nothing while no recipe is loaded.
     */
    val toolbarMenuActionsListener: Map<Int, () -> Unit> = mapOf(
        R.id.action_add_to_favourites to { addToFavourites() },
        R.id.action_remove_from_favourites to { removeFromFavourites() },
        R.id.action_edit_recipe to { recipe?.let { sendEvent(EditRecipeRequested(it)) } },
        R.id.action_copy_recipe to { onCopyClicked() },
        R.id.action_delete_recipe to { onDeleteClicked() },
        R.id.action_share_recipe to { onShareClicked() },
        R.id.action_report_recipe to {
            recipe?.let { sendEvent(ReportRecipeRequested(it.id, it.name)) }
        },
    )

    override val onNavigationUpClicked: () -> Unit = { goBack() }

    /**
     * Retries with the id kept from setInitialData or the last loadRecipe call.
     */
    override val onErrorClicked: () -> Unit = { loadRecipe(recipeId) }

    /**
     * The list follows both the recipe (rated, favoured, edited) and the portions chosen.
     */
    private val portionsObserver = Observer<Float> { portions ->
        recipeData.value?.let { updateView(it, portions) }
    }
    /**
     * During a first load, recipeData is set before portionsData, so this observer only fixes the
     * menu and the list is first built by portionsObserver. On a reload, both observers render.
     */
    private val recipeDataObserver = Observer<RecipeData> { data ->
        updateToolbarMenu(data.recipe.isFavourite, data.recipe.isUserRecipe, data.recipe.isDeleted)
        portionsData.value?.let { updateView(data, it) }
    }

    /**
     * A view model has no lifecycle owner, so forever-observers are used and are removed in
     * onCleared.
     */
    init {
        portionsData.observeForever(portionsObserver)
        recipeData.observeForever(recipeDataObserver)
    }

    override fun onCleared() {
        portionsData.removeObserver(portionsObserver)
        recipeData.removeObserver(recipeDataObserver)
        super.onCleared()
    }

    fun setInitialData(
        recipeId: Long,
        menuItemId: Long,
        sharedRecipeUrl: String?,
        portions: Float,
        category: SectionCategory,
        selectedDay: Date,
        recipeSavedPopupData: RecipeActivity.RecipeSavedPopupData?,
        useCloseAsNavigationButton: Boolean,
        redirect: Redirect?,
        eventOrigin: EventOrigin
    ) {
        this.recipeId = recipeId
        this.menuItemId = menuItemId
        this.menuPortions = portions
        this.category = category
        this.selectedDay = selectedDay
        this.recipeSavedPopupData = recipeSavedPopupData
        this.redirect = redirect
        this.eventOrigin = eventOrigin
        // The link of a shared recipe carries its token; the whole link is reused when sharing on.
        this.shareUrl = sharedRecipeUrl
        // Null when the screen was not opened from a share link. onCopyClicked and showPopups
        // branch on it.
        this.shareToken = sharedRecipeUrl?.let { Uri.parse(it).extractRecipeShareToken() }
        navigationIconData.value = res.getDrawable(
            if (useCloseAsNavigationButton) R.drawable.ic_close_24dp else R.drawable.ic_arrow_back_24dp
        )
        // Only a fresh view model loads; a recreated screen keeps what it shows.
        if (recipeData.value == null) {
            loadRecipe(recipeId)
        }
    }

    fun loadRecipe(recipeId: Long) {
        // Any exception in this block, including the !! on a null recipe, goes to the handler,
        // which calls loadRecipeOrClose with the same id.
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { loadRecipeOrClose(it, recipeId) }) {
            showProgress()
            sendEvent(RequestLockCollapsingToolbar)
            val recipe = withContext(Dispatchers.IO) { fetchRecipe(recipeId) }!!
            // Fetched before publishing, so the first render already has the similar section and
            // the screen view can count it.
            val related = relatedRecipesOf(recipe)
            // Menu recipes open at the menu's portions, others at the recipe's own.
            val portions = if (menuPortions > 0) menuPortions else recipe.portions
            recipeData.value = RecipeData(recipe, related)
            updateLogButton(recipe)
            portionsData.value = portions
            sendEvent(RequestUnlockCollapsingToolbar)
            // A recipe without an image passes null here.
            updateRecipeImage(recipe.image?.highResUrl)
            // Runs after recipeData is set, since tracking needs the recipe.
            trackScreenViewOnce()
            showPopups(recipe)
        }
    }

    private suspend fun relatedRecipesOf(recipe: Recipe): List<FeaturedRecipeViewHolderModel> {
        // Similar recipes are a nice-to-have: a failed search leaves the section out.
        val filters = recipe.tags.allTags.map { Filter(it.category, it.name) }
        // User recipes and untagged recipes skip the search entirely.
        if (recipe.isUserRecipe || filters.isEmpty()) return emptyList()
        return try {
            withContext(Dispatchers.IO) { fetchRelatedRecipes(filters, recipe.id) }
                .mapIndexed { position, result -> searchRepository.getFeaturedRecipeVHM(result, position) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun showPopups(recipe: Recipe) {
        recipeSavedPopupData?.let {
            // Cleared before sending, so a reload never shows the saved popup twice.
            recipeSavedPopupData = null
            sendEvent(DisplayWarningMessage(it.title, it.message, positiveActionTitle = res.getString(R.string.action_ok)))
        }
        // This is an else-if chain: a deleted shared recipe shows its warning and suppresses the
        // tag hint.
        if (recipe.isDeleted && shareToken != null) {
            sendEvent(
                DisplayWarningMessage(
                    res.getString(R.string.error_title_shared_recipe_deleted),
                    res.getString(R.string.error_message_shared_recipe_deleted),
                    positiveActionTitle = res.getString(R.string.action_ok)
                )
            )
        } else if (recipe.tags.isNotEmpty &&
            res.shouldShowTutorialHint(TutorialHint.TutorialHintFeature.CLICKABLE_RECIPE_TAGS)
        ) {
            sendEvent(ClickableRecipeTagHintRequired)
        }
    }

    private fun updateLogButton(recipe: Recipe) {
        // A deleted recipe can still be read but no longer logged.
        logButtonVisibility.value = if (recipe.isDeleted) View.GONE else View.VISIBLE
        logButtonEnabledData.value = !recipe.isDeleted
    }

    /**
     * The toolbar offers what this member may do with the recipe: a deleted one offers nothing, an
     * own recipe can be edited, shared and deleted, any other one favoured, copied, shared and
     * reported.
     */
    fun updateToolbarMenu(isFavourite: Boolean, isUserRecipe: Boolean, isDeleted: Boolean) {
        val recipe = recipe
        toolbarMenuData.value = when {
            isDeleted -> emptyList()
            // The check is true when isOwner is true or when no recipe is loaded. A user recipe
            // with isOwner false, such as one opened through another member's link, gets the copy
            // and report menu instead.
            isUserRecipe && recipe?.isOwner != false -> listOf(
                favouriteMenu(isFavourite),
                R.menu.menu_action_share_recipe,
                R.menu.menu_action_edit_recipe,
                R.menu.menu_action_delete_recipe
            )
            else -> listOf(
                favouriteMenu(isFavourite),
                R.menu.menu_action_share_recipe,
                R.menu.menu_action_copy_recipe,
                R.menu.menu_action_report_recipe
            )
        }
    }

    private fun favouriteMenu(isFavourite: Boolean) =
        if (isFavourite) R.menu.menu_action_remove_from_favourites else R.menu.menu_action_add_to_favourites

    /**
     * Builds the list in a fixed order: name, tags, cooking time and rating, ingredients,
     * instructions, similar recipes. Each call replaces all items through updateItems.
     */
    private fun updateView(data: RecipeData, portions: Float) {
        val recipe = data.recipe
        logButtonTitleData.value = res.getString(R.string.template_add_for_portions, uf.portions(portions))
        val items = mutableListOf<ViewHolderModel>()
        items.add(
            RecipeAdapter.NameSectionVHM(
                recipe.name,
                if (recipe.isUserRecipe) View.VISIBLE else View.GONE
            )
        )
        if (recipe.tags.isNotEmpty) {
            items.add(
                RecipeAdapter.RecipeTagsVHM(
                    recipe.tags.allTags
                        .sortedWith(RecipeViewModelUpdateViewComparator<Tag>())
                        .map { tag ->
                            ClickableTagVHM(tag, tag.name).apply {
                                onTagClicked = { sendEvent(TagClicked(it)) }
                            }
                        }
                )
            )
        }
        items.add(getCookingTimeAndRatingItem(recipe))
        items.add(getIngredientsSectionItem(recipe, portions))
        if (recipe.instructions.isNotEmpty()) {
            items.add(
                RecipeAdapter.InstructionsSectionVHM(
                    recipe.instructions.mapIndexed { index, step ->
                        RecipeInstructionsStepItemVHM("${index + 1}.", step)
                    },
                    shouldShowDisclaimer = !recipe.isUserRecipe
                )
            )
        }
        if (data.relatedRecipes.isNotEmpty()) {
            items.add(
                RecipeAdapter.RelatedRecipesSectionVHM(
                    data.relatedRecipes.onEach { it.onClicked = onRelatedRecipeClicked }
                ).apply { onShowMoreClicked = { onShowMoreSimilarClicked(recipe) } }
            )
        }
        updateItems(items)
    }

    private fun getCookingTimeAndRatingItem(recipe: Recipe): ViewHolderModel {
        val rating = recipe.rating
        return RecipeAdapter.CookingTimeAndRatingVHM(
            cookingTimeText = if (recipe.cookingTimeMinutes > 0) uf.min(recipe.cookingTimeMinutes) else null,
            votesText = if (rating.count > 0) {
                res.getQuantityAwareString(R.plurals.generic_votes, rating.count)
            } else {
                null
            },
            averageRating = rating.average,
            rateButtonTitle = res.getString(R.string.label_rating),
            margins = Margins()
        ).apply { onRateClicked = { this@RecipeViewModel.onRateClicked() } }
    }

    /**
     * Each ingredient's amount and kcal are the recipe's own, divided by the recipe's portions and
     * multiplied by the chosen ones: 400 g for 4 portions shows 200 g at 2 portions.
     */
    private fun getIngredientsSectionItem(recipe: Recipe, portions: Float): ViewHolderModel {
        // A recipe without positive portions is shown unscaled.
        val scale = if (recipe.portions > 0) portions / recipe.portions else 1f
        val rows = recipe.ingredients.map {
            IngredientsAdapter.IngredientsTableItemVHM(
                amountText = if (it.hasAmount) {
                    uf.formatNumber(it.amount * scale, 2, suffix = it.unit.localName)
                } else {
                    "-"
                },
                nameText = it.namePreferAlternative,
                kcalText = uf.kcal((it.kcal * scale).roundToInt())
            )
        }
        // The total comes from ingredientsKcal at the chosen portions, not from the rounded rows.
        val kcal = recipe.ingredientsKcal(portions).roundToInt()
        // Menu recipes tell when the shown portions differ from the menu's.
        val menuAlert = if (menuItemId > 0 && menuPortions > 0 && portions != menuPortions) {
            res.getString(R.string.template_menu_recipe_portions_alert_message, uf.portions(menuPortions))
        } else {
            null
        }
        return RecipeAdapter.IngredientsSectionVHM(
            ingredients = rows,
            portionsData = portionsData,
            allowHalf = true,
            minPickerValue = 0.5f,
            menuPortionsAlertMessage = menuAlert,
            portionsText = res.getQuantityAwareString(R.plurals.portions_numberless, portions),
            kcalText = uf.kcal(kcal),
            portionWeightText = "${uf.g(recipe.dryWeightGramsPerPortion * portions)} ${res.getString(R.string.generic_raw_weight)}"
        ).apply {
            onAddToShoppingListClicked = { this@RecipeViewModel.onAddToShoppingListClicked() }
        }
    }

    /**
     * Opens the similar recipe with this screen's category and day, so logging from there targets
     * the same meal and date.
     */
    private val onRelatedRecipeClicked = { clicked: FeaturedRecipeViewHolderModel, transitions: SharedElementTransitions ->
        tracking.trackRelatedRecipeClicked(RecipeActivity.EVENT_ORIGIN)
        sendEvent(
            RecipeDetailsRequestedWithRecipeId(
                recipeId = clicked.recipeId,
                category = category,
                day = selectedDay,
                transitions = transitions,
                eventOrigin = EventOrigin.button("Similar recipe @ Recipe details")
            )
        )
    }

    private fun onShowMoreSimilarClicked(recipe: Recipe) {
        // The search reuses all of the recipe's tags as filters, the same ones relatedRecipesOf
        // searched with.
        val filters = recipe.tags.allTags.map { Filter(it.category, it.name) }
        sendEvent(RecipesSearchRequested(RecipesSearchParams(Filters(filters))))
    }

    private fun onRateClicked() {
        val recipe = recipe ?: return
        sendEvent(
            RequestRatingPicker(
                title = recipe.name,
                initialRating = recipe.rating.userRating.toFloat(),
                allowHalf = false,
                allowDelete = recipe.rating.userRating > 0,
                listener = { rating ->
                    viewModelScope.launch(Dispatchers.Main + RatingChangedExceptionHandler(CoroutineExceptionHandler)) {
                        // changeRating runs under its own exception handler, separate from the
                        // loading one.
                        changeRating(rating)
                    }
                }
            )
        )
    }

    private fun onAddToShoppingListClicked() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            addIngredientsToShoppingListAndNotify()
        }
    }

    private fun addToFavourites() {
        val recipe = recipe ?: return
        // The star turns at once; a failed call turns it back.
        updateToolbarMenu(true, recipe.isUserRecipe, recipe.isDeleted)
        viewModelScope.launch(Dispatchers.Main + RecipeViewModelExceptionHandler(CoroutineExceptionHandler, this)) {
            val updated = withContext(Dispatchers.IO) { addRecipeToFavouritesAndGetUpdated() }
            // The updated recipe replaces the old one, and recipeDataObserver then resets the menu
            // from the returned favourite state.
            recipeData.value = recipeData.value?.copy(recipe = updated)
            res.showInfoToast(R.drawable.ic_check_white_24dp, R.string.label_favorite_added_into_toast, false)
        }
    }

    private fun removeFromFavourites() {
        val recipe = recipe ?: return
        // The menu is switched at once. A successful call replaces the recipe through recipeData,
        // which resets the menu from the result.
        updateToolbarMenu(false, recipe.isUserRecipe, recipe.isDeleted)
        viewModelScope.launch(Dispatchers.Main + RemoveFromFavouritesExceptionHandler(CoroutineExceptionHandler, this)) {
            val updated = withContext(Dispatchers.IO) { removeFromFavouritesRemotely() }
            recipeData.value = recipeData.value?.copy(recipe = updated)
            res.showInfoToast(R.drawable.ic_check_white_24dp, R.string.label_favorite_removed_into_toast, false)
        }
    }

    /**
     * A recipe opened through another member's share link is saved as the member's own copy; any
     * other one opens in the recipe creator as a copy.
     */
    private fun onCopyClicked() {
        val recipe = recipe ?: return
        val token = shareToken
        // Without a share token, or for the member's own recipe, the screen handles the copy
        // itself. Only another member's shared recipe is copied through the server call below.
        if (token == null || recipe.isOwner) {
            sendEvent(CopyRecipeRequested(recipe))
            return
        }
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val newName = res.getString(R.string.generic_copied_recipe_name_template, recipe.name)
            // The copy gets the templated name built from the original name. Its new id then opens
            // a fresh details screen with the saved popup.
            val copyId = withContext(Dispatchers.IO) { copySharedRecipeId(recipe, newName, token) }
            showContentAfterCopy()
            sendEvent(
                RecipeDetailsRequestedWithSharedRecipeCopyId(
                    recipeId = copyId,
                    category = category,
                    day = selectedDay,
                    sharedRecipeSavedPopupData = RecipeActivity.RecipeSavedPopupData(
                        res.getString(R.string.popup_title_shared_recipe_saved),
                        res.getString(R.string.popup_message_shared_recipe_saved)
                    ),
                    eventOrigin = RecipeActivity.EVENT_ORIGIN
                )
            )
        }
    }

    private fun onDeleteClicked() {
        val recipe = recipe ?: return
        sendEvent(
            DisplayWarningMessage(
                title = res.getString(R.string.popup_title_delete_food_warning),
                message = res.getString(R.string.popup_message_delete_recipe_warning, recipe.name),
                positiveActionTitle = res.getString(R.string.action_confirm_recipe_deletion),
                negativeActionTitle = res.getString(R.string.action_cancel),
                onPositiveActionClicked = {
                    viewModelScope.launch(Dispatchers.Main + DeleteRecipeExceptionHandler(CoroutineExceptionHandler)) {
                        deleteRecipe()
                    }
                }
            )
        )
    }

    internal suspend fun deleteRecipeInBackground(recipe: Recipe) {
        deleteRecipeAndClose(recipe)
    }

    /**
     * Sharing shows a disclaimer the first time; once confirmed, later shares go straight out.
     */
    private fun onShareClicked() {
        val recipe = recipe ?: return
        val sp = res.sharedPreferences
        val share = {
            viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
                // The disclaimer is skipped whenever the preferences contain SHARE_LAST_USED_KEY.
                // The key is handed to shareRecipeOnShareConfirmed with the preferences.
                shareRecipeOnShareConfirmed(sp, SHARE_LAST_USED_KEY)
                // Tracked after the share call returns, with shareUrl as it stands then.
                tracking.trackRecipeShared(recipe.isUserRecipe, shareUrl, eventOrigin)
            }
            Unit
        }
        if (sp.contains(SHARE_LAST_USED_KEY)) {
            share()
        } else {
            tracking.trackShareRecipeDisclaimerView(recipe.isUserRecipe, eventOrigin)
            sendEvent(
                DisplayWarningMessage(
                    title = res.getString(R.string.popup_title_share_recipe_disclaimer),
                    message = res.getString(
                        if (recipe.isUserRecipe) R.string.popup_message_share_user_recipe_disclaimer
                        else R.string.popup_message_share_system_recipe_disclaimer
                    ),
                    positiveActionTitle = res.getString(R.string.action_share),
                    negativeActionTitle = res.getString(R.string.action_cancel),
                    onPositiveActionClicked = share
                )
            )
        }
    }

    internal suspend fun createShareUrl(recipe: Recipe): String =
        fetchShareUrl(recipe).also { shareUrl = it }

    fun onLogRecipeClicked() {
        val recipe = recipe ?: return
        sendEvent(
            LogRecipeRequestedWithRecipe(
                recipe = recipe,
                category = category,
                day = selectedDay,
                portions = portionsData.value,
                menuItemId = menuItemId.takeIf { it > 0 },
                redirect = redirect,
                eventOrigin = RecipeActivity.EVENT_ORIGIN
            )
        )
    }

    fun onFullscreenImageClicked() {
        // Does nothing when the recipe or its image has no high-resolution URL.
        recipe?.image?.highResUrl?.let { sendEvent(RequestImageGallery(arrayOf(it))) }
    }

    fun onClickableTagHintTargetClicked() {
        res.setHintFeatureFound(TutorialHint.TutorialHintFeature.CLICKABLE_RECIPE_TAGS)
    }

    fun goBack() {
        sendEvent(CloseActivity(finishAfterTransition = true))
    }

    fun trackScreenView() {
        // Clearing the flag lets each call track again once, as soon as a recipe is loaded.
        screenViewTracked = false
        trackScreenViewOnce()
    }

    /**
     * Tracked once the recipe is known; a resume before that is tracked when it arrives.
     */
    private fun trackScreenViewOnce() {
        val data = recipeData.value ?: return
        if (screenViewTracked) return
        screenViewTracked = true
        tracking.trackRecipeScreenView("Recipe details", data.recipe, eventOrigin, category, data.relatedRecipes.size)
    }

    internal fun activateShoppingListTutorialIfNecessary() =
        recipeRepository.activateShoppingListTutorialIfNecessary()

    internal fun showAddedToShoppingListToast() =
        recipeRepository.showAddedToShoppingListToast()

    internal fun switchToImageState() = sendEvent(RequestRecipeImageViewState)

    internal fun switchToNoImageState() = sendEvent(RequestRecipeNoImageViewState)

    internal fun startPostponedTransition() = sendEvent(RequestStartPostponedTransitions)

    companion object {
        // Only its presence, not its value, decides whether the share disclaimer is shown.
        private const val SHARE_LAST_USED_KEY = "com.oblera.ship_recipe_share_last_used"
    }
}
