/*
 * Holds one gratification record for a user, with its dates, type, priority and optional metrics.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class GratificationApiModel(
    val gratificationType: String,
    val applicableDate: String,
    val displayDate: String,
    val userId: String,
    val priority: Int,
    val metaData: MetaData = MetaData()
) {
    data class MetaData(
        val completedLoggedDays: Int? = null,
        val weightDifference: Float? = null,
    )
}
