/*
 * Holds the heading and ordered Feeling entries that Month renders.
 */
package se.ixdazo.viktklubb.features.notes.composables

import se.ixdazo.viktklubb.features.notes.Feeling

data class MonthUIModel(
    val title: String,
    val feelings: List<Feeling>,
)
