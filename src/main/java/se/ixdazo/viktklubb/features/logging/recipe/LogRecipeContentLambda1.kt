/*
 * Singleton no-op callback: invoking it does nothing and returns Unit.
 */
package se.ixdazo.viktklubb.features.logging.recipe

internal object LogRecipeContentLambda1 : () -> Unit {
    override fun invoke() {}
}
