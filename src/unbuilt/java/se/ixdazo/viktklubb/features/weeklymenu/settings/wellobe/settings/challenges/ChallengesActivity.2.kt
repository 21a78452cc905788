package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges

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
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuChallengesStep

@Composable
private fun Content(holder: ChallengesStateHolder, onSaveClicked: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SmallSpacingBox()
        // The step gets the same holder, so its checkbox edits land in the flows that
        // collectAvoidedChallengesIds reads.
        WellobeMenuChallengesStep(holder, onSaveClicked)
    }
}

@Composable
private fun Progress() = ProgressIndicator(modifier = Modifier.fillMaxSize())

@Composable
private fun Error(e: ViewState.Error) {
    // Retry runs whatever action the error state carries, so this screen decides nothing about
    // recovery.
    ErrorInfo(
        error = e.exception,
        tryAgainClicked = e.onErrorActionClicked,
        screenId = "Menu proteins customization",
    )
}

@Preview
@Composable
private fun ChallengesPreview() = TransparentViewRoot {
    // The preview holder starts with every box unchecked, and the save callback here does nothing.
    Content(ChallengesStateHolder.PreviewStateHolder) {}
}
