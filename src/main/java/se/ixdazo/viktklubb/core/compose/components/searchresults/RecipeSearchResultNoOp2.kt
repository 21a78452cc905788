/*
 * A file-private singleton function value whose call simply returns Unit.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

private object RecipeSearchResultNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
