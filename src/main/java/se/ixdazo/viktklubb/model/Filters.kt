/*
 * Wraps a list of Filter entries as a Parcelable and answers lookups by category, or by category
 * and value. The fasting-day presets are read from CountryVariants.currentVariant, so what they
 * contain depends on the current variant.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.core.variants.CountryVariants

@Parcelize
data class Filters(val allFilters: List<Filter>) : Parcelable {

    fun isEmpty() = allFilters.isEmpty()

    fun isNotEmpty() = allFilters.isNotEmpty()

    fun count(): Int {
        return allFilters.size
    }

    fun getFiltersInCategory(category: String): List<Filter> {
        return allFilters.filter { it.category == category }
    }

    /**
     * Matches on the raw value, unlike Filter.equals, which ignores the value of rating and kcal
     * filters.
     */
    fun containsFilter(category: String, name: String): Boolean = allFilters.any { it.category == category && it.value == name }

    fun findMaxKcalFilter(): Filter? = allFilters.find { it.category == Filter.CATEGORY_MAX_KCAL }

    fun findMinRatingFilter(): Filter? = allFilters.find { it.category == Filter.CATEGORY_MIN_RATING }

    companion object {
        fun empty() = Filters(listOf())

        fun fastingDayHandpickedRecipesFilters(): Filters = CountryVariants.currentVariant.getFastingDayHandPickedRecipesFilters()

        fun fastingDaySnackRecipesFilters(): Filters = CountryVariants.currentVariant.fastingDaySnackRecipesFilters
    }
}
