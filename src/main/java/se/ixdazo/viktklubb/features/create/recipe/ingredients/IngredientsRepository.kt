/*
 * Turns stored ingredients into display text for a recipe's ingredient list, scaling each amount
 * and kcal value from the recipe's base portions to a chosen portion count. Instance methods
 * supply the resource provider and UnitFormatter and forward to companion functions that take the
 * formatter as a parameter, so the conversions also work without an instance. Headline,
 * kcal-per-portion texts and portions dropdown items combine string resources with formatter
 * output.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.randomUUID
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.utils.UnitFormatter

class IngredientsRepository constructor(
    private val res: ContextResourcesProvider,
    private val uf: UnitFormatter = UnitFormatter(res.context)
) {

    /**
     * Forwards with this repository's formatter. The default uuid is new on every call, so mapping
     * the same ingredient twice gives models that updateIngredient treats as different entries.
     */
    fun getIngredientUiModel(
        uuid: String = randomUUID(),
        ingredient: Ingredient,
        recipeBasePortions: Float = 1f,
        portions: Float = 1f,
        showDeleteButton: Boolean = false
    ) = getIngredientUiModel(
        uuid, ingredient, recipeBasePortions, portions, showDeleteButton, uf
    )


    fun getPortionsDropdownItem(portions: Float) =
        DropdownItem(
            portions,
            res.getString(R.string.template_edit_for_portions, uf.portions(portions)),
        )

    /**
     * Returns the total kcal of all ingredients divided by base portions. For example, 400 and 200
     * kcal with base 4 gives 150. An empty list gives 0, and a base of 0 gives NaN or Infinity
     * under float division instead of throwing.
     */
    fun getKcalPerPortion(ingredients: List<Ingredient>, recipeBasePortions: Float): Float {
        var totalKcal = 0f
        for (ingredient in ingredients) {
            totalKcal += ingredient.kcal
        }
        return totalKcal / recipeBasePortions
    }

    fun getIngredientsManagerHeadlineText(portions: Float): String {
        val prefix = res.getString(R.string.label_ingredients)
        // The label and the formatted portion count are joined by a single space.
        return "$prefix ${uf.port(portions)}"
    }

    fun getIngredientsManagerKcalPerPortionTopText(kcal: Float): String {
        // The top text is the formatted kcal followed by "/" and the portion label, while the
        // bottom text is only the formatted kcal.
        return uf.kcal(kcal) + "/" + res.getString(R.string.generic_port)
    }

    fun getIngredientsManagerKcalPerPortionBottomText(kcal: Float): String {
        return uf.kcal(kcal)
    }

    /**
     * Sorted recipe portions and base portions, once if they are equal.
     * Default amount of portions (1) is only included if neither of them is 1.
     */
    fun getIngredientsManagerPortionsDropdownItems(recipePortions: Float, recipeBasePortions: Float): List<DropdownItem<Float>> {
        val itemFloats: MutableList<Float> = mutableListOf()
        // Example: recipe 2 and base 4 give [1, 2, 4]; recipe 1 and base 4 give [1, 4].
        if (recipePortions != 1f && recipeBasePortions != 1f) {
            itemFloats.add(1f)
        }
        // When both values are 3, the result is [1, 3]. When both are 1, the result is just [1],
        // and setInitialData then hides the dropdown because it holds only one item.
        if (recipePortions != recipeBasePortions) {
            itemFloats.addAll(listOf(recipePortions, recipeBasePortions).sorted())
        } else {
            // recipePortions is added in every branch, so setInitialData's first { it.value ==
            // recipePortions } always finds an item.
            itemFloats.add(recipePortions)
        }
        return itemFloats.map { getPortionsDropdownItem(it) }
    }

    fun getIngredientAmountDescription(ingredient: Ingredient, amount: Float) =
        getIngredientAmountDescription(amount, ingredient.unit.localName, uf)

    fun getIngredientKcalDescription(kcal: Float) =
        getIngredientKcalDescription(kcal, uf)

    fun getIngredientAmount(ingredient: Ingredient, recipeBasePortions: Float, portions: Float) =
        getIngredientAmount(ingredient.amount, recipeBasePortions, portions)

    fun getIngredientKcal(ingredient: Ingredient, recipeBasePortions: Float, portions: Float) =
        getIngredientKcal(ingredient.kcal, recipeBasePortions, portions)

    companion object {
        fun getIngredientAmountDescription(amount: Float, localUnitName: String, uf: UnitFormatter) =
            uf.formatNumber(amount, 2, 0, localUnitName)

        fun getIngredientKcalDescription(kcal: Float, uf: UnitFormatter) =
            uf.kcal(kcal)

        /**
         * Maps an ingredient to a UI model, scaling amount and kcal from base portions to portions.
         */
        fun getIngredientUiModel(
            uuid: String = randomUUID(),
            ingredient: Ingredient,
            recipeBasePortions: Float = 1f,
            portions: Float = 1f,
            showDeleteButton: Boolean = false,
            uf: UnitFormatter
        ): IngredientUiModel {
            // Amount and kcal are scaled the same way before they are formatted.
            val amount = getIngredientAmount(ingredient.amount, recipeBasePortions, portions)
            val kcal = getIngredientKcal(ingredient.kcal, recipeBasePortions, portions)
            return IngredientUiModel(
                uuid = uuid,
                ingredient = ingredient,
                name = ingredient.namePreferAlternative,
                descriptionAmount = getIngredientAmountDescription(
                    amount, ingredient.unit.localName, uf
                ),
                descriptionKcal = getIngredientKcalDescription(kcal, uf),
                showDeleteButton = showDeleteButton
            )
        }

        // The amount is first divided down to one base portion and then multiplied up to the
        // chosen portions. For example, 200 with base 4 and portions 2 gives 100.
        fun getIngredientAmount(
            ingredientAmount: Float,
            recipeBasePortions: Float,
            portions: Float
        ) = ingredientAmount / recipeBasePortions * portions

        fun getIngredientKcal(
            ingredientKcal: Float,
            recipeBasePortions: Float,
            portions: Float
        ) = ingredientKcal / recipeBasePortions * portions

    }
}
