package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen of the add-ingredient search on a phone, with the system UI.
 */
@Preview(showSystemUi = true, showBackground = true)
annotation class ShipPreview
