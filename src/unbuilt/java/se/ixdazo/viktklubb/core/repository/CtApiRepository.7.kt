package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight

/**
 * Each method converts the API response into a model type before returning it.
 */
class CtApiRepository(
    private val modelConverter: ApiModelConverter
) {

    suspend fun getLatestWeight(): Weight = modelConverter.translateWeightApiModel(api().getLatestWeight())

    suspend fun getLatestWaist(): Waist = modelConverter.translateWaistApiModel(api().getLatestWaist())

    suspend fun getPartialGoals(): PartialGoals = modelConverter.translateApiModel(api().getPartialGoals())

    /**
     * Like the three below, this fetches only after the change returns, so the result shows the
     * new favourite state. If the fetch throws, the change has still been made.
     */
    suspend fun addRecipeToFavourites(id: Long): Recipe {
        api().addRecipeToFavourites(id)
        return modelConverter.translateApiModel(api().getRecipe(id))
    }

    suspend fun removeRecipeFromFavourites(id: Long): Recipe {
        api().removeRecipeFromFavourites(id)
        return modelConverter.translateApiModel(api().getRecipe(id))
    }

    suspend fun addFoodstuffToFavourites(id: Long): Foodstuff {
        api().addFoodstuffToFavorites(id)
        return modelConverter.translateApiModel(api().getFoodstuff(id))
    }

    suspend fun removeFoodstuffFromFavourites(id: Long): Foodstuff {
        api().removeFoodstuffFromFavorites(id)
        return modelConverter.translateApiModel(api().getFoodstuff(id))
    }

}
