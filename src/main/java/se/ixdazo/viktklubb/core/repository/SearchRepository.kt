/*
 * Wraps the search and listing calls of ApiService and turns their results into list models.
 * Search methods pass the query to the API and then adjust the results: food and recipe results
 * get a default amount written into them, and activity results are filtered by their cardio or
 * strength flag. The featured, user and favourite recipe lists are fetched first and then mapped
 * item by item into view holder models, with the list index used as position. Numbers, kcal and
 * units are formatted through units, text resources come from res, and recipe description HTML
 * comes from utils. The class keeps no state of its own beyond its four injected collaborators.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResultUIModel
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM
import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchParams
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffSearchResult
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.TrainingSessionSearchResult
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * No method catches anything, so any exception thrown by api reaches the caller.
 */
class SearchRepository(
    private val api: ApiService,
    private val res: ContextResourcesProvider,
    private val units: UnitsProvider,
    private val utils: UtilsRepository
) {

    /**
     * Foodstuff results get a default amount of 100.
     */
    suspend fun searchForFoodstuff(query: String): List<FoodSearchResult> {
        // apply changes each returned object in place and returns that same instance, so map
        // yields the original objects with their amount overwritten.
        return api.searchForFoodstuff(query).map { it.apply { amount = 100f } }
    }

    /**
     * Recipe results get a default amount of 1.
     */
    suspend fun searchForRecipe(query: String): List<FoodSearchResult> {
        return api.searchForRecipe(query).map { it.apply { amount = 1f } }
    }

    /**
     * A call with only a query resolves to the one-argument overload above, because Kotlin prefers
     * the candidate that needs no default values. This overload runs only when filters is passed
     * explicitly.
     */
    suspend fun searchForRecipe(query: String, filters: Filters? = null): List<FoodSearchResult> {
        return api.searchForRecipe(query, filters).map { it.apply { amount = 1f } }
    }

    suspend fun searchForRecipe(searchParams: RecipesSearchParams): List<FoodSearchResult> {
        // Delegates to the filtered overload, so these results also get an amount of 1.
        return searchForRecipe(searchParams.query, searchParams.filters)
    }

    suspend fun searchForCardioActivity(query: String): List<TrainingSessionSearchResult> {
        // Fetches every activity for the query and keeps only those flagged as cardio.
        return api.searchForActivity(query).filter { it.isCardio }
    }

    suspend fun searchForStrengthActivity(query: String): List<TrainingSessionSearchResult> {
        // Filters the same API results as the cardio search. An activity with both flags appears
        // in both searches, and one with neither flag appears in neither.
        return api.searchForActivity(query).filter { it.isStrength }
    }

    suspend fun getFeaturedRecipesVHM(experimentVariantName: String): List<FeaturedRecipeViewHolderModel> {
        // Positions run from 0 in the order the API returns the recipes.
        return getFeaturedRecipes(experimentVariantName).mapIndexed { i, searchResult ->
            getFeaturedRecipeVHM(searchResult, i)
        }
    }

    fun getFeaturedRecipeVHM(
        searchResult: FoodSearchResult,
        position: Int
    ): FeaturedRecipeViewHolderModel {
        return with(searchResult) {
            // Builds HTML such as "1 <portion text> ∙ <b><kcal text></b>", with only the kcal
            // value in bold.
            val description =
                "1 " + res.getString(R.string.generic_port) + " \u2219 <b>" + units.formatter.kcal(kcal) + "</b>"
            FeaturedRecipeViewHolderModel(
                recipeId = id,
                position = position,
                name = name,
                kcalHtmlText = description,
                averageRating = ratingAverage,
                cookingTimeInMinutes = cookingTime,
                image = image,
                unit = units.getPortionAmountUnit(),
                isFavourite = isFavourite,
                tags = tags.filter { it.priority > 0 }.sortedByDescending { it.priority }.take(3)
            )
        }
    }

    suspend fun getFeaturedRecipesVHM(): List<FeaturedRecipeViewHolderModel> {
        // Uses the default argument of getFeaturedRecipes, so this fetches the "default" variant.
        return getFeaturedRecipes().mapIndexed { i, searchResult ->
            getFeaturedRecipeVHM(searchResult, i)
        }
    }

    suspend fun getFeaturedRecipes(experimentVariantName: String = "default"): List<FoodSearchResult> {
        return api.getFeaturedRecipes(experimentVariantName)
    }

    suspend fun getFavouriteRecipes(): List<RecipeSearchResult> {
        return api.getFavouriteRecipes()
    }

    suspend fun getFavouriteFoodstuffs(): List<FavouriteFoodstuffSearchResult> {
        return api.getFavouriteFoodstuffs()
    }

    suspend fun getUserFoodstuffs(): List<FoodstuffSearchResult> {
        return api.getUserFoodstuffs()
    }

    suspend fun getUserFoodstuffsAsFoodSearchResults(): List<FoodSearchResult> {
        // Unlike getUserFoodstuffs, converts each item with toFoodSearchResult. No default amount
        // is set here.
        return api.getUserFoodstuffs().map { it.toFoodSearchResult() }
    }

    suspend fun getUserRecipes(): List<RecipeSearchResult> {
        return api.getUserRecipes()
    }

    suspend fun getUserRecipesAsFoodSearchResults(): List<FoodSearchResult> {
        return api.getUserRecipes().map { it.toFoodSearchResult() }
    }

    suspend fun getUserRecipesVHM(): List<RecipeSearchResultItemViewHolderModel> {
        // Category and day are computed separately for each recipe, from the current time of day
        // and today's date.
        return getUserRecipes().map { recipe ->
            RecipeSearchResultItemViewHolderModel.create(
                searchResult = recipe,
                descriptionHtml = utils.getRecipeSearchResultItemDescriptionHtml(recipe),
                category = CategoriesLocal.withCurrentTimeOfDay(),
                day = Date.now()
            )
        }
    }

    suspend fun getFavouriteRecipesVHM(): List<RecipeSearchResultItemViewHolderModel> {
        // Builds favourites the same way as user recipes, with the current time-of-day category
        // and today's date.
        return getFavouriteRecipes().map { recipe ->
            RecipeSearchResultItemViewHolderModel.create(
                searchResult = recipe,
                descriptionHtml = utils.getRecipeSearchResultItemDescriptionHtml(recipe),
                category = CategoriesLocal.withCurrentTimeOfDay(),
                day = Date.now()
            )
        }
    }

    suspend fun searchForRecipeIngredient(query: String): List<FoodSearchResult> {
        // Returns the API results unchanged, without setting a default amount.
        return api.searchForRecipeIngredient(query)
    }


    fun makeViewHolderModel(
        searchResult: FoodSearchResult,
        position: Int
    ): FoodSearchResultVHM {
        // The amount is shown with up to two fraction digits and the unit's local name as a
        // suffix. The brand gets a bullet prefix only when it is non-empty, so an empty brand
        // gives "".
        return with(searchResult) {
            FoodSearchResultVHM(
                searchResult = this,
                position = position,
                descriptionAmount = units.formatter.formatNumber(
                    value = amount,
                    maximumFractionDigits = 2,
                    suffix = unit.localName
                ),
                descriptionKcal = units.formatter.kcal(this.kcal),
                descriptionBrand = if (brandName.isNotEmpty()) "\u2219 $brandName" else ""
            )
        }
    }

    fun makeFoodstuffSearchResultUIModel(
        searchResult: FoodSearchResult,
        position: Int
    ): FoodSearchResultUIModel.Foodstuff {
        // Unlike makeViewHolderModel, the brand name is passed as it is, with no separator and no
        // check for empty text.
        return with(searchResult) {
            FoodSearchResultUIModel.Foodstuff(
                id = id,
                searchResult = this,
                contentName = name,
                position = position,
                descriptionAmount =
                units.formatter.formatNumber(
                    value = amount,
                    maximumFractionDigits = 2,
                    suffix = unit.localName
                ),
                descriptionKcal = units.formatter.kcal(kcal),
                descriptionBrand = brandName
            )
        }
    }

    suspend fun getFoodStuffWithCode(code: String): Foodstuff {
        // Looks up a single Foodstuff by code rather than returning a list.
        return api.findFoodstuffWithCode(code)
    }

    suspend fun getActivitySearchResults(query: String): List<TrainingSessionSearchResultUIModel> {
        val formatter = units.formatter

        // Maps every activity from the API, without filtering. Only cardio items get a duration
        // and kcal text.
        return api.searchForActivity(query).map { searchResult ->
            // Cardio activities are listed with a fixed duration of 30 minutes
            val description = if (searchResult.isCardio) {
                val duration = formatter.min(30)
                "$duration"
            } else {
                ""
            }

            val kcal = if (searchResult.isCardio) {
                // Uses the 30-minute kcal figure, which matches the fixed duration shown in the
                // description.
                formatter.kcal(searchResult.kcalBurnedIn30Minutes)
            } else {
                // Strength activities and other non-cardio activities get no bold kcal text and an
                // empty description.
                null
            }
            TrainingSessionSearchResultUIModel(
                trainingId = searchResult.id,
                name = searchResult.name,
                description = description,
                descriptionBold = kcal
            )
        }
    }
}
