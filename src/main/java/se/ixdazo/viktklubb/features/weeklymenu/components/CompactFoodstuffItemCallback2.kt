/*
 * Singleton no-argument callback, private to this file; invoking it does nothing.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

private object CompactFoodstuffItemCallback2 : () -> Unit {
    override fun invoke() {
    }
}
