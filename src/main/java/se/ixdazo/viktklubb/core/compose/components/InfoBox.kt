/*
 * Renders a rounded, coloured message banner from an InfoBoxData value. The data's type picks the
 * background colour. An optional icon sits at the left, then the message as plain or HTML-parsed
 * text, then a close button when the data is dismissible. InfoBox keeps no state: a close click
 * only calls onDismissClicked, so the caller decides whether the banner goes away. Private
 * previews show several mixes of type, dismissal and HTML inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAlertBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxAlertContent
import se.ixdazo.viktklubb.core.compose.theme.infoBoxDefaultBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxInfoBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxInfoContent
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml

@Composable
fun InfoBox(
  data: InfoBoxData,
  modifier: Modifier = Modifier,
  onDismissClicked: () -> Unit = {},
) {
  // The when is used as an expression, so it must stay exhaustive, and each new InfoBoxType needs
  // its own background branch here.
  val background =
    when (data.type) {
      InfoBoxType.ALERT -> Colors.infoBoxAlertBackground()
      InfoBoxType.INFO -> Colors.infoBoxInfoBackground()
      InfoBoxType.DEFAULT -> Colors.infoBoxDefaultBackground()
    }
  // Sizes are reduced by 6 % from their nominal value
  val cornerRadius = RoundedCornerShape((8 - 8 * 0.06).dp)
  // Clip comes before background so the fill is painted inside the rounded shape; the other order
  // would paint square corners. With the 6 % cut, the radius is 8 - 0.48 = 7.52 dp.
  Box(
    modifier = modifier.clip(cornerRadius).background(background),
    contentAlignment = Alignment.TopStart,
  ) {
    Row(
      modifier =
        Modifier.padding(
          start = Spacing.large,
          top = Spacing.small,
          end = Spacing.large,
          bottom = Spacing.small,
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Copying the property to a local lets the null check smart-cast it to a non-null resource
      // id for painterResource.
      val iconResId = data.iconResId
      if (iconResId != null) {
        // The icon gets the alert content tint for every type, while the message and close icon
        // below use the info content colour.
        Icon(
          painter = painterResource(iconResId),
          contentDescription = "info box icon",
          modifier = Modifier.size(Dimens.size24),
          tint = Colors.infoBoxAlertContent(),
        )
        // The spacer sits inside the null check, so a banner without an icon starts its text right
        // at the start padding.
        SmallSpacingBox()
      }

      // Within this inner row, the text and close button align to the top, so a wrapped multi-line
      // message keeps the button beside its first line.
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // When isTextHtml is set, the markup is turned into an annotated string. Otherwise any
        // tags in the message show up as literal characters.
        if (data.isTextHtml) {
          // weight(1f) gives the text all width the close button leaves free, so long messages
          // wrap instead of pushing the button out.
          Text(
            text = data.message.annotatedStringFromHtml(),
            modifier = Modifier.weight(1f),
            color = Colors.infoBoxInfoContent(),
            style = ThemeTextStyle.Text14Medium(),
          )
        } else {
          Text(
            text = data.message,
            modifier = Modifier.weight(1f),
            color = Colors.infoBoxInfoContent(),
            style = ThemeTextStyle.Text14Medium(),
          )
        }

        // Both the button and its spacer show only when dismissible is true. The default
        // onDismissClicked does nothing, so dismissal needs a caller-supplied handler.
        if (data.dismissible) {
          SmallSpacingBox()
          // The button is cut by the same 6 %: 24 - 1.44 = 22.56 dp. Its Close icon is still sized
          // with Dimens.size24.
          IconButton(
            onClick = onDismissClicked,
            modifier = Modifier.size((24 - 0.06 * 24).dp),
            content = {
              Icon(
                imageVector = Icons.Default.Close,
                tint = Colors.infoBoxInfoContent(),
                modifier = Modifier.size(Dimens.size24),
                contentDescription = "close",
              )
            },
          )
        }
      }
    }
  }
}

/**
 * Each preview uses the same id and drawable. They vary only type, dismissible and, for the last
 * two, isTextHtml.
 */
@Preview(group = "InfoBox")
@Composable
private fun WarningBoxPreview() {
  ShipTheme(
    content = {
      InfoBox(
        data =
          InfoBoxData(
            id = "preview",
            dismissible = false,
            type = InfoBoxType.DEFAULT,
            iconResId = R.drawable.ic_info_box_warning,
            message = "Lorem Ipsum Dolor Sit Amet",
          ),
      )
    },
  )
}

@Preview(group = "InfoBox")
@Composable
private fun WarningBoxIconifiedPreview() {
  ShipTheme(
    content = {
      InfoBox(
        data =
          InfoBoxData(
            id = "preview",
            dismissible = false,
            type = InfoBoxType.ALERT,
            iconResId = R.drawable.ic_info_box_warning,
            message = "Lorem Ipsum Dolor Sit Amet, consectetur adipiscing elit.",
          ),
      )
    },
  )
}

@Preview(group = "InfoBox")
@Composable
private fun InfoBoxDismissiblePreview() {
  ShipTheme(
    content = {
      InfoBox(
        data =
          InfoBoxData(
            id = "preview",
            type = InfoBoxType.INFO,
            iconResId = R.drawable.ic_info_box_warning,
            dismissible = true,
            message = "Lorem Ipsum Dolor Sit Amet",
          ),
      )
    },
  )
}

/**
 * The tagged message here shows the HTML path with the INFO background. The next preview shows the
 * same text on DEFAULT.
 */
@Preview(group = "InfoBox")
@Composable
private fun InfoBoxHtmlPreview() {
  ShipTheme(
    content = {
      InfoBox(
        data =
          InfoBoxData(
            id = "preview",
            type = InfoBoxType.INFO,
            iconResId = R.drawable.ic_info_box_warning,
            dismissible = true,
            message = "Lorem <b>Ipsum</b> Dolor <i>Sit Amet</i>",
            isTextHtml = true,
          ),
      )
    },
  )
}

@Preview(group = "InfoBox")
@Composable
private fun InfoBoxDefaultHtmlPreview() {
  ShipTheme(
    content = {
      InfoBox(
        data =
          InfoBoxData(
            id = "preview",
            type = InfoBoxType.DEFAULT,
            iconResId = R.drawable.ic_info_box_warning,
            dismissible = true,
            message = "Lorem <b>Ipsum</b> Dolor <i>Sit Amet</i>",
            isTextHtml = true,
          ),
      )
    },
  )
}
