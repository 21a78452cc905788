package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

@LightAndDarkPreview
@Composable
private fun LoggedActivityCardPreview() {
    // Renders the card with its mock model, to check light and dark themes.
    LoggedActivityCard(makeLoggedActivityCardUIModelMock())
}
