/*
 * The result defaults to 0 and the action to null, but the extras map must be given.
 */
package se.ixdazo.viktklubb.core

class SetActivityResult(
    val result: Int = 0,
    val action: String? = null,
    val extras: Map<String, Any?>
)
