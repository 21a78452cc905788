/*
 * A tag to send, identified by its id and its name.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class TagApiPostModel(val id: Long, val name: String)
