/*
 * Shows the screen for a reached percentage weight goal. The fragment reads the achievement, an
 * optional upcoming goal and a final-goal flag from its arguments and hands them once to
 * PercentageAchievementViewModel in onCreate. It then renders the view model's text state through
 * Compose. PercentageAchievementContent runs a timed sequence: it plays a Lottie animation at full
 * height, then shrinks it, fades in the body text and action button, and on non-LARGE presets
 * finally turns on scrolling. The button reports the achievement to the shared
 * AchievementFlowViewModel, and a page view is tracked each time the fragment resumes.
 */
package se.ixdazo.viktklubb.features.achievements.percentage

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
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.model.PartialGoals
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.achievements.AchievementFlowGlobalPaddingSize

/**
 * Build this fragment through getInstance. onCreate and onResume apply !! to the achievement and
 * origin parcelables, so a fragment created without those arguments throws.
 */
class PercentageAchievementFragment : BaseComponentFragment() {

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the enclosing achievement
     * flow receives the onAchievementReviewed call made from the button.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: PercentageAchievementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including after recreation, so the view model's texts are
        // rebuilt from the same arguments. The upcoming goal read here is null whenever
        // getInstance left it out.
        viewModel.setInitialData(
            requireArguments().getParcelable(ARG_ACHIEVEMENT)!!,
            requireArguments().getParcelable(ARG_UPCOMING_GOAL),
            requireArguments().getBoolean(ARG_FINAL_GOAL_ACHIEVED)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composed content reads the view model's mutableStateOf properties, so it recomposes
        // when setInitialData writes them.
        setContent {
            PercentageAchievementView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so coming back to this screen records another
        // page view. It relies on onCreate having already set the achievement through
        // setInitialData.
        viewModel.trackPageView(requireArguments().getParcelable(ARG_EVENT_ORIGIN)!!)
    }

    @Composable
    private fun PercentageAchievementView() {
        // Passes view model values as plain arguments and leaves initialShowExtraContent at false,
        // so the full timed reveal runs. The click lambda reads viewModel.achievement at click
        // time.
        TransparentViewRoot {
            PercentageAchievementContent(
                viewModel.goalValueText,
                viewModel.bodyText,
                viewModel.leftAlignedBody,
                viewModel.actionButtonTitle,
                screenSizePreset = AchievementFlowScreenSizePreset()
            ) { sharedViewModel.onAchievementReviewed(viewModel.achievement) }
        }
    }

    companion object {

        /**
         * These keys are shared between getInstance and the reads in onCreate and onResume, so
         * changing one side without the other breaks those reads.
         */
        private const val ARG_ACHIEVEMENT = "com.oblera.ship_achievement"
        private const val ARG_UPCOMING_GOAL = "com.oblera.ship_goal"
        private const val ARG_FINAL_GOAL_ACHIEVED = "com.oblera.ship_final_goal_achieved"
        private const val ARG_EVENT_ORIGIN = "com.oblera.ship_event_origin"

        fun getInstance(
            achievement: PercentageGoalAchievement,
            upcomingGoal: PartialGoals.Goal?,
            finalGoalAchieved: Boolean,
            origin: EventOrigin
        ): PercentageAchievementFragment {
            return PercentageAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACHIEVEMENT, achievement)
                    putBoolean(ARG_FINAL_GOAL_ACHIEVED, finalGoalAchieved)
                    putParcelable(ARG_EVENT_ORIGIN, origin)
                    // An upcoming goal already marked achieved is not stored. The view model then
                    // sees null, and the button title falls back to the final-goal text or the
                    // close text.
                    if (upcomingGoal != null && !upcomingGoal.achieved) {
                        putParcelable(ARG_UPCOMING_GOAL, upcomingGoal)
                    }
                }
            }
        }
    }
}

/**
 * Requested size in dp of the Lottie view. Compose height modifiers respect incoming constraints,
 * so inside AnimationSection's shorter box (310 or 190 dp) the height is limited to that box.
 */
private const val ANIMATION_WIDTH = 400
private const val ANIMATION_HEIGHT = 340

