/*
 * Sealed UI state that is either content carrying a model of any type or empty.
 */
package se.ixdazo.viktklubb.core.compose

sealed class ComponentState {

    class Content<T>(val model: T) : ComponentState()

    object Empty : ComponentState()
}
