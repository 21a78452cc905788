/*
 * Offers a debug log entry point whose body, as written, drops every message.
 */
package se.ixdazo.viktklubb.core.errors

object DevDebugLog {
    @Suppress("ConstantConditionIf")
    fun log(message: String) {
    }
}
