/*
 * Models a state as empty, holding a value, or an error that carries a localized exception and a
 * callback, with helpers that read the value out.
 */
package se.ixdazo.viktklubb.core.compose

import se.ixdazo.viktklubb.features.error.LocalizedException

sealed class StateValue<out T> {
    class Empty<out T> : StateValue<T>()
    data class Value<out T>(val value: T) : StateValue<T>()
    data class Error<out T>(
        val exception: LocalizedException,
        val onErrorActionClicked: () -> Unit
    ) : StateValue<T>()

    val valueOrNull: T?
        get() =
            if (this is Value) {
                this.value
            } else {
                null
            }

    /**
     * Throws NullPointerException for Empty or Error, and also for a Value that holds null.
     */
    val nonNullValue: T
        get() =
            (this as? Value)?.value!!

    fun isEmpty() = this is Empty

    companion object {
        fun <T> empty(): StateValue<T> = Empty<T>()

        fun <T> value(value: T): Value<T> = Value(value)
    }
}

fun <T> T.toStateValue(): StateValue<T> {
    return StateValue.value(this)
}
