/*
 * Compose preview lambdas that render Content once at the small screen-size preset and once with a
 * sample update title and message.
 */
package se.ixdazo.viktklubb.features.appupdate

import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

internal val smallScreenContentPreview = @Composable {
    Content(
        preset = ScreenSizePreset.SMALL,
    )
}

internal val updateTextContentPreview = @Composable {
    Content(
        title = "New app version available",
        message = "We've made some updates and improvements to enhance your experience and performance.",
    )
}
