/*
 * Draws a full-width clickable row with a tinted icon on a rounded square tile, followed by a
 * title. The caller supplies the title, the drawable and the click action. Colors and text style
 * come from the theme helpers, so the row follows ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.buttonIllustratedIllustrationBackground
import se.ixdazo.viktklubb.core.compose.theme.buttonIllustratedIllustrationContents
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun IllustratedButton(
  title: String,
  @DrawableRes illustrationResId: Int,
  onClicked: () -> Unit = {},
  modifier: Modifier = Modifier
) {
  // Sizes are scaled down by 6%
  val iconModifier = Modifier.size((24 - 0.06 * 24).dp)
  // Padding is applied before clickable, so the click and ripple area sits inside the large
  // spacing instead of covering it.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(Spacing.large)
      .clickable {
        // The default onClicked is an empty lambda, so a button built without a handler still
        // shows press feedback but does nothing.
        onClicked()
      },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The same 6% reduction gives 48 × 0.94 = 45.12dp for the tile and 15.04dp for the corner
    // radius, and 22.56dp for the icon inside it.
    Box(
      modifier = Modifier
        .clip(RoundedCornerShape((16 - 16 * 0.06).dp))
        .size((48 - 48 * 0.06).dp)
        .background(Colors.buttonIllustratedIllustrationBackground()),
      contentAlignment = Alignment.Center
    ) {
      // The description is derived from the title, for example "Lägg till vikt illustration", and
      // the tint recolors the drawable whatever its own colors.
      Icon(
        painter = painterResource(illustrationResId),
        contentDescription = "$title illustration",
        modifier = iconModifier,
        tint = Colors.buttonIllustratedIllustrationContents()
      )
    }
    SmallSpacingBox()
    // fillMaxWidth here takes whatever width the row has left after the tile and spacer.
    Text(
      modifier = Modifier.fillMaxWidth(),
      text = title,
      style = ThemeTextStyle.Title16()
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun IllustratedButtonPreview() {
  ShipTheme {
    // The preview uses a platform drawable, so it renders without any app resources.
    IllustratedButton(
      title = "Lägg till vikt",
      illustrationResId = android.R.drawable.ic_input_add
    )
  }
}
