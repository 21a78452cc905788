/*
 * Renders a foodstuff info section in Jetpack Compose from four flags. The section has a title
 * that can carry an edit action, a type row with an icon for foodstuffs that are not user-created,
 * a description text, and an optional row for a user barcode. FoodstuffExtraInfo is the only
 * public composable here: it decides which private pieces to show and passes the flags down to
 * them. Each private piece resolves its own strings, icon and tint with when-chains that test the
 * flags in a fixed priority order. The previews at the end render representative flag
 * combinations.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.iconResultGeneric
import se.ixdazo.viktklubb.core.compose.theme.iconStatic

@Composable
fun FoodstuffExtraInfo(
    isGeneric: Boolean,
    hasSystemBarcode: Boolean,
    hasUserBarcode: Boolean,
    isUserFoodstuff: Boolean,
    showDisconnectBarcodeButton: Boolean = false,
    onEditFoodstuffClicked: (() -> Unit)? = null,
    onDisconnectBarcodeClicked: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(R.string.label_foodstuff)
        // The edit button needs both conditions. A user foodstuff with no edit callback, as in
        // UserFoodstuffPreview, falls through to the plain underlined title.
        if (isUserFoodstuff && onEditFoodstuffClicked != null) {
            Title18WithButton(
                headlineText = title,
                buttonTitle = stringResource(R.string.action_edit),
                onButtonClicked = onEditFoodstuffClicked
            )
        } else {
            UnderlinedTitle18(title = title)
        }
        // The type row is shown only for foodstuffs that are not user-created. For user
        // foodstuffs, the description alone explains the type.
        if (isUserFoodstuff.not()) {
            LargeSpacingBox()
            FoodstuffTypeLabel(isGeneric, hasSystemBarcode)
        }
        LargeSpacingBox()
        FoodstuffTypeDescription(isGeneric, hasSystemBarcode, isUserFoodstuff)
        // The barcode row depends only on hasUserBarcode, so it can appear for generic, branded
        // and user foodstuffs alike.
        if (hasUserBarcode) {
            LargeSpacingBox()
            // A null callback becomes a no-op lambda. With showDisconnectBarcodeButton true and no
            // callback, the delete button is still drawn but does nothing when tapped.
            UserBarcodeSection(showDisconnectBarcodeButton, onDisconnectBarcodeClicked ?: {})
        }
    }
}

@Composable
private fun FoodstuffTypeDescription(
    isGeneric: Boolean,
    hasSystemBarcode: Boolean,
    isUserFoodstuff: Boolean
) {

    // The first matching branch wins, so the flags act as a priority list: user, then generic,
    // then system barcode. For example, isGeneric=true with hasSystemBarcode=true yields the
    // generic text, and isUserFoodstuff=true overrides both.
    val description = when {
        isUserFoodstuff -> stringResource(R.string.label_foodstuff_extra_info_body_user_foodstuff)
        isGeneric -> stringResource(R.string.label_foodstuff_extra_info_body_generic_foodstuff)
        hasSystemBarcode -> stringResource(R.string.label_foodstuff_extra_info_body_branded_foodstuff_with_barcode)
        else -> stringResource(R.string.label_foodstuff_extra_info_body_branded_foodstuff)
    }
    // User foodstuff text uses the medium weight, matching the type label that replaces it for
    // other foodstuffs.
    val textStyle =
        if (isUserFoodstuff) ThemeTextStyle.Text16Medium() else ThemeTextStyle.Text16Regular()

    Text(
        text = description,
        style = textStyle
    )
}

@Composable
private fun FoodstuffTypeLabel(isGeneric: Boolean, hasSystemBarcode: Boolean) {
    // This uses the same priority as the description minus the user branch, which the caller
    // already excludes. Generic beats system barcode, and the cutlery case is branded without a
    // barcode.
    val infoText = when {
        isGeneric -> stringResource(R.string.label_foodstuff_extra_info_title_generic_foodstuff)
        hasSystemBarcode -> stringResource(R.string.label_foodstuff_extra_info_title_branded_foodstuff_with_barcode)
        else -> stringResource(R.string.label_foodstuff_extra_info_title_branded_foodstuff)
    }

    // The icon branches mirror the label branches exactly, so each label text always pairs with
    // its own icon.
    val iconRes = when {
        isGeneric -> R.drawable.ic_generic_24dp
        hasSystemBarcode -> R.drawable.ic_barcode_24dp
        else -> R.drawable.ic_cutlery_24dp
    }

    // Only generic foodstuffs get a distinct tint. The barcode and cutlery icons share the static
    // tint.
    val iconTint = when {
        isGeneric -> Colors.iconResultGeneric()
        else -> Colors.iconStatic()
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "foodstuff type icon",
            modifier = Modifier.size(Dimens.size24),
            tint = iconTint
        )
        SmallSpacingBox()
        Text(text = infoText, style = ThemeTextStyle.Text16Medium())
    }
}

@Composable
private fun UserBarcodeSection(
    showDisconnectBarcodeButton: Boolean,
    onDisconnectBarcodeClicked: () -> Unit
) {
    // The text changes with the button state. One wording accompanies the delete action, and the
    // other is used when no action is offered.
    val infoText = if (showDisconnectBarcodeButton) {
        stringResource(R.string.label_foodstuff_your_barcode_connection)
    } else {
        stringResource(R.string.label_foodstuff_you_have_connected_barcode)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider separates this row from the description above. It is drawn only when the
        // section is shown at all.
        SubtleDivider()
        LargeSpacingBox()
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_barcode_24dp),
                contentDescription = "foodstuff type icon",
                modifier = Modifier.size(Dimens.size24),
                tint = Colors.iconStatic()
            )
            SmallSpacingBox()
            Text(text = infoText, style = ThemeTextStyle.Text16Medium())
            // A weighted Spacer takes all leftover row width, which pushes the optional delete
            // button to the end of the row. Without the button, the spacer just fills the gap.
            Spacer(modifier = Modifier.weight(1f))
            if (showDisconnectBarcodeButton) {
                SecondaryOutlineButton(
                    title = stringResource(R.string.action_delete),
                    onClick = onDisconnectBarcodeClicked)
            }
        }
    }
}


/**
 * Each preview fixes one flag combination. None of them pass an edit callback, so the edit button
 * never appears in previews.
 */
