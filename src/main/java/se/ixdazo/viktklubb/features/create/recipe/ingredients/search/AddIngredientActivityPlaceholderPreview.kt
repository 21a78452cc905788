/*
 * Draws RootContent with a content state holding the placeholder label and the query field already
 * filled with "Bulgur".
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

import se.ixdazo.viktklubb.core.compose.ViewState

@Composable
@ShipPreview
private fun AddIngredientActivityPlaceholderPreview() {
    RootContent(
        ViewState.Content("initial placeholder"),
        query = TextFieldValue("Bulgur")
    )
}
