/*
 * Draws RootContent with a content state labelled ingredients and the query field already filled
 * with "Bulgur".
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

import se.ixdazo.viktklubb.core.compose.ViewState

@Composable
@ShipPreview
private fun AddIngredientActivityPreview() {
    RootContent(
        ViewState.Content("ingredients"),
        query = TextFieldValue("Bulgur")
    )
}