/**
 * Besides its parameters, the only state is three local flags driven by its own LaunchedEffect.
 * Passing initialShowExtraContent true starts with the body and button already shown, but the
 * effect still runs later to shrink the animation and enable scrolling.
 */
@Composable
internal fun PercentageAchievementContent(
    goalValueText: String,
    bodyText: String,
    leftAlignedBody: Boolean = false,
    actionButtonTitle: String,
    initialShowExtraContent: Boolean = false,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
    onActionButtonClicked: () -> Unit = {}
) {
    var showExtraContent by remember { mutableStateOf(initialShowExtraContent) }
    var showAnimation by remember { mutableStateOf(false) }
    var hasScrollFinishedAnimation by remember { mutableStateOf(false) }

    // Keyed on a constant, so the sequence runs once each time this enters composition and is not
    // restarted by recomposition. Timeline: the body and button fade in at 2895 ms, the animation
    // box starts shrinking at 2900 ms, and scrolling is allowed at 3200 ms.
    LaunchedEffect(0) {
        // Reveal the extra content once the intro animation has played, then expand it
        delay(2895)
        showExtraContent = true
        delay(5)
        showAnimation = true
        delay(300)
        // Set only after a 300 ms wait, which matches the duration in ExtraContentAnimationSpec.
        // This way the scroll and fading-edge modifiers are added once the size animation has had
        // time to finish.
        hasScrollFinishedAnimation = true
    }

    val horizontalPadding = AchievementFlowGlobalPaddingSize(screenSizePreset)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = horizontalPadding,
                top = 0.dp,
                end = horizontalPadding,
                bottom = Spacing.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes all the height left above the button box. Scrolling is added only on non-LARGE
        // presets and only after hasScrollFinishedAnimation, so on LARGE this column never
        // scrolls.
        Column(
            modifier =
                Modifier
                    .weight(1F)
                    .fillMaxWidth()
                    .then(
                        if (screenSizePreset != ScreenSizePreset.LARGE &&
                            hasScrollFinishedAnimation
                        ) {
                            // rememberScrollState is called inside a condition. The scroll
                            // position is created when this branch is first taken and is discarded
                            // if the branch leaves composition.
                            val scrollState = rememberScrollState()
                            Modifier
                                .verticalScroll(scrollState)
                                .verticalFadingEdge(scrollState, length = 80.dp)
                        } else {
                            Modifier
                        }
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // animateContentSize smooths this column's size change over 300 ms when
            // AnimationSection drops from 310 to 190 dp and the extra content appears below the
            // header.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .animateContentSize(ExtraContentAnimationSpec()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimationSection(showAnimation)
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .animateContentSize(ExtraContentAnimationSpec()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HeaderContent(goalValueText)
                    // While showExtra is false the crossfade draws nothing, so the body takes no
                    // space until the flag flips. It then fades in under the header.
                    Crossfade(targetState = showExtraContent) { showExtra ->
                        if (showExtra) {
                            ExtraContent(bodyText, leftAlignedBody, screenSizePreset)
                        }
                    }
                }
            }
        }

        // The box keeps the button's height even while the button is hidden. Because of this, the
        // weighted column above does not jump when the button fades in.
        Box(
            modifier = Modifier.height(dimensionResource(R.dimen.primary_button_height)),
            contentAlignment = Alignment.TopStart
        ) {
            Crossfade(targetState = showExtraContent) { showExtra ->
                if (showExtra) {
                    PrimaryButton(title = actionButtonTitle, onClick = onActionButtonClicked)
                }
            }
        }
    }
}

@Composable
private fun ExtraContentAnimationSpec(): FiniteAnimationSpec<IntSize> {
    // Shared by every animateContentSize in this file and matched by the 300 ms delay before
    // scrolling is enabled. Changing one without the other lets scrolling turn on before or well
    // after the resize ends.
    val duration = 300
    return tween(durationMillis = duration, easing = LinearEasing)
}

