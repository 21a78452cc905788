/*
 * Maps unit tabs to units in the order percent, kcal, gram. This order differs from declaration
 * order, so ordinal must not replace tabIndex.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

enum class NutritionUnit {
    PERCENT,
    GRAM,
    KCAL;

    companion object {
        /**
         * Any index outside 0 to 2, negatives included, falls back to PERCENT.
         */
        fun withTabIndex(tabIndex: Int) =
            when (tabIndex) {
                0 -> PERCENT
                1 -> KCAL
                2 -> GRAM
                else -> PERCENT
            }
    }

    /**
     * The inverse of withTabIndex for every value.
     */
    val tabIndex
        get() =
            when (this) {
                PERCENT -> 0
                KCAL -> 1
                GRAM -> 2
            }

    /**
     * Gives a lowercase label for each unit.
     */
    fun toTrackingCategory(): String {
        return when (this) {
            PERCENT -> "percent"
            KCAL -> "kcal"
            GRAM -> "gram"
        }
    }
}
