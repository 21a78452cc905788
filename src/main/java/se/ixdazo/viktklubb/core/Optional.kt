/*
 * Wraps a nullable value; emptiness is just whether it is null.
 */
package se.ixdazo.viktklubb.core

/**
 * The constructor is private, so of and empty are the only ways to build one; of(null) also yields
 * an empty instance.
 */
class Optional<T> private constructor(val value: T? = null) {

    fun isEmpty(): Boolean = value == null

    companion object {
        fun <T> of(value: T) = Optional(value)
        fun <T> empty() = Optional<T>()
    }
}
