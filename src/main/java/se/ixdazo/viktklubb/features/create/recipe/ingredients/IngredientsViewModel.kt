/*
 * Backs the recipe creator's ingredient list screen. It keeps the working ingredient list in a
 * LiveData, and every new value (initial seed, add, replace, delete) goes through one observer
 * that rebuilds the recycler items and the empty placeholder. User actions become events sent
 * through sendEvent: opening search, editing an ingredient, scanning a barcode, connecting a code
 * or returning the list on save. setInitialData must run before anything reads the lateinit mode,
 * because both list building and the placeholder read it through isOpenedFromLogRecipe.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.RecipeIngredientsPicked
import se.ixdazo.viktklubb.core.RequestRecipeCreatorIngredientsSearch
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeIngredientsScreenView
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.databinding.InfoBoxVHM
import se.ixdazo.viktklubb.core.databinding.IngredientVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.Padding
import se.ixdazo.viktklubb.core.databinding.Text2VHM
import se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH4VHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.isEmpty
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.logging.barcodescanner.FoodstuffSearchForCodeConnectionRequested
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithIngredient
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.utils.UnitFormatter

class IngredientsViewModel(
    private val units: UnitsProvider,
    private val utils: UtilsRepository,
    private val unitFormatter: UnitFormatter,
    private val searchRepository: SearchRepository
) : RecyclerViewBaseViewModel() {

    /**
     * Decides whether save or navigate-up returns the list or just closes. Add, replace and delete
     * set it, while seeding through setInitialData does not.
     */
    private var changesMade = false
    private lateinit var mode: RecipeCreatorModel.Mode
    /**
     * Divides the summed kcal into a per-portion total and, when above 1, adds the portions
     * disclaimer box to the list.
     */
    private var portions = 1
    private var recipeBasePortions = 1.0f

    private val ingredientsData = MutableLiveData<List<Ingredient>>()
    /**
     * Runs each time ingredientsData gets a new value, so every mutator only has to assign a new
     * list to refresh the whole screen.
     */
    private val ingredientsObserver = Observer<List<Ingredient>> {
        updateList(it)
        updatePlaceholder(it)
    }

    /**
     * Navigating up follows the same path as pressing save, so unsaved edits are returned rather
     * than dropped.
     */
    override val onNavigationUpClicked: () -> Unit = { onSaveClicked() }
    /**
     * Stays INVISIBLE until updateList sees a non-empty list.
     */
    val ingredientsSectionVisibility = MutableStateFlow(View.INVISIBLE)
    val emptyPlaceholderVisibility = MutableStateFlow(View.GONE)
    val emptyPlaceholderText = MutableStateFlow("")

    /**
     * Lazy, so the text is chosen once on first use, after mode is set. The placeholder text, by
     * contrast, is recomputed on every update.
     */
    private val emptyStateLabelItem: Text2VHM by lazy {
        val labelText =
            if (isOpenedFromLogRecipe()) res.getString(R.string.label_ingredients_empty_info_log_recipe)
            else res.getString(R.string.label_recipe_ingredients_search_info)
        Text2VHM(
            text = labelText,
            margins = Margins(
                res.getDimension(R.dimen.margin_large),
                res.getDimension(R.dimen.margin_large),
                res.getDimension(R.dimen.margin_small)
            ),
            gravity = Gravity.CENTER
        )
    }

    init {
        // observeForever ignores lifecycles, which is why onCleared removes the observer
        // explicitly.
        ingredientsData.observeForever(ingredientsObserver)
    }

    private val onDeleteItemClicked = { item: IngredientVHM -> deleteIngredient(item.ingredient) }

    private val ingredientsSectionVHM = UnderlinedSectionH4VHM(
        title = res.getString(R.string.label_ingredients_in_recipe),
        padding = Padding(
            res.getDimension(R.dimen.margin_large),
            res.getDimension(R.dimen.margin_large)
        )
    )

    val onSearchFieldClicked = {
        sendEvent(
            RequestRecipeCreatorIngredientsSearch(
                isOpenedFromLogRecipe(),
                portions.toFloat(),
                recipeBasePortions
            )
        )
    }

    fun setInitialData(
        ingredients: List<Ingredient>,
        portions: Int,
        recipeBasePortions: Float,
        mode: RecipeCreatorModel.Mode
    ) {
        this.portions = portions
        this.recipeBasePortions = recipeBasePortions
        this.mode = mode

        // Seeds the list only while the isEmpty extension reports ingredientsData as empty. Later
        // calls still update portions, base portions and mode but keep the edited list.
        if (ingredientsData.isEmpty())
            ingredientsData.value = ingredients
    }

    override fun onCleared() {
        // Removed before super.onCleared because the forever-observer would otherwise keep this
        // view model referenced.
        ingredientsData.removeObserver(ingredientsObserver)
        super.onCleared()
    }

    fun addIngredient(ingredient: Ingredient) {
        val updated = ingredientsData.value?.toMutableList() ?: mutableListOf()
        // Inserts at index 0, so the newest ingredient shows first.
        updated.add(0, ingredient)
        ingredientsData.value = updated
        changesMade = true
        res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            R.string.label_added_to_recipe_info_toast,
            false
        )
    }

    fun replaceIngredient(ingredient: Ingredient) {
        // Matches by id. If no id matches, the list keeps its content but is still flagged as
        // changed and the toast still shows. A null value becomes an empty list.
        val updated = ingredientsData.value
            ?.map {
                if (it.id == ingredient.id) {
                    ingredient
                } else {
                    it
                }
            } ?: emptyList()
        ingredientsData.value = updated
        changesMade = true
        res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            R.string.label_toast_ingredient_updated,
            false
        )
    }

    fun deleteIngredient(ingredient: Ingredient) {
        val updated = ingredientsData.value?.toMutableList() ?: mutableListOf()
        // Removes every entry sharing the id, so duplicates go too. Unlike add and replace, no
        // toast is shown.
        updated.removeAll { it.id == ingredient.id }
        changesMade = true
        ingredientsData.value = updated
    }

    private fun getOverallKcalItem(ingredients: List<Ingredient>): ViewHolderModel {
        // Sums as Double before dividing. For example, ingredients of 300 and 500 kcal with
        // portions 2 give 800 / 2 = 400 kcal per portion.
        val overallKcal = ingredients.sumOf { it.kcal.toDouble() }
        return CreateRecipeIngredientsAdapter.OverallKcalVHM(
            units.formatter.kcal(overallKcal / portions)
        )
    }

    private fun updateList(ingredients: List<Ingredient>) {
        val items = mutableListOf<ViewHolderModel>()
        val servings = portions.toFloat()
        // INVISIBLE rather than GONE, so the section keeps its layout space while empty.
        ingredientsSectionVisibility.value = if (ingredients.isEmpty()) View.INVISIBLE else View.VISIBLE


        val ingredientVHMList = ingredients.map { ingredient ->
            val htmlData = utils.getIngredientDescriptionHtml(ingredient)
            val ingredientVHM = IngredientVHM(ingredient, htmlData)
            // servings is captured when the list is built. Since every list change rebuilds the
            // rows, the callbacks carry the portions value current at that rebuild.
            ingredientVHM.onItemClicked = { item, _ ->
                sendEvent(
                    IngredientRequestedWithIngredient(
                        ingredient = item.ingredient,
                        portions = servings,
                        recipeBasePortions = recipeBasePortions,
                        crudAction = CrudAction.UPDATE,
                        origin = EventOrigin.createRecipe()
                    )
                )
            }
            ingredientVHM.onDeleteClicked = onDeleteItemClicked
            return@map ingredientVHM
        }

        // Item order is: section header, optional portions info box, ingredient rows with
        // dividers, then either the kcal total or the empty-state label.
        items.add(ingredientsSectionVHM)

        // For example, with portions 4 an HTML info box shows the disclaimer with the formatted
        // portions in bold. With 1 portion no box is added.
        if (portions > 1) {
            val labelLastUpdate = res.getString(
                R.string.template_recipe_ingredients_portions_disclaimer,
                "<b>${unitFormatter.portions(portions)}</b>"
            )
            val infoBoxData = InfoBoxData(
                id = "portions",
                message = labelLastUpdate,
                dismissible = false,
                isTextHtml = true
            )
            val margins = Padding(
                res.getDimension(R.dimen.margin_large),
                res.getDimension(R.dimen.margin_large),
                res.getDimension(R.dimen.margin_large)
            )
            items.add(InfoBoxVHM(data = infoBoxData, padding = margins))
        }

        // Dividers are inserted by UtilsRepository around the ingredient rows.
        items.addAll(utils.addSearchResultsDividers(ingredientVHMList))
        if (ingredientVHMList.isNotEmpty()) {
            items.add(getOverallKcalItem(ingredients))
        } else {
            // The same label text as the placeholder is placed inside the list when there are no
            // ingredients.
            items.add(emptyStateLabelItem)
        }

        updateItems(items)
    }

    private fun updatePlaceholder(ingredients: List<Ingredient>) {
        emptyPlaceholderText.value =
            if (isOpenedFromLogRecipe()) res.getString(R.string.label_ingredients_empty_info_log_recipe)
            else res.getString(R.string.label_recipe_ingredients_search_info)
        emptyPlaceholderVisibility.value = ingredients.isEmpty().toVisibility(true)
    }

    fun onScannerClicked() {
        sendEvent(StartIngredientScanner)
    }

    /**
     * Retrying after an error simply returns to the content state.
     */
    override val onErrorClicked: () -> Unit = { showContent() }

    /**
     * Reads the lateinit mode, so calling this before setInitialData throws
     * UninitializedPropertyAccessException.
     */
    private fun isOpenedFromLogRecipe() = mode == RecipeCreatorModel.Mode.ON_THE_FLY_COPY

    fun onSaveClicked() {
        if (changesMade) {
            // Sends the current list back to the recipe creator. When nothing changed, the screen
            // just closes.
            ingredientsData.value?.let { sendEvent(RecipeIngredientsPicked(it)) }
        } else {
            sendEvent(CloseActivity())
        }
    }

    fun onConnectCodeToFoodstuffClicked(codeRawValue: String) {
        sendEvent(FoodstuffSearchForCodeConnectionRequested(codeRawValue))
    }

    fun onCodeScanned(codeRawValue: String) {
        // A 404 status means no foodstuff matches the code. The scan is tracked as unsuccessful,
        // the content state is restored and the user is offered to connect the code. Any other
        // status goes to the error screen.
        val handler = localizedExceptionHandler {
            // Unknown code: offer to connect it to a foodstuff
            if (it.statusCode == 404) {
                tracking.trackBarcodeScanned(codeRawValue, false)
                showContent()
                sendEvent(ConnectCodeToFoodstuffRequested(codeRawValue))
            } else {
                onScanningError(it)
            }
        }
        // The lookup runs on IO. Any exception from it reaches the handler, so success tracking
        // and the event only happen when a foodstuff is returned.
        viewModelScope.launch(Dispatchers.Main + handler) {
            val foodstuff = withContext(Dispatchers.IO) { searchRepository.getFoodStuffWithCode(codeRawValue) }
            tracking.trackBarcodeScanned(codeRawValue, true)
            sendEvent(
                IngredientRequestedWithFoodstuffId(
                    foodstuffId = foodstuff.id,
                    portions = portions.toFloat(),
                    origin = EventOrigin.button("Scanner @ Recipe creator ingredients")
                )
            )
        }
    }

    /**
     * Converts any exception into a LocalizedException, logs it, then delegates to the private
     * overload that shows the error state.
     */
    fun onScanningError(error: Exception) {
        val exception = exceptions.getLocalizedException(error).also { Timber.e(it) }
        onScanningError(exception)
    }

    private fun onScanningError(exception: LocalizedException) {
        showError(exception)
    }

    fun trackScreenView() {
        tracking.trackCreateRecipeIngredientsScreenView(mode)
    }

    /**
     * After a code is connected, the chosen foodstuff opens exactly as a successful scan would,
     * with the same portions and origin label.
     */
    fun onFoodstuffReturnedFromCodeConnectionSearch(foodstuff: Foodstuff) {
        sendEvent(
            IngredientRequestedWithFoodstuffId(
                foodstuffId = foodstuff.id,
                portions = portions.toFloat(),
                origin = EventOrigin.button("Scanner @ Recipe creator ingredients")
            )
        )
    }
}
