/*
 * Shows a settings step where the user picks one of three cooking-skill levels, then taps a button
 * that the caller handles. The selected level and the button title both come from flows on the
 * state holder, and card clicks go back to the state holder. The step reports its page view once,
 * when it first enters composition.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices.NEXUS_5
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.components.CardRadioButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder

@Composable
fun WellobeMenuCookingSkillsStep(
    stateHolder: CookingSkillStateHolder,
    onSaveClicked: () -> Unit,
    onPageView: (MenuSettingsStep) -> Unit = {}
) {
    // The constant key makes this effect run only on first entry into composition, not on
    // recompositions, so the page view is reported once per visit.
    LaunchedEffect(0) {
        onPageView.invoke(MenuSettingsStep.step2)
    }
    Column(
        modifier = Modifier.padding(Spacing.large)
    ) {
        // Recomposes whenever the flow emits. If the value matches none of the three strings, no
        // card shows as selected.
        val cookingSkill by stateHolder.cookingSkillsMSF.collectAsState()

        Text(
            stringResource(id = R.string.label_menu_cooking_skills_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25(),
        )

        // Works out to 68 minus 6 percent, which is 63.92 dp.
        Spacer(modifier = Modifier.height((68.0 - 0.06 * 68.0).dp))

        // Each card compares against the exact literal it sends on click, so the state holder must
        // emit the same case-sensitive strings for the selection to show.
        CardRadioButton(
            title = stringResource(R.string.label_menu_cooking_skills_beginner),
            selected = cookingSkill == "BEGINNER",
            onClicked = {
                stateHolder.onCookingSkillsClicked("BEGINNER")
            }
        )

        LargeSpacingBox()

        CardRadioButton(
            title = stringResource(R.string.label_menu_cooking_skills_okay),
            selected = cookingSkill == "OKAY",
            onClicked = {
                stateHolder.onCookingSkillsClicked("OKAY")
            }
        )

        LargeSpacingBox()

        CardRadioButton(
            title = stringResource(R.string.label_menu_cooking_skills_advanced),
            selected = cookingSkill == "ADVANCED",
            onClicked = {
                stateHolder.onCookingSkillsClicked("ADVANCED")
            }
        )

        // The weight takes the leftover vertical space in the column and pushes the button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The title comes from its own flow, so it can change apart from the selection. Saving is
        // left to the caller through onSaveClicked.
        PrimaryButton(title = stateHolder.cookingSkillsButtonTitleSF.collectAsState().value,
            onClick = onSaveClicked,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Renders the step with the preview state holder on a Nexus 5-sized canvas.
 */
@Composable
@Preview(device = NEXUS_5, showBackground = true)
private fun Step2Preview() {
    // onSaveClicked is a no-op, and onPageView keeps its no-op default.
    WellobeMenuCookingSkillsStep(CookingSkillStateHolder.PreviewStateHolder, onSaveClicked = {

    })
}
