/*
 * Holds a clickable filter's raw name, displayed name, category and optional drawable icon.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.annotation.DrawableRes

data class ClickableFilterUiModel(
    val name: String,
    val displayedName: String,
    val category: String,
    @param:DrawableRes val leadingIconResId: Int?,
) {
    /**
     * Joins category and name with a hyphen, so "meal" and "lunch" give "meal-lunch".
     */
    val id: String
        get() = "$category-$name"
}
