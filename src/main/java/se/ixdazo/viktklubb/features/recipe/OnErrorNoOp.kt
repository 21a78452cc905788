/*
 * File-private callback object whose invocation does nothing.
 */
package se.ixdazo.viktklubb.features.recipe

private object OnErrorNoOp: () -> Unit {
    override fun invoke() { }
}
