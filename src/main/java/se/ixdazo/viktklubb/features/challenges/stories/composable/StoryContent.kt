/*
 * Draws one story page by choosing a composable from the runtime type of the page model. The page
 * composables share one screen-size preset, and only the final page receives the two button
 * callbacks. A model of any other type renders nothing. The preview functions below wrap their
 * bodies in ShipTheme.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.features.challenges.stories.model.DoDontBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.ImageQuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.QuoteBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel

/**
 * Only the text-box page uses backgroundColor, and only the final page uses the two callbacks. The
 * callbacks default to no-ops, so callers that show no final page can leave them out.
 */
@Composable
fun StoryContent(
    model: StoryContentUIModel,
    backgroundColor: Color = Colors.backgroundLightTranslucent(),
    onGoToButtonTapped: () -> Unit = {},
    onDismissButtonTapped: () -> Unit = {},
) {
    // One preset is created per call and handed to every branch, so all page types size themselves
    // from the same values.
    val screenSizePreset = StoryScreenSizePreset()

    // Branches are checked from top to bottom and the first matching type wins. A model that fits
    // two of these types would go to the earlier branch, and a model that fits none falls to else
    // and draws nothing.
    when (model) {
        is TextBoxUIModel -> {
            TextBoxContent(model, backgroundColor, screenSizePreset)
        }
        is PhotoTextBoxUIModel -> {
            PhotoTextBoxContent(model, screenSizePreset)
        }
        is RoundImageTextBoxUIModel -> {
            RoundImageTextBoxContent(model, screenSizePreset)
        }
        is ImageQuoteBoxUIModel -> {
            ImageQuoteBoxContent(model, screenSizePreset)
        }
        is QuoteBoxUIModel -> {
            QuoteBoxContent(model, screenSizePreset)
        }
        is DoDontBoxUIModel -> {
            DoDontBoxContent(model, screenSizePreset)
        }
        is StoryGuideUIModel -> {
            StoryGuideContent(model, screenSizePreset)
        }
        is FinalPageUIModel -> {
            // Both callbacks pass through unchanged, so this page's buttons call whatever the
            // caller of StoryContent supplied.
            StoryFinalPageContent(model, screenSizePreset, onGoToButtonTapped, onDismissButtonTapped)
        }
        else -> Unit
    }
}

@Composable
@Preview(showBackground = true)
private fun TextBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun PhotoTextBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun RoundImageTextBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun ImageQuoteBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun QuoteBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun DoBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun DontBoxPreview() {
    ShipTheme {

    }
}

@Composable
@Preview(showBackground = true)
private fun StoryGuidePreview() {
    ShipTheme {

    }
}
