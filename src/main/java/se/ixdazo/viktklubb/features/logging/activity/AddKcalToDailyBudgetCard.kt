/*
 * Renders a bordered card that lets the user choose whether extra activity calories are added to
 * their daily calorie budget. The card is stateless: the caller supplies the checked state and
 * receives changes through the callback. Below the checkbox, a divider and the caller's message
 * appear, followed by a button that opens an explanatory article. A preview composable shows the
 * card in the app theme using sample text.
 */
package se.ixdazo.viktklubb.features.logging.activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledCheckbox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.UppercaseTextButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.appsDividerMedium
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity

/**
 * Holds no state of its own, so the checkbox only changes when the caller recomposes it with a new
 * checked value; a null onCheckedChange is passed unchanged to LabeledCheckbox.
 */
@Composable
internal fun AddKcalToDailyBudgetCard(
    message: String,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val cardShape = RoundedCornerShape(Dimens.cornerRadius20)
    val borderStroke = BorderStroke(
        width = 1.dp,
        color = Colors.appsDividerMedium(),
    )
    val cardColors = CardDefaults.cardColors(
        containerColor = Colors.backgroundLightSolid(),
    )

    // The context is read here during composition because the button's onClick lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // The caller's modifier applies only to the Card; the children inside build fresh Modifier
    // chains.
    Card(
        modifier = modifier,
        shape = cardShape,
        colors = cardColors,
        border = borderStroke,
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = Spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LabeledCheckbox(
                title = stringResource(R.string.label_add_to_daily_kcal_budget),
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(
                        top = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.small,
                    )
                    .fillMaxWidth(),
            )
            SubtleDivider()
            // The message is shown exactly as given, so the caller formats the calorie figure and
            // wording, as the preview does with 376 kcal.
            Text(
                text = message,
                modifier = Modifier
                    .padding(
                        start = Spacing.large,
                        top = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.small,
                    ),
                style = ThemeTextStyle.Text16Regular(),
            )
            // Opening the article neither reads nor changes the checkbox state.
            UppercaseTextButton(
                title = stringResource(R.string.label_extra_kcal_recommendations),
                onClick = {
                    ArticleActivity.start(
                        context,
                        articleUrl = "https://diet.example/article/lAm5zG/can-i-eat-training-calories",
                    )
                },
            )
        }
    }
}

/**
 * Uses the default arguments, so the preview shows the checkbox unchecked with a null callback.
 */
@Preview
@Composable
private fun AddKcalToDailyBudgetCardPreview() {
    ShipTheme {
        AddKcalToDailyBudgetCard(
            message = "376 kcal will be added today, evenly distributed between your remaining meals.",
        )
    }
}
