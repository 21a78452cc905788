/*
 * Shows the final weight-goal celebration screen as Compose content hosted in a fragment. The
 * fragment reads the achievement, the optional next achievement and the event origin from the
 * arguments that getInstance writes. It passes the first two to FinalAchievementViewModel in
 * onCreate and tracks a page view on each resume. FinalAchievementContent plays a Lottie animation
 * and, on a timed sequence, reveals the congratulation text, the share button and the primary
 * button while shrinking the animation area. The primary button hands the achievement to the flow
 * view model, and the share button opens ShareProgressPreviewActivity.
 */
package se.ixdazo.viktklubb.features.achievements.final_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.features.achievements.AchievementFlowScreenSizePreset
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml
import se.ixdazo.viktklubb.features.achievements.AchievementFlowGlobalPaddingSize

class FinalAchievementFragment : BaseComponentFragment() {

    /**
     * Koin's sharedViewModel resolves this from the hosting activity, so every screen in the flow
     * sees the same instance, while viewModel below belongs to this fragment alone.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: FinalAchievementViewModel by viewModel()

    /**
     * The achievement argument must be present, because the !! throws if it is missing. The next
     * achievement may be null, and that null chooses the button title. setInitialData runs here,
     * before onCreateView composes content and before onResume reads the lateinit achievement.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val achievement = requireArguments().getParcelable<WeightGoalAchievement>(
            "com.oblera.ship_achievement"
        )!!
        val nextAchievement = requireArguments().getParcelable<GoalAchievement>(
            "com.oblera.ship_next_achievement"
        )
        viewModel.setInitialData(
            achievement,
            nextAchievement
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FinalAchievementView()
            }
        }
    }

    /**
     * setupSpecialApiErrorObserver comes from the base fragment and is given this screen's view
     * model once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
    }

    /**
     * This runs on every resume, not only on first display, so coming back to the screen from the
     * share activity logs another page view. The origin argument must be present or the !! throws.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackPageView(requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!)
    }

    /**
     * The content composable is handed plain values and lambdas taken from the view models.
     * Because weightLostText and the other texts are Compose state, this block recomposes when
     * they change.
     */
    @Composable
    private fun FinalAchievementView() = TransparentViewRoot {
        FinalAchievementContent(
            goalValueText = viewModel.weightLostText,
            bodyTextHtml = viewModel.bodyTextHtml,
            actionButtonTitle = viewModel.actionButtonTitle,
            preset = AchievementFlowScreenSizePreset(),
            onActionButtonClicked = { sharedViewModel.onAchievementReviewed(viewModel.achievement) },
            onShareProgressClicked = {
                ShareProgressPreviewActivity.start(
                    requireActivity(),
                    viewModel.achievement,
                    sharedViewModel.totalWeightLostDuringProgram,
                    EventOrigin.button("Share @ Final goal")
                )
            }
        )
    }

    companion object {
        /**
         * The three bundle keys must match the ones read in onCreate and onResume. A null
         * nextAchievement is stored as null and read back as null.
         */
        fun getInstance(
            achievement: WeightGoalAchievement,
            nextAchievement: GoalAchievement?,
            origin: EventOrigin
        ): FinalAchievementFragment {
            return FinalAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.oblera.ship_achievement", achievement)
                    putParcelable("com.oblera.ship_next_achievement", nextAchievement)
                    putParcelable("com.oblera.ship_event_origin", origin)
                }
            }
        }
    }
}

/**
 * The Lottie view keeps this fixed size no matter how tall its centred section box is.
 */
private const val ANIMATION_WIDTH = 360

private const val ANIMATION_HEIGHT = 344

@Composable
private fun ShareButtonTopSpacingBox(preset: ScreenSizePreset) {
    // Only SMALL gets the small gap; every other preset, including LARGE, gets the large one.
    when (preset) {
        ScreenSizePreset.SMALL -> Spacer(modifier = Modifier.height(Spacing.small))
        else -> Spacer(modifier = Modifier.height(Spacing.large))
    }
}

