/*
 * Shows a dialog for editing a foodstuff's macronutrients, with four number fields for
 * carbohydrates, protein, fat and alcohol, each bound to a validator held by
 * FoodstuffCreatorViewModelContract. The dialog keeps no state of its own: field values live in
 * those validators, and button taps are passed back to the view model's callbacks. A disclaimer
 * text below the fields follows a view model flag about totals exceeding 100. The preview builds a
 * preview view model in content state and calls its edit-mode setup before showing the dialog.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.AlertDialogButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.MediumSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.NumberTextField
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.extensions.collectLatestValue

@Composable
fun EditMacronutrientsDialog(viewModel: FoodstuffCreatorViewModelContract) {
    // Shape and container colour are computed here and passed to AlertDialog, overriding the
    // Material defaults so the dialog matches the app theme.
    val shape: Shape = RoundedCornerShape(Dimens.cornerRadius20)
    val containerColor: Color = Colors.backgroundLightSolid()

    // A tap outside the dialog and the abort button both go to the same dismiss callback, so both
    // exits behave alike. Only the OK button reaches onUpdateMacronutrientsClicked.
    AlertDialog(
        onDismissRequest = viewModel::onDismissEditMacronutrientsDialogClicked,
        confirmButton = {
            AlertDialogButton(
                title = stringResource(id = R.string.action_ok),
                onClicked = viewModel::onUpdateMacronutrientsClicked
            )
        },
        dismissButton = {
            AlertDialogButton(
                title = stringResource(id = R.string.action_abort),
                onClicked = viewModel::onDismissEditMacronutrientsDialogClicked
            )
        },
        title = {
            Text(text = stringResource(id = R.string.title_edit_macronutrients))
        },
        text = {
            MacronutrientsContent(viewModel = viewModel)
        },
        shape = shape,
        containerColor = containerColor,
    )
}

/**
 * Lays out four identical rows, each a number field followed by its label. The only difference
 * between the rows is which validator and which label string each row uses.
 */
@Composable
private fun MacronutrientsContent(viewModel: FoodstuffCreatorViewModelContract) {
    // Evaluates to 96 - 5.76 = 90.24, a Double that becomes 90.24 dp through the .dp extension.
    // All four fields share this width, so they line up in one column with their labels beside
    // them.
    val textFieldWidth = 96 - 0.06 * 96
    Column {
        SmallSpacingBox()
        Row(verticalAlignment = Alignment.CenterVertically) {
            NumberTextField(
                validator = viewModel.carbsPer100gValidator,
                modifier = Modifier.width(textFieldWidth.dp)
            )
            // Adds a gap between the field and its label.
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.hint_create_foodstuff_carbohydrates),
                style = ThemeTextStyle.Text14Medium()
            )
        }
        SmallSpacingBox()
        Row(verticalAlignment = Alignment.CenterVertically) {
            NumberTextField(
                validator = viewModel.proteinPer100gValidator,
                modifier = Modifier.width(textFieldWidth.dp)
            )
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.hint_create_foodstuff_protein),
                style = ThemeTextStyle.Text14Medium()
            )
        }
        SmallSpacingBox()
        Row(verticalAlignment = Alignment.CenterVertically) {
            NumberTextField(
                validator = viewModel.fatPer100gValidator,
                modifier = Modifier.width(textFieldWidth.dp)
            )
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.hint_create_foodstuff_fat),
                style = ThemeTextStyle.Text14Medium()
            )
        }
        SmallSpacingBox()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uses alcohol100gValidator, whose name lacks the "Per" found in the other three
            // validator names; the reference must keep that exact name.
            NumberTextField(
                validator = viewModel.alcohol100gValidator,
                modifier = Modifier.width(textFieldWidth.dp)
            )
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.hint_create_foodstuff_alcohol),
                style = ThemeTextStyle.Text14Medium()
            )
        }
        // The disclaimer and the spacing above it are added only while the flag read through
        // collectLatestValue is true. When the flag is false, the column ends after the alcohol
        // row.
        if (viewModel.showMacronutrientsExceeding100Disclaimer.collectLatestValue()) {
            MediumSpacingBox()
            Text(
                text = stringResource(id = R.string.error_message_nutrition_total_value),
                style = ThemeTextStyle.Text14Regular()
            )
        }
    }
}

/**
 * Renders only in the design-time preview and is not called from app code.
 */
@Preview
@Composable
private fun EditMacronutrientDialogPreview() {
    val viewModel =
        FoodstuffCreatorPreviewViewModel(
            viewState = ViewState.Content(),
            context = LocalContext.current
        )
    // Called before the dialog is composed, so the preview shows the edit-mode data that this call
    // puts into the validators, not empty fields.
    viewModel.setEditModeInitialData()
    EditMacronutrientsDialog(viewModel = viewModel)
}
