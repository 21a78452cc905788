/*
 * Renders one titled, centered group of challenge step cards. The title is upper-cased in the
 * current locale, and an optional extra line can sit under it. Each step is preceded by a large
 * spacer, and an extra-large spacer closes the group. The handler given to a card ignores the step
 * it receives and reports the step's own challengeStep to the caller, while cards without a story
 * get a null handler instead.
 */
package se.ixdazo.viktklubb.features.challenges.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepUIModel

@Composable
fun StepsGroup(
    name: String,
    extraText: String? = null,
    steps: List<ChallengeStepUIModel>,
    onStepTapped: (ChallengeStep) -> Unit,
) = Column(
    Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        name.toUpperCaseCurrentLocale(),
        modifier = Modifier.fillMaxWidth(),
        color = Colors.textSecondary(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text14SemiBold()
    )
    // A null extraText draws nothing here, so the first step's spacer follows the title directly.
    extraText?.let {
        Text(
            it,
            modifier = Modifier.padding(top = Spacing.small),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Medium()
        )
    }
    // An empty list still draws the title, any extra text and the closing spacer.
    steps.forEach { step ->
        LargeSpacingBox()
        // Only steps with a story react to taps
        ChallengeStepCard(
            step,
            if (step.hasStory) ({ _: ChallengeStep -> onStepTapped(step.challengeStep) }) else null
        )
    }
    XLSpacingBox()
}
