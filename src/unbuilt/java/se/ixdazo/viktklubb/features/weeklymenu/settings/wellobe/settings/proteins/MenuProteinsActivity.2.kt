package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuProteinsStep

@Composable
internal fun Content(
    holder: MenuProteinsStateHolder,
    onSaveClicked: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Adds a small gap above the step so it does not sit flush against whatever is placed
        // above this column.
        SmallSpacingBox()
        WellobeMenuProteinsStep(
            holder = holder,
            onSaveClicked = onSaveClicked,
        )
    }
}

@Composable
internal fun Progress() {
    // Fills all available space rather than wrapping to the indicator's own size.
    ProgressIndicator(
        Modifier.fillMaxSize(),
    )
}

@Composable
internal fun Error(errorState: ViewState.Error) {
    // The screen name is a fixed label so this error can be tied to this screen.
    ErrorInfo(
        errorState.exception,
        onErrorActionClicked = errorState.onErrorActionClicked,
        screenName = "Menu proteins customization",
    )
}

@Preview
@Composable
private fun WantedProteinsPreview() {
    TransparentViewRoot(
        content = { _, _ ->
            Content(
                holder = MenuProteinsStateHolder.PreviewStateHolder,
                onSaveClicked = {},
            )
        },
    )
}
