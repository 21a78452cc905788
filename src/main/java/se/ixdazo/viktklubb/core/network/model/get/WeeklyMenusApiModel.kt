/*
 * Wraps the list of daily menu models that together form one menus model.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeeklyMenusApiModel(
    val menu: List<WeeklyMenuApiModel>,
)
