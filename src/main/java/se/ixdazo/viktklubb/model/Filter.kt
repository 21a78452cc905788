/*
 * Models one recipe search filter as a category and a string value, with an optional display
 * position, and parcels it between Android components. Minimum rating and maximum kcal are special
 * categories: equality and hashing ignore their value, so a set holds at most one of each.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class Filter(val category: String, val value: String, val position: Int = 0) : Parcelable {

    /**
     * A value that is not an integer is logged and read as 0, so "abc" gives 0.
     */
    val intValue: Int
        get() = try {
            value.toInt()
        } catch (t: Throwable) {
            Timber.e(t)
            0
        }

    val floatValue: Float
        get() = try {
            value.toFloat()
        } catch (t: Throwable) {
            Timber.e(t)
            0f
        }

    fun isRatingFilter(): Boolean {
        return category == CATEGORY_MIN_RATING
    }

    fun isMaxKcalFilter(): Boolean {
        return category == CATEGORY_MAX_KCAL
    }

    fun isSpecialFilter(): Boolean {
        return isRatingFilter() || isMaxKcalFilter()
    }

    override fun toString(): String {
        return "$category: $value (position: $position)"
    }

    /**
     * Special filters compare by category alone, so a minimum rating of 3.0 equals one of 4.5;
     * other categories also need equal values.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Filter) {
            if (isSpecialFilter()) {
                category == other.category
            } else {
                category == other.category && value == other.value
            }
        } else {
            false
        }
    }

    /**
     * Hashes only the category for special filters so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return if (isSpecialFilter()) {
            category.hashCode()
        } else {
            "$category-$value".hashCode()
        }
    }

    companion object {
        const val DIESTIST_TIPS_FILTER_NAME = "Dietisten tipsar"
        const val CATEGORY_MIN_RATING = "MIN_RATING"
        const val CATEGORY_MAX_KCAL = "MAX_KCAL"
        const val CATEGORY_THEME = "THEME"
        const val CATEGORY_MEAL = "MEAL"
        const val CATEGORY_MAIN_INGREDIENT = "MAIN_INGREDIENT"
        const val CATEGORY_TYPE_OF_DISH = "TYPE_OF_DISH"
        const val CATEGORY_DIET = "DIET"

        fun createMinRatingFilter(minRating: Float): Filter {
            return Filter(CATEGORY_MIN_RATING, minRating.toString())
        }

        fun createMaxKcalFilter(maxKcal: Int): Filter {
            return Filter(CATEGORY_MAX_KCAL, maxKcal.toString())
        }
    }
}

/**
 * Orders by position with ties broken by value, because sortedBy is stable and the value sort runs
 * first.
 */
fun Iterable<Filter>.sortByPosition() = sortedBy { it.value } .sortedBy { it.position }
