/*
 * A file-private singleton function value that does nothing when invoked.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

private object FoodSearchResultComposableNoOp : () -> Unit {
    override fun invoke() = Unit
}
