/*
 * Shows one step of a menu settings flow: a scrollable list of checkbox cards over a save button
 * pinned below it. Each card reads its checked state from a mutable state flow on the state holder
 * and writes taps straight back to that flow. Collecting the flows makes the screen recompose on
 * every change. The button title comes from the holder, and tapping it only calls onSaveClicked. A
 * page view for step3 is reported once when the step first enters composition.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CardCheckbox
import se.ixdazo.viktklubb.core.compose.components.bottomFadingEdge
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder

@Composable
fun WellobeMenuChallengesStep(
    stateHolder: ChallengesStateHolder,
    onSaveClicked: () -> Unit,
    onPageView: (step: MenuSettingsStep) -> Unit = {},
) {
    // The key is a constant, so the effect starts once when the step enters composition and is not
    // restarted by recompositions.
    LaunchedEffect(0) {
        onPageView(MenuSettingsStep.step3)
    }

    // The outer column stacks the scrolling area above the button box.
    Column {
        val scrollState = rememberScrollState()

        // weight(1f) lets the list take only the height left after the button is measured, so the
        // button stays visible however long the list grows. Padding is applied before
        // verticalScroll, so it stays fixed around the scrolling content. The fading edge reads
        // the same scrollState as the scroll.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(Spacing.large)
                    .verticalScroll(scrollState)
                    .bottomFadingEdge(scrollState),
        ) {
            Text(
                text = stringResource(R.string.label_menu_challenge_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title25(),
            )

            LargeSpacingBox()

            // collectAsState subscribes to the flow. Assigning value in onCheckedChange therefore
            // recomposes this card with the new checked state.
            CardCheckbox(
                title = stringResource(R.string.label_menu_challenge_uneducated),
                checked = stateHolder.challengeUneducatedCheckedMSF.collectAsState().value,
                onCheckedChange = { stateHolder.challengeUneducatedCheckedMSF.value = it },
                modifier = Modifier.fillMaxWidth(),
            )

            LargeSpacingBox()

            // The value is read once into a local so the same snapshot drives both the description
            // and the checked flag.
            val socialSupportChecked = stateHolder.noSocialSupportCheckedMSF.collectAsState().value

            CardCheckbox(
                title = stringResource(R.string.label_menu_challenge_no_social_support),
                description =
                    if (socialSupportChecked) {
                        stringResource(R.string.label_menu_challenge_no_social_support_description)
                    } else {
                        null
                    },
                checked = socialSupportChecked,
                onCheckedChange = { stateHolder.noSocialSupportCheckedMSF.value = it },
                modifier = Modifier.fillMaxWidth(),
            )

            LargeSpacingBox()

            CardCheckbox(
                title = stringResource(R.string.label_menu_challenge_no_time),
                checked = stateHolder.noTimeCheckedMSF.collectAsState().value,
                onCheckedChange = { stateHolder.noTimeCheckedMSF.value = it },
                modifier = Modifier.fillMaxWidth(),
            )

            LargeSpacingBox()

            CardCheckbox(
                title = stringResource(R.string.label_menu_challenge_no_motivation),
                checked = stateHolder.noMotivationCheckedMSF.collectAsState().value,
                onCheckedChange = { stateHolder.noMotivationCheckedMSF.value = it },
                modifier = Modifier.fillMaxWidth(),
            )

            LargeSpacingBox()

            CardCheckbox(
                title = stringResource(R.string.label_menu_challenge_none),
                checked = stateHolder.noneCheckedMSF.collectAsState().value,
                onCheckedChange = { stateHolder.noneCheckedMSF.value = it },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Box(modifier = Modifier.padding(Spacing.large)) {
            // The title is collected from the holder's flow, so the label updates whenever the
            // holder emits a new string.
            PrimaryButton(
                title = stateHolder.challengesButtonTitleSF.collectAsState().value,
                onClick = onSaveClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun MenuChallengesPreview() {
    // onPageView keeps its empty default here, so the preview reports no page view.
    WellobeMenuChallengesStep(
        stateHolder = ChallengesStateHolder.PreviewStateHolder,
        onSaveClicked = {},
    )
}

@Composable
private fun MenuChallengesSmallPreview() {
    // This preview is built exactly like the one above, with the same preview state holder and
    // no-op callbacks.
    WellobeMenuChallengesStep(
        stateHolder = ChallengesStateHolder.PreviewStateHolder,
        onSaveClicked = {},
    )
}
