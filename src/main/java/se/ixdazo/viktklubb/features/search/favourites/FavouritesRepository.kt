package se.ixdazo.viktklubb.features.search.favourites

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.model.FoodSearchResult

class FavouritesRepository(
    private val searchRepository: SearchRepository,
    private val unitsProvider: UnitsProvider,
    private val res: ContextResourcesProvider
) {

    /**
     * Favourite foodstuffs are shown per 100 g, so they are measured in grams.
     */
    suspend fun getFavouriteFoodstuffs(): List<FoodSearchResult> {
        val gramUnit = unitsProvider.getGramAmountUnit()
        return searchRepository.getFavouriteFoodstuffs().map { it.toFoodSearchResult(gramUnit) }
    }

    suspend fun getFavouriteRecipes(): List<FoodSearchResult> =
        searchRepository.getFavouriteRecipes().map { it.toFoodSearchResult() }

    /**
     * Type 1: no favourites at all; type 2: below a list of favourites; type 3: the query matches
     * none of them.
     */
    fun getBrowseAllButtonLabelText(type: Int): String = when (type) {
        1 -> res.getString(R.string.label_no_favourites_yet_question)
        2 -> res.getString(R.string.label_scrolled_to_the_bottom_question)
        else -> res.getString(R.string.label_no_favourites_found_question)
    }

    /**
     * A non-empty query logs a search origin; a null or empty query logs a button origin.
     */
    fun getEventOriginForLogging(query: String?) =
        if (query.isNullOrEmpty()) EventOrigin.button("Favourites item view")
        else EventOrigin.search("Favourites item view")
}
