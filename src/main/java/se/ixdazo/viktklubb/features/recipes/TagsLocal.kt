/*
 * Supplies the ordered recipe tag category keys, and adds a THEME category only on the Norway
 * build variant.
 */
package se.ixdazo.viktklubb.features.recipes

import se.ixdazo.viktklubb.core.variants.BuildVariants

object TagsLocal {
    fun getCategories(): List<String> {
        return if (BuildVariants.isNorway) {
            listOf("MEAL", "MAIN_INGREDIENT", "TYPE_OF_DISH", "DIET", "THEME")
        } else {
            listOf("MEAL", "MAIN_INGREDIENT", "TYPE_OF_DISH", "DIET")
        }

    }
}