/**
 * This is a 300 ms linear tween, the same length as the 300 ms wait before animationFinished in
 * the reveal sequence.
 */
@Composable
private fun ExtraContentAnimationSpec(): FiniteAnimationSpec<IntSize> =
    tween(durationMillis = 300, easing = LinearEasing)

/**
 * The two initial flags only set the starting reveal state, and the previews use them to begin
 * already revealed. The launched effect below still runs and sets both flags to true again.
 */
@Composable
private fun FinalAchievementContent(
    goalValueText: String,
    bodyTextHtml: String,
    actionButtonTitle: String,
    initialShowExtraContent: Boolean = false,
    initialAnimateExtraContent: Boolean = false,
    preset: ScreenSizePreset = ScreenSizePreset.LARGE,
    onActionButtonClicked: () -> Unit = {},
    onShareProgressClicked: () -> Unit = {},
) {
    val globalPadding = AchievementFlowGlobalPaddingSize(preset)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = globalPadding,
                end = globalPadding,
                bottom = Spacing.large,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        var showExtraContent by remember { mutableStateOf(initialShowExtraContent) }
        var animateExtraContent by remember { mutableStateOf(initialAnimateExtraContent) }
        var animationFinished by remember { mutableStateOf(false) }

        // Staged reveal: show the extra content, then shrink the animation, then allow scrolling
        LaunchedEffect(0) {
            delay(2_895)
            showExtraContent = true
            delay(5)
            animateExtraContent = true
            delay(300)
            animationFinished = true
        }

        val contentModifier =
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .run {
                    // Non-LARGE presets become scrollable only after animationFinished; LARGE
                    // never scrolls. rememberScrollState is first called when this branch turns
                    // true, so scrolling starts at the top.
                    if (preset != ScreenSizePreset.LARGE && animationFinished) {
                        val scrollState = rememberScrollState()
                        // The fading edge reads the same scroll state, so the fade follows the
                        // scroll position over an 80 dp band.
                        this.verticalScroll(scrollState).verticalFadingEdge(scrollState, length = 80.dp)
                    } else {
                        this
                    }
                }

        Column(
            modifier = contentModifier,
        ) {
            // Both nested columns animate their size with the same 300 ms spec. The 120 dp shrink
            // of the animation section and the arrival of the extra content therefore slide
            // instead of jumping.
            Column(
                modifier = Modifier.fillMaxSize().animateContentSize(animationSpec = ExtraContentAnimationSpec())
            ) {
                AnimationSection(animateExtraContent)
                Column(
                    modifier = Modifier.fillMaxSize().animateContentSize(animationSpec = ExtraContentAnimationSpec())
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = goalValueText,
                        textAlign = TextAlign.Center,
                        style = ThemeTextStyle.Title40(),
                    )
                    // Crossfade fades the extra content in when showExtraContent turns true; while
                    // it is false nothing is drawn below the goal value.
                    Crossfade(
                        targetState = showExtraContent,
                    ) { show ->
                        if (show) {
                            ExtraContent(bodyTextHtml, onShareProgressClicked, preset)
                        }
                    }
                }
            }
        }

        // The box is fixed to the button height, so the space is reserved before the button fades
        // in and the content above does not move when it appears.
        Box(
            modifier = Modifier.height(height = dimensionResource(id = R.dimen.primary_button_height)),
            contentAlignment = Alignment.TopStart,
        ) {
            Crossfade(
                targetState = showExtraContent,
            ) { show ->
                if (show) {
                    PrimaryButton(
                        title = actionButtonTitle,
                        onClick = onActionButtonClicked,
                    )
                }
            }
        }
    }
}

