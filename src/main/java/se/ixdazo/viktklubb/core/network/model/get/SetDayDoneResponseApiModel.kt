/*
 * Wraps the gratifications from a day-done response in a nullable list that defaults to empty.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class SetDayDoneResponseApiModel(
    val gratifications: List<GratificationApiModel>? = emptyList()
)
