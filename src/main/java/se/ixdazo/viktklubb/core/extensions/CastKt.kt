/*
 * Runs the block on the instance only when it is a T, and does nothing otherwise, including for
 * null when T is non-null.
 */
package se.ixdazo.viktklubb.core.extensions

inline fun <reified T> tryCast(instance: Any?, block: T.() -> Unit) {
    if (instance is T) {
        instance.block()
    }
}
