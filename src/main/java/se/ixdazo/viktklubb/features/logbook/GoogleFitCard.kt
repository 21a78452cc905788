/*
 * Lays out the Google Fit invitation card from a GoogleFitCardModel, which supplies the body text
 * and the three callbacks; the card itself holds no state. A top row puts the logo on the left and
 * the dismiss button on the right, and the body text follows. A bottom row puts the connect button
 * on the left and the learn-more link on the right.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Invites the user to connect Google Fit from the logbook's activity section. It can be dismissed
 * for good, and "learn more" explains what is synced.
 */
@Composable
fun GoogleFitCard(
    model: GoogleFitCardModel,
    modifier: Modifier = Modifier
) {
    // Uses the same rounded corners and light container colour as the logbook's meal card.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundLightSolid()),
    ) {
        Column(modifier = Modifier.padding(Spacing.large)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_google_fit_wide),
                    contentDescription = stringResource(R.string.label_google_fit)
                )
                // The weighted spacer takes all the leftover width, which pushes the dismiss
                // button to the far end whatever the logo's width.
                Spacer(modifier = Modifier.weight(1f))
                // Dismissing only calls the model's callback; whether the card goes away is up to
                // whoever builds the model.
                IconButton(onClick = model.onDismissClicked) {
                    googleFitDismissIcon()
                }
            }
            LargeSpacingBox()
            Text(text = model.bodyText, style = ThemeTextStyle.Text14Medium())
            LargeSpacingBox()
            Row(verticalAlignment = Alignment.CenterVertically) {
                SecondaryButton(
                    title = stringResource(R.string.generic_connect),
                    onClick = model.onConnectClicked
                )
                // The same weighted spacer keeps connect on the left and learn more on the right.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(
                    title = stringResource(R.string.label_about_google_fit_title),
                    onClick = model.onLearnMoreClicked
                )
            }
        }
    }
}
