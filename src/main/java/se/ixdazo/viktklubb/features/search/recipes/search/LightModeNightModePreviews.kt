package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Previews a recipe search composable in light and in night mode.
 */
@PreviewLightDark
annotation class LightModeNightModePreviews