@Composable
private fun AnimationSection(animateExtraContent: Boolean) {
    // The composition loads asynchronously and is null until it is ready.
    // animateLottieCompositionAsState then plays it once from the start, and progress follows that
    // run.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.percentage_goal_animation))
    val progress by animateLottieCompositionAsState(composition)

    // The box is 310 dp before the reveal and 190 dp after it. The change is instant here, and the
    // parent columns' animateContentSize animates the resulting size change.
    val animationHeight = if (animateExtraContent) 190 else 310
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(animationHeight.dp),
        contentAlignment = Alignment.Center
    ) {
        // FillWidth scales the animation to the 400 dp width, within whatever the box's
        // constraints allow.
        LottieAnimation(
            composition = composition,
            progress = progress,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .width(ANIMATION_WIDTH.dp)
                .height(ANIMATION_HEIGHT.dp)
        )
    }
}

@Composable
private fun HeaderContent(goalValueText: String) {
    // Always shown above the crossfading extra content: the goal text (for example -10%) in a
    // large title style, followed by a fixed line from resources.
    Column {
        Text(
            text = goalValueText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title40()
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_percentage_goal_value_extra_line),
            style = ThemeTextStyle.Text16SemiBold()
        )
    }
}

@Composable
private fun ExtraContent(
    bodyText: String,
    leftAlignedBody: Boolean = false,
    screenSizePreset: ScreenSizePreset
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .animateContentSize(ExtraContentAnimationSpec()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On LARGE, the weighted spacers above and below share the leftover height equally, which
        // centers the title and body vertically. Other presets, whose column becomes scrollable,
        // use fixed XXL gaps instead.
        when (screenSizePreset) {
            ScreenSizePreset.LARGE -> {
                Spacer(Modifier.weight(1f))
            }
            else -> XXLSpacingBox()
        }
        Text(
            text = stringResource(R.string.label_percentage_achievement_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )
        LargeSpacingBox()

        Text(
            text = bodyText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = if (leftAlignedBody) TextAlign.Start else TextAlign.Center,
            style = ThemeTextStyle.Text16Regular()
        )

        when (screenSizePreset) {
            ScreenSizePreset.LARGE -> {
                Spacer(Modifier.weight(1f))
            }
            else -> XXLSpacingBox()
        }
    }
}

/**
 * Renders the content with fixed sample values and the extra content already shown.
 * screenSizePreset keeps its LARGE default.
 */
@Composable
private fun PercentageGoalAchievementPreview() {
    TransparentViewRoot {
        PercentageAchievementContent(
            goalValueText = "14%",
            bodyText = "Du har halverat vikten!\n Men du är fortfarande lite tjock av en halv man.",
            actionButtonTitle = "Fortsätt",
            initialShowExtraContent = true
        )
    }
}

/**
 * Same setup with a longer, left-aligned bullet body, to show how multi-line text lays out on
 * LARGE.
 */
@Composable
private fun PercentageGoalAchievementPreviewFull() {
    TransparentViewRoot {
        PercentageAchievementContent(
            goalValueText = "66%",
            leftAlignedBody = true,
            bodyText =
                "• Du är lite tjock av en halv man.\n• Du har förmodligen en bra ursäkt redo, "
                    + "men den duger inte.\n• Fäll fötterna som en man, rätta ryggen, hoppa tillbaka "
                    + "i vårt lag igen och kom ihåg glädjen med viktnedgången.",
            actionButtonTitle = "Fortsätt",
            initialShowExtraContent = true
        )
    }
}

/**
 * Same long body on the SMALL preset. Here the content column becomes scrollable once the timed
 * sequence sets hasScrollFinishedAnimation.
 */
@Composable
private fun PercentageGoalAchievementPreviewFullSmallScreen() {
    TransparentViewRoot {
        PercentageAchievementContent(
            goalValueText = "66%",
            leftAlignedBody = true,
            bodyText =
                "• Du är lite tjock av en halv man.\n• Du har förmodligen en bra ursäkt redo, "
                    + "men den duger inte.\n• Fäll fötterna som en man, rätta ryggen, hoppa tillbaka "
                    + "i vårt lag igen och kom ihåg glädjen med viktnedgången.",
            actionButtonTitle = "Fortsätt",
            initialShowExtraContent = true,
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
