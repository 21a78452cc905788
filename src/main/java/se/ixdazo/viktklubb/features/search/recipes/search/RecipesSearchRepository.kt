/*
 * Supplies the chip icons, chip labels, result-count text, filter ordering and preset filter sets
 * for recipe search. Only rating filters get a star icon, and max-kcal filters are labelled "< "
 * plus a kcal amount from UnitFormatter. prepareSortedFilters merges a newly chosen filter list
 * with the current one, so kept filters hold their relative order and new ones go after them. The
 * preset sets depend on the current country variant.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.sortByPosition
import se.ixdazo.viktklubb.utils.UnitFormatter

class RecipesSearchRepository(
    private val res: ContextResourcesProvider,
    private val unitFormatter: UnitFormatter
) {

    fun getFilterLeadingIcon(filter: Filter): Int? = if (filter.isRatingFilter()) R.drawable.ic_star_black_outline else null

    fun getFilterDisplayName(filter: Filter): String = if (filter.isMaxKcalFilter()) "< " + unitFormatter.kcal(filter.intValue) else filter.value

    /**
     * Counts of 200 or more are capped at "200+". The number and the plural-aware recipe word are
     * joined by a space and the result is capitalized, so 250 and 300 give the same text.
     */
    fun getRecipesCounterText(recipesCount: Int): String = "${if (recipesCount >= 200) "200+" else "$recipesCount"} ${res.getQuantityAwareString(se.ixdazo.viktklubb.R.plurals.generic_recipe, recipesCount) }"
        .capitalizeCurrentLocale()

    /**
     * Current filters are renumbered 0..n-1 by position. An input filter that == a current one
     * keeps that position but takes the input value; any other input filter gets its list index
     * plus n. Example: current B(pos 2), A(pos 5) become B0, A1, so n is 2. Input [C, A] gives C
     * at position 0+2=2 and A at 1, and the sorted result is [A, C].
     */
    fun prepareSortedFilters(currentFilters: List<Filter>, inputFilters: List<Filter>): List<Filter> {
        val positionedCurrentFilters = currentFilters
            .sortByPosition()
            .mapIndexed { index, filter -> filter.copy(position = index) }

        // New filters are placed after the highest current position, or from 0 when there are none
        val positionIndexBase = positionedCurrentFilters.maxOfOrNull { it.position }?.plus(1) ?: 0

        // Ensures a "copy" of the selected filter is returned that has a position & value
        return inputFilters
            .mapIndexed { idx, inFilter ->
                positionedCurrentFilters.firstOrNull { it == inFilter }
                    ?.copy(value = inFilter.value) // In case of a duplicated filter, change value back to input value
                    ?: inFilter.copy(position = idx + positionIndexBase)
            }.sortByPosition()
    }

    /**
     * Each country branch returns five preset Filters combinations. Some of them add a filter from
     * Filter.createMaxKcalFilter(450).
     */
    fun getCountrySpecificPopularFilters() = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            listOf(
                Filters(listOf(Filter("MEAL", "Middag"), Filter("MAIN_INGREDIENT", "Kyckling"))),
                Filters(listOf(Filter("MEAL", "Middag"), Filter("THEME", "Snabb"), Filter.createMaxKcalFilter(450))),
                Filters(listOf(Filter("THEME", "Dietisten tipsar"))),
                Filters(listOf(Filter("MEAL", "Middag"), Filter("DIET", "Vegetarisk"))),
                Filters(listOf(Filter("MEAL", "Frukost"), Filter("MAIN_INGREDIENT", "Gröt"))),
            )
        }
        Country.NORWAY -> {
            listOf(
                Filters(listOf(Filter("MEAL", "Middag"), Filter("MAIN_INGREDIENT", "Fugl"))),
                Filters(listOf(Filter("MEAL", "Middag"), Filter("THEME", "Enkelt"), Filter.createMaxKcalFilter(450))),
                Filters(listOf(Filter("TYPE_OF_DISH", "pizza og pai"))),
                Filters(listOf(Filter("MEAL", "Middag"), Filter("DIET", "Vegetarisk"))),
                Filters(listOf(Filter("MEAL", "frokost"), Filter("MAIN_INGREDIENT", "grøt"))),
            )
        }
    }
}
