/*
 * A sealed set of UI models for suggested meals in search results, each wrapping a SuggestedMeal
 * with a display name, logged flag and variant-specific ready-made text. Callers never mutate a
 * model; they ask it for a copy with a new logged status or a new food item list. Every copy keeps
 * the original id, so a list can swap the new instance in for the old one. Each variant builds a
 * copy of its own type, so the variant and its description strings carry over unchanged.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import java.util.UUID
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.model.FoodItem

/**
 * The id defaults in each subclass to a random UUID string, so two models built from the same meal
 * differ unless an id is passed in.
 */
sealed class MealUiModel(
    val id: String,
    val meal: SuggestedMeal,
    val contentName: String,
    val logged: Boolean = false,
    val imageUrl: String? = null
) {

    /**
     * True only when the meal reports exactly one food item; zero or two or more give false.
     */
    val isSingleItemMeal: Boolean
        get() = meal.foodItemsCount == 1

    /**
     * imageUrl is not forwarded to the base constructor here, so a SingleFoodstuff always has a
     * null imageUrl.
     */
    class SingleFoodstuff(
        id: String = UUID.randomUUID().toString(),
        meal: SuggestedMeal,
        contentName: String,
        logged: Boolean = false,
        val quickKcal: Boolean = false,
        val descriptionAmount: String,
        val descriptionKcal: String
    ) : MealUiModel(id, meal, contentName, logged) {

        /**
         * Passes the existing id rather than the default, so the copy keeps its identity; only the
         * logged flag changes.
         */
        override fun copyWithNewLoggedStatus(logged: Boolean): MealUiModel {
            return SingleFoodstuff(
                id = id,
                meal = meal,
                contentName = contentName,
                logged = logged,
                quickKcal = quickKcal,
                descriptionAmount = descriptionAmount,
                descriptionKcal = descriptionKcal
            )
        }

        /**
         * Replaces only the food items of the wrapped meal; the description and kcal strings are
         * copied as they are and are not recomputed from the new items.
         */
        override fun copyWithNewFoodItems(foodItems: List<FoodItem>): MealUiModel {
            return SingleFoodstuff(
                id = id,
                meal = meal.copy(foodItems = foodItems),
                contentName = contentName,
                logged = logged,
                quickKcal = quickKcal,
                descriptionAmount = descriptionAmount,
                descriptionKcal = descriptionKcal
            )
        }
    }

    /**
     * Unlike SingleFoodstuff, this variant carries an optional image URL through to the base class
     * and keeps it in both copies.
     */
    class Meal(
        id: String = UUID.randomUUID().toString(),
        meal: SuggestedMeal,
        contentName: String,
        imageUrl: String? = null,
        logged: Boolean = false,
        val contentDescription: String,
        val kcalText: String
    ) : MealUiModel(id, meal, contentName, logged, imageUrl) {

        override fun copyWithNewLoggedStatus(logged: Boolean): MealUiModel {
            return Meal(
                id = id,
                meal = meal,
                contentName = contentName,
                imageUrl = imageUrl,
                logged = logged,
                contentDescription = contentDescription,
                kcalText = kcalText
            )
        }

        override fun copyWithNewFoodItems(foodItems: List<FoodItem>): MealUiModel {
            return Meal(
                id = id,
                meal = meal.copy(foodItems = foodItems),
                contentName = contentName,
                imageUrl = imageUrl,
                logged = logged,
                contentDescription = contentDescription,
                kcalText = kcalText
            )
        }
    }

    /**
     * Like Meal, keeps the image URL in both copies, with a portion text in place of an amount
     * text.
     */
    class SingleRecipe(
        id: String = UUID.randomUUID().toString(),
        meal: SuggestedMeal,
        contentName: String,
        imageUrl: String? = null,
        logged: Boolean = false,
        val descriptionPortion: String,
        val descriptionKcal: String
    ) : MealUiModel(id, meal, contentName, logged, imageUrl) {

        override fun copyWithNewLoggedStatus(logged: Boolean): MealUiModel {
            return SingleRecipe(
                id = id,
                meal = meal,
                contentName = contentName,
                imageUrl = imageUrl,
                logged = logged,
                descriptionPortion = descriptionPortion,
                descriptionKcal = descriptionKcal
            )
        }

        override fun copyWithNewFoodItems(foodItems: List<FoodItem>): MealUiModel {
            return SingleRecipe(
                id = id,
                meal = meal.copy(foodItems = foodItems),
                contentName = contentName,
                imageUrl = imageUrl,
                logged = logged,
                descriptionPortion = descriptionPortion,
                descriptionKcal = descriptionKcal
            )
        }
    }

    /**
     * Every subclass must return a copy of its own type with the same id.
     */
    abstract fun copyWithNewLoggedStatus(logged: Boolean): MealUiModel

    abstract fun copyWithNewFoodItems(foodItems: List<FoodItem>): MealUiModel
}
