package se.ixdazo.viktklubb.features.create.recipe.ingredients

import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.model.Ingredient

/**
 * A contract for StateFlows required in an ingredients manager,
 * with the logic shared by view models that manage a recipe's ingredients.
 */
interface IngredientsManagerViewModelContract {

    val ingredientsStateFlow: MutableStateFlow<List<IngredientUiModel>>
    val topKcalTextStateFlow: MutableStateFlow<String>
    val bottomKcalTextStateFlow: MutableStateFlow<String>
    val portionsDropdownItemsStateFlow: MutableStateFlow<List<DropdownItem<Float>>>
    val selectedPortionsStateFlow: MutableStateFlow<DropdownItem<Float>>
    val showPortionsDropdown: MutableStateFlow<Boolean>
    val ingredientsHeadlineTextStateFlow: MutableStateFlow<String>

    var recipeBasePortions: Float

    fun trackScreenView()

    fun save()

    fun onAddIngredientsClicked()

    val repository: IngredientsRepository

    fun onIngredientClicked(ingredient: IngredientUiModel)

    fun setInitialData(recipePortions: Float, recipeBasePortions: Float, ingredients: List<Ingredient>) {
        // Stored first because the later kcal and scaling calls read this property, not the
        // argument.
        this.recipeBasePortions = recipeBasePortions

        // Format list to user-specific unit and total amount per ingredient and add to list
        ingredientsStateFlow.value = ingredients.map {
            repository.getIngredientUiModel(
                ingredient = it,
                recipeBasePortions = recipeBasePortions,
                portions = recipePortions,
                showDeleteButton = true
            )
        }

        // Update portions dropdown
        val portionItems = repository.getIngredientsManagerPortionsDropdownItems(recipePortions, recipeBasePortions)
        // The dropdown is shown only when there is a real choice. When portions and base portions
        // are both 1 there is a single item, and the previous item list stays in place.
        if (portionItems.size > 1) {
            portionsDropdownItemsStateFlow.value = portionItems
            showPortionsDropdown.value = true
        } else {
            showPortionsDropdown.value = false
        }

        // Set selected item
        selectedPortionsStateFlow.value = portionItems.first { it.value == recipePortions }
    }

    /**
     * When new ingredients are added to recipe, show them on top of the list.
     */
    fun addIngredients(ingredients: List<IngredientUiModel>) {
        ingredientsStateFlow.value = ingredients + ingredientsStateFlow.value
    }

    fun updateIngredient(ingredient: IngredientUiModel) {
        ingredientsStateFlow.value = ingredientsStateFlow.value.map {
            // Only the entry with the same uuid is replaced, and the rest keep their order.
            if (it.uuid == ingredient.uuid) {
                ingredient
            } else {
                it
            }
        }
    }

    /**
     * Updates the kcal texts, using the current ingredients when no models are given.
     */
    fun updateKcalPerPortionTexts(ingredientsModels: List<IngredientUiModel>? = null) {
        val ingredients = ingredientsModels ?: ingredientsStateFlow.value
        // Kcal per portion comes from the unscaled ingredient kcal divided by base portions, so it
        // does not change with the selected portions.
        val kcalPerPortion = repository.getKcalPerPortion(ingredients.map { it.ingredient }, recipeBasePortions)

        topKcalTextStateFlow.value = repository.getIngredientsManagerKcalPerPortionTopText(kcalPerPortion)
        bottomKcalTextStateFlow.value = repository.getIngredientsManagerKcalPerPortionBottomText(kcalPerPortion)
    }

    fun deleteIngredient(ingredient: IngredientUiModel) {
        val previousList = ingredientsStateFlow.value
        // A copy is assigned because the StateFlow emits only when the new value is not equal to
        // the old one; mutating the current list in place would not notify collectors.
        val newList = previousList.toMutableList()
        // Removes only the first element equal to the model. If there is none, the list is
        // unchanged and nothing is emitted.
        newList.remove(ingredient)

        // Update state flow & notify listener
        ingredientsStateFlow.value = newList
    }

    /**
     * When user has changed portions from the dropdown menu.
     */
    fun onPortionsChanged(dropdownItem: DropdownItem<Float>) {
        // This only records the selection. Amounts are rescaled separately by
        // updateIngredientsWithPortions.
        selectedPortionsStateFlow.value = dropdownItem
    }

    /**
     * Scale/update all ingredient amounts and calories by portions.
     * @see onPortionsChanged
     */
    fun updateIngredientsWithPortions(portions: Float) {
        val list = ingredientsStateFlow.value
        ingredientsStateFlow.value = list.map {
            // Scaled from the base amount each time, not from the shown amount, so repeated
            // changes do not compound. Example: 300 g for 4 base portions at 2 portions gives 150
            // g.
            val portionAmount = repository.getIngredientAmount(it.ingredient, recipeBasePortions, portions)
            val portionKcal = repository.getIngredientKcal(it.ingredient, recipeBasePortions, portions)

            it.copy(
                descriptionAmount = repository.getIngredientAmountDescription(it.ingredient, portionAmount),
                descriptionKcal = repository.getIngredientKcalDescription(portionKcal),
            )
        }
    }

    fun updateIngredientsHeadlineText(portions: Float) {
        ingredientsHeadlineTextStateFlow.value = repository.getIngredientsManagerHeadlineText(portions)
    }
}
