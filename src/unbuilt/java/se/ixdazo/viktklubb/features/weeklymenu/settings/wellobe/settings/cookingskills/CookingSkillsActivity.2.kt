package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills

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
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuCookingSkillsStep

@Composable
fun Content(
    stateHolder: CookingSkillStateHolder,
    onSaveClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SmallSpacingBox()
        WellobeMenuCookingSkillsStep(stateHolder, onSaveClicked)
    }
}

@Composable
fun Progress() {
    ProgressIndicator(
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
fun Error(errorState: ViewState.Error) {
    // The retry or other action comes from the error state itself, so this screen adds no handling
    // of its own.
    ErrorInfo(
        exception = errorState.exception,
        onActionClicked = errorState.onErrorActionClicked,
        screenSource = SCREEN_TITLE,
    )
}

@Preview
@Composable
private fun MenuWantedProteinsPreview() {
    TransparentViewRoot {
        // Preselects one CookingSkill per CookingAbility entry, in declaration order. The
        // inclusive range 0..size-1 covers every index, and it is empty when there are no entries.
        Content(
            stateHolder = CookingSkillStateHolder(
                initialSelection = IntRange(0, CookingAbility.entries.size - 1).map { CookingSkill(CookingAbility.entries[it]) },
                onUpdateState = {},
            ),
            onSaveClicked = {},
        )
    }
}

/**
 * Used only as the screenSource label passed to ErrorInfo. It is private, so other screens cannot
 * reuse it.
 */
private const val SCREEN_TITLE = "Menu cooking skills customization"
