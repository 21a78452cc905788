/*
 * Lists the keys of the recipe filter categories, adding a theme category only on the Norway build
 * variant.
 */
package se.ixdazo.viktklubb.features.recipes

import se.ixdazo.viktklubb.core.variants.BuildVariants

object FiltersLocal {
    val recipeTagCategories: List<String>
        get() =
            if (BuildVariants.isNorway) {
                listOf(
                    "DIET",
                    "MAIN_INGREDIENT",
                    "MEAL",
                    "TYPE_OF_DISH",
                    "THEME"
                )
            } else {
                listOf(
                    "DIET",
                    "MAIN_INGREDIENT",
                    "MEAL",
                    "TYPE_OF_DISH"
                )
            }

    /**
     * Recomputed on each access as the tag categories plus two rating and calorie limits, e.g.
     * five tag keys give seven on Norway and four give six elsewhere.
     */
    val categories: List<String>
        get() =
            recipeTagCategories.plus("MAX_KCAL")
                .plus("MIN_RATING")
}
