/*
 * Holds the days a notes card shows, one NotesCardDay each.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

data class NotesCardUIModel(
    val week: List<NotesCardDay>
)
