/*
 * Renders a tag-style button whose look switches between an outlined, transparent state and a
 * filled selected state, with an optional leading icon and an upper-cased one-line title. The
 * public TagButton passes its arguments to a private Button and crossfades whenever the selected
 * flag changes. Button maps the flags onto Material button colors and a border. Four previews show
 * the plain, icon, selected and disabled cases.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.util.Locale

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.tagClickableBackgroundSelected
import se.ixdazo.viktklubb.core.compose.theme.tagClickableBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.tagClickableContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.tagClickableContentsDisabled
import se.ixdazo.viktklubb.core.compose.theme.transparent

@Composable
fun TagButton(
  title: String,
  enabled: Boolean = true,
  selected: Boolean = false,
  onClick: () -> Unit,
  @DrawableRes
  iconResId: Int? = null,
  iconContentDescription: String? = "Button icon",
  modifier: Modifier = Modifier,
) {
  // Crossfade keys on selected, so a change briefly draws both the old and the new button over
  // each other; the lambda parameter shadows the outer flag so each layer is built with its own
  // value.
  Crossfade(
    selected,
  ) { selected ->
    Button(
      title = title,
      enabled = enabled,
      selected = selected,
      onClick = onClick,
      iconResId = iconResId,
      iconContentDescription = iconContentDescription,
      modifier = modifier,
    )
  }
}

/**
 * Holds the styling: selected only chooses the background and border, while enabled only chooses
 * the disabled colors below.
 */
@Composable
private fun Button(
  title: String,
  enabled: Boolean = true,
  selected: Boolean = false,
  onClick: () -> Unit,
  @DrawableRes iconResId: Int? = null,
  iconContentDescription: String? = "Button icon",
  modifier: Modifier = Modifier,
) {
  val backgroundColor = if (selected) Colors.tagClickableBackgroundSelected() else Colors.transparent()
  // The border exists only when unselected and does not depend on enabled, so a disabled,
  // unselected button still shows its outline.
  val border = if (!selected) {
    BorderStroke(
      dimensionResource(R.dimen.secondary_button_stroke_width),
      Colors.tagClickableBorderDefault(),
    )
  } else {
    null
  }
  // Horizontal padding is 12dp reduced by 6 %
  val horizontalPadding = (12.0 - 0.06 * 12.0).dp
  // Both elevations are zero, so pressing the button does not raise a shadow. Only start and end
  // padding are set, so top and bottom padding stay at zero.
  androidx.compose.material.Button(
    onClick = onClick,
    modifier = modifier.height(dimensionResource(R.dimen.secondary_button_height)),
    enabled = enabled,
    elevation = ButtonDefaults.elevation(
      defaultElevation = 0.dp,
      pressedElevation = 0.dp,
    ),
    shape = RoundedCornerShape(Dimens.cornerRadius10),
    border = border,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = backgroundColor,
      contentColor = Colors.tagClickableContentsDefault(),
      disabledBackgroundColor = Colors.transparent(),
      disabledContentColor = Colors.tagClickableContentsDisabled(),
    ),
    contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding),
  ) {
    // The 18dp icon and its spacer come first only when a drawable id is given; otherwise the
    // title starts right at the padding.
    if (iconResId != null) {
      Icon(
        painter = painterResource(iconResId),
        contentDescription = iconContentDescription,
        modifier = Modifier.size(18.dp),
      )
      Spacer(Modifier.size(Spacing.small))
    }
    // The title is upper-cased with the device locale, so the result can differ by language, and
    // long titles are cut to one line with an ellipsis.
    Text(
      text = title.uppercase(Locale.getDefault()),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = ThemeTextStyle.SecondaryOutlineButton(),
    )
  }
}

@Preview
@Composable
private fun ButtonPreview() {
  ShipTheme {
    TagButton(
      title = "Basic",
      onClick = {},
    )
  }
}

@Preview
@Composable
private fun IconButtonPreview() {
  ShipTheme {
    TagButton(
      title = "With icon",
      iconResId = R.drawable.ic_chevron_right,
      onClick = {},
    )
  }
}

@Preview
@Composable
private fun ButtonSelectedPreview() {
  ShipTheme {
    TagButton(
      title = "Selected",
      selected = true,
      onClick = {},
    )
  }
}

/**
 * The disabled preview is also unselected, so it shows the outline with the disabled content color
 * over a transparent background.
 */
@Preview
@Composable
private fun ButtonDisabledPreview() {
  ShipTheme {
    TagButton(
      title = "Disabled",
      enabled = false,
      onClick = {},
    )
  }
}