@Preview(
    name = "Generic / no barcode",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun GenericNoBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = true,
        hasSystemBarcode = false,
        hasUserBarcode = false,
        isUserFoodstuff = false,
    )
}

@Preview(
    name = "Has system barcode ",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun SystemBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = false,
        hasSystemBarcode = true,
        hasUserBarcode = false,
        isUserFoodstuff = false,
    )
}

/**
 * With both barcode flags set, the system barcode shows in the type row and the user barcode shows
 * in its own row below.
 */
@Preview(
    name = "Has multiple barcodes (user+system)",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun MultipleBarcodesBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = false,
        hasSystemBarcode = true,
        hasUserBarcode = true,
        isUserFoodstuff = false,
    )
}

@Preview(
    name = "Has user barcode",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun UserBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = false,
        hasSystemBarcode = false,
        hasUserBarcode = true,
        isUserFoodstuff = false,
    )
}

@Preview(
    name = "IsUserFoodstuff",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun UserFoodstuffPreview() {
    FoodstuffExtraInfo(
        isGeneric = false,
        hasSystemBarcode = false,
        hasUserBarcode = false,
        isUserFoodstuff = true,
    )
}

/**
 * This is the only preview that turns on the disconnect button. It passes no callback, so the
 * button uses the no-op fallback.
 */
@Preview(
    name = "IsUserFoodstuff - null info",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun UserFoodstuffWithBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = false,
        hasSystemBarcode = false,
        hasUserBarcode = true,
        isUserFoodstuff = true,
        showDisconnectBarcodeButton = true
    )
}


/**
 * A generic foodstuff with a user barcode shows the generic label and icon, because isGeneric
 * wins, plus the user barcode row.
 */
@Preview(
    name = "Generic foodstuff with barcode",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.PIXEL_4A
)
@Composable
private fun GenericUserBarcodePreview() {
    FoodstuffExtraInfo(
        isGeneric = true,
        hasSystemBarcode = false,
        hasUserBarcode = true,
        isUserFoodstuff = false,
    )
}
