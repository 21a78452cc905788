/*
 * Groups menu items under one id with a calorie label; loggedItems and unLoggedItems re-filter
 * foodItems by isLogged on every read.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

data class FoodItemGroupUiModel(
    val id: Long,
    val foodItems: List<MenuItemUiModel>,
    val kcalText: String,
    val selected: Boolean = false
) {
    val loggedItems: List<MenuItemUiModel>
        get() = foodItems.filter { it.isLogged }

    val unLoggedItems: List<MenuItemUiModel>
        get() = foodItems.filter { !it.isLogged }
}
