/*
 * Draws the protein-preference step of the weekly menu settings flow. The checked state of every
 * checkbox, and the save button's title and enabled flag, come from StateFlows on
 * MenuProteinsStateHolder. Each toggle goes back through an extension function on that holder, so
 * the holder owns all state and the screen only renders it. A page view is reported once when the
 * step enters composition, and saving is handed to the caller through onSaveClicked.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CardCheckbox
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinEatAllCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinFishCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinPoultryCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinPorkCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinRedMeatCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinShellfishCheckedChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.onProteinVegetarianCheckedChanged

/**
 * onPageView defaults to a no-op, so callers that do not track page views can leave it out, as the
 * preview below does.
 */
@Composable
fun WellobeMenuProteinsStep(
    stateHolder: MenuProteinsStateHolder,
    onSaveClicked: () -> Unit,
    onPageView: (MenuSettingsStep) -> Unit = {}
) {

    // The constant key means this effect runs once each time the step enters composition and is
    // not restarted on recomposition. It always reports MenuSettingsStep.step1, whatever the
    // holder's state is.
    LaunchedEffect(key1 = 0) { onPageView(MenuSettingsStep.step1) }

    // The by delegate makes each read return the current value of the collected State, so a change
    // in the holder's flow recomposes the button with the new enabled flag.
    val proteinsButtonEnabled by stateHolder.proteinsCTAButtonEnabledSF.collectAsState()

    Column(
        modifier = Modifier
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Heading Text
        Text(
            text = stringResource(id = R.string.label_menu_settings_step1_title),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )

        // The eat-all card takes a full-width row of its own. Any link between it and the specific
        // protein cards below is handled inside the holder's change handlers, not in this layout.
        LargeSpacingBox()
        //Eat all proteins - Checkbox
        CardCheckbox(
            title = stringResource(id = R.string.label_menu_checkbox_eat_all),
            checked = stateHolder.proteinEatAllCheckedSF.collectAsState().value,
            onCheckedChange = { stateHolder.onProteinEatAllCheckedChanged(it) },
            modifier = Modifier.fillMaxWidth()
        )
        LargeSpacingBox()
        //Red Meat & Pork
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // In every two-card row, each card gets weight(1f), so the two split the width left
            // over after the spacing box evenly, whatever their titles are.
            CardCheckbox(
                title = stringResource(id = R.string.label_red_meat),
                checked = stateHolder.proteinRedMeatCheckedSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinRedMeatCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
            // Inside a Row, this spacing box sits between the two cards rather than below them.
            LargeSpacingBox()
            CardCheckbox(
                title = stringResource(id = R.string.label_pork),
                checked = stateHolder.proteinPorkCheckedStateSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinPorkCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
        }
        // The poultry card shows the chicken label but reads and writes the holder's poultry flow.
        LargeSpacingBox()
        //Poultry & Fish
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            CardCheckbox(
                title = stringResource(id = R.string.label_chicken),
                checked = stateHolder.proteinPoultryCheckedSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinPoultryCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
            LargeSpacingBox()
            CardCheckbox(
                title = stringResource(id = R.string.label_fish),
                checked = stateHolder.proteinFishCheckedSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinFishCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
        }
        LargeSpacingBox()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Shellfish is paired with vegetarian in the last row, and each card reads and writes
            // only its own flow and handler.
            CardCheckbox(
                title = stringResource(id = R.string.label_shellfish),
                checked = stateHolder.proteinShellfishCheckedSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinShellfishCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
            LargeSpacingBox()
            //Vegetarian
            CardCheckbox(
                title = stringResource(id = R.string.label_vegetarian),
                checked = stateHolder.proteinVegetarianCheckedSF.collectAsState().value,
                onCheckedChange = { stateHolder.onProteinVegetarianCheckedChanged(it) },
                modifier = Modifier.weight(1f)
            )
        }
        // The extra-large gap keeps the disclaimer apart from the grid of checkboxes.
        XLSpacingBox()
        //Disclaimer Text
        Text(
            text = stringResource(id = R.string.label_menu_vegetarian_protein_disclaimer),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text14Regular()
        )
        // The weighted spacer takes up any vertical space left in the Column and pushes the save
        // button to the bottom. It only does this when the parent gives the Column a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))
        //Save Button
        PrimaryButton(
            title = stateHolder.proteinsButtonTitleSF.collectAsState().value,
            enabled = proteinsButtonEnabled,
            onClick = onSaveClicked, modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * showSystemUi frames the preview in a device screen with system bars, so the bottom-anchored
 * button can be checked.
 */
@Preview(
    showSystemUi = true,
    name = "Step 1 Preview"
)
@Composable
private fun Step1Preview() {
    // PreviewStateHolder supplies the flows here, and both callbacks do nothing.
    WellobeMenuProteinsStep(
        stateHolder = MenuProteinsStateHolder.PreviewStateHolder,
        onSaveClicked = {}
    )
}
