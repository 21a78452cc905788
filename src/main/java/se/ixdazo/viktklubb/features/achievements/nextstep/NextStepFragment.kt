/*
 * Renders a Compose screen with a one-shot Lottie animation, a heading, two paragraphs with a
 * subtitle, and two stacked buttons, hosted inside a fragment. The fragment builds a ComposeView
 * and passes two callbacks to the stateless WhatNowContent. Those callbacks forward button taps to
 * a view model shared with the hosting activity. The screen size preset chooses how the text
 * column is spaced, and the previews render both branches with no-op callbacks.
 */
package se.ixdazo.viktklubb.features.achievements.nextstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.achievements.AchievementFlowScreenSizePreset
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.features.achievements.AchievementFlowGlobalPaddingSize

class NextStepFragment : BaseFragment() {

    companion object {
        /**
         * The getter runs on every access, so each read of instance creates a new, separate
         * fragment rather than returning a cached one.
         */
        val instance: NextStepFragment get() = NextStepFragment()
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the plan-selection calls made
     * here reach the same view model instance that other fragments of that activity use.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()

    /**
     * requireContext throws if the fragment is not attached, so the view can only be built during
     * the normal attached lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply { setContent { WhatNowView() } }

    @Composable
    private fun WhatNowView() {
        TransparentViewRoot {
            // The lambdas read sharedViewModel only when a button is tapped, so the view model is
            // resolved lazily on the first click.
            WhatNowContent(
                onKeepWeightSelected = { sharedViewModel.onKeepWeightPlanSelected() },
                onLoseWeightSelected = { sharedViewModel.onLoseWeightPlanSelected() },
                screenSizePreset = AchievementFlowScreenSizePreset(),
            )
        }
    }
}

/**
 * Holds no state of its own: callbacks and preset come from the caller, and the defaults (no-op
 * lambdas, LARGE) let previews call it with no arguments.
 */
@Composable
fun WhatNowContent(
    onKeepWeightSelected: () -> Unit = {},
    onLoseWeightSelected: () -> Unit = {},
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
    val scroll = rememberScrollState()
    val padding = AchievementFlowGlobalPaddingSize(screenSizePreset = screenSizePreset)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column all height left after ButtonsSection is measured,
        // so the buttons stay fixed at the bottom while the text scrolls above them under an 80 dp
        // fading edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scroll)
                .verticalFadingEdge(state = scroll, length = 80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the LARGE preset adds weighted spacers before the animation and after the last
            // text; any other preset skips the top spacer and ends with a fixed XXL gap instead.
            if (screenSizePreset == ScreenSizePreset.LARGE) {
                Spacer(modifier = Modifier.weight(1f))
            }
            WeightGoalAnimationSection()
            XLSpacingBox()
            Text(
                text = stringResource(id = R.string.label_achievement_flow_plan_picker_header),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title25()
            )
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.label_program_completed_next_steps_description_01),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16Regular()
            )
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.label_program_completed_next_steps_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Title18()
            )
            TinySpacingBox()
            Text(
                text = stringResource(id = R.string.label_program_completed_next_steps_description_02),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16Regular()
            )
            if (screenSizePreset == ScreenSizePreset.LARGE) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                XXLSpacingBox()
            }
        }

        ButtonsSection(
            onKeepWeightSelected = onKeepWeightSelected,
            onLoseWeightSelected = onLoseWeightSelected
        )
    }
}

/**
 * Placed outside the scrolling column, so both buttons stay visible whatever the text length;
 * keep-weight is always above lose-weight, separated by a large gap.
 */
@Composable
private fun ButtonsSection(onKeepWeightSelected: () -> Unit, onLoseWeightSelected: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryButton(
            title = stringResource(id = R.string.button_title_achievement_flow_plan_picker_keep_weight),
            onClick = onKeepWeightSelected
        )
        LargeSpacingBox()
        PrimaryButton(
            title = stringResource(id = R.string.button_title_achievement_flow_plan_picker_lose_weight),
            onClick = onLoseWeightSelected
        )
    }
}

/**
 * The 6% shrink yields a box of 164 × 0.94 = 154.16 dp high by 235 × 0.94 = 220.9 dp wide.
 */
@Composable
private fun WeightGoalAnimationSection() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.what_now_animation))
    // With iterations = 1 the animation plays once, and progress keeps the value it had on the
    // final frame rather than looping.
    val progress by animateLottieCompositionAsState(composition, iterations = 1)

    // Animation size shrunk by 6%
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = Modifier
            .height((164 - 164 * 0.06).dp)
            .width((235 - 0.06 * 235).dp)
    )
}


/**
 * Uses every default, so this shows the LARGE layout with buttons that do nothing.
 */
@Composable
private fun WhatNowPreview() {
    TransparentViewRoot(
        content = {
            WhatNowContent()
        }
    )
}

/**
 * Passes SMALL so the non-LARGE branch, which has no top spacer and ends with an XXL gap, can be
 * checked.
 */
@Composable
private fun WhatNowSmallScreenPreview() {
    TransparentViewRoot(
        content = {
            WhatNowContent(screenSizePreset = ScreenSizePreset.SMALL)
        }
    )
}
