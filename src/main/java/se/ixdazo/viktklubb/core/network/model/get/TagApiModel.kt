/*
 * Holds a tag from the network with a numeric id, a name and an integer priority.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class TagApiModel(
    val id: Long,
    val name: String,
    val priority: Int
)