@Composable
private fun AnimationSection(animateExtraContent: Boolean) {
    // The composition loads asynchronously. With iterations = 1, progress runs through the
    // animation once and then stays on the last frame.
    val animationComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.weight_goal_animation)
    )
    val progress by animateLottieCompositionAsState(
        composition = animationComposition,
        iterations = 1,
    )
    // The section is 304 dp tall before the reveal and 184 dp after it. The 120 dp difference is
    // animated by the parent's animateContentSize.
    val animationSectionHeight = if (animateExtraContent) 184 else 304
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(animationSectionHeight.dp),
        contentAlignment = Alignment.Center,
    ) {
        LottieAnimation(
            modifier = Modifier
                .width(ANIMATION_WIDTH.dp)
                .height(ANIMATION_HEIGHT.dp),
            composition = animationComposition,
            progress = progress,
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
private fun ExtraContent(
    bodyTextHtml: String,
    onShareProgressClicked: () -> Unit,
    preset: ScreenSizePreset
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On LARGE, the weighted spacers above and below split the leftover height equally, which
        // centres the block. Other presets use fixed XXL gaps.
        if (preset == ScreenSizePreset.LARGE) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            XXLSpacingBox()
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_final_goal_reached_content_title),
            style = ThemeTextStyle.Title25(),
        )
        LargeSpacingBox()
        // The view model's body text is HTML, and converting it to an annotated string lets the
        // bold target weight render as bold.
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            text = bodyTextHtml.annotatedStringFromHtml(),
            style = ThemeTextStyle.Text16Regular(),
        )
        XLSpacingBox()
        // This preset gap comes after the XL gap, so the share button gets XL plus small spacing
        // above it on SMALL, and XL plus large elsewhere.
        ShareButtonTopSpacingBox(preset)
        LabeledButton(
            label = stringResource(id = R.string.label_button_share_progress),
            buttonTitle = stringResource(id = R.string.button_title_share_or_download),
            iconResId = R.drawable.ic_share_24dp,
            onClick = onShareProgressClicked,
        )
        if (preset == ScreenSizePreset.LARGE) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            XXLSpacingBox()
        }
    }
}

/**
 * This preview starts unrevealed with the LARGE preset. The full variants below start revealed,
 * and the last one uses SMALL, which takes the scrolling path.
 */
@Preview
@Composable
private fun FinalGoalAchievementPreview() =
    TransparentViewRoot {
        FinalAchievementContent(
            goalValueText = stringResource(id = R.string.demo_your_end_goal),
            bodyTextHtml = BODY_TEXT_PREVIEW,
            actionButtonTitle = stringResource(id = R.string.button_title_finish_achievement),
        )
    }

@Preview
@Composable
private fun FinalGoalAchievementPreviewFull() =
    TransparentViewRoot {
        FinalAchievementContent(
            goalValueText = stringResource(id = R.string.demo_your_end_goal),
            bodyTextHtml = BODY_TEXT_PREVIEW,
            actionButtonTitle = stringResource(id = R.string.button_title_finish_achievement),
            initialAnimateExtraContent = true,
            initialShowExtraContent = true,
        )
    }

@Preview
@Composable
private fun FinalGoalAchievementPreviewFullSmallScreen() =
    TransparentViewRoot {
        FinalAchievementContent(
            goalValueText = stringResource(id = R.string.demo_your_end_goal),
            bodyTextHtml = BODY_TEXT_PREVIEW,
            actionButtonTitle = stringResource(id = R.string.button_title_finish_achievement),
            initialAnimateExtraContent = true,
            initialShowExtraContent = true,
            preset = ScreenSizePreset.SMALL,
        )
    }

private const val BODY_TEXT_PREVIEW =
    "Vi på Exempelappen vill gratulera dig för att du nått din målvikt på 60 kg! Det finns ingen du ska tacka mer än dig själv, vilket fantastiskt jobb du har gjort. \n\nTa en stund och fundera på allt du har lärt dig om dig själv och känn efter hur du mår nu. Vilka positivia effekter har din resa gett dig? Beröm och belöna dig själv, det är du verkligen värd."
