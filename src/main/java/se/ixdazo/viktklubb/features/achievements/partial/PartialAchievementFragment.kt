/*
 * Shows the partial weight-goal achievement screen: a fragment reads the achievement, an optional
 * next achievement and an event origin from its arguments, passes the first two to its own view
 * model, and renders a Compose layout from that view model's texts. The layout plays a Lottie
 * animation. After a fixed delay it fades in explanatory text and an action button while the
 * animation area shrinks. Pressing the button reports the achievement as reviewed to a view model
 * shared with the hosting flow. A page view is tracked with the stored origin every time the
 * fragment resumes.
 */
package se.ixdazo.viktklubb.features.achievements.partial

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
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml
import se.ixdazo.viktklubb.features.achievements.AchievementFlowGlobalPaddingSize

/**
 * Must be created through getInstance so that the arguments bundle holds the keys read in onCreate
 * and onResume.
 */
class PartialAchievementFragment : BaseComponentFragment() {

    companion object {

        /**
         * Packs the arguments into a Bundle. The next-achievement key is only written when one is
         * given, so reading it later returns null rather than a value.
         */
        fun getInstance(
            achievement: WeightGoalAchievement,
            nextAchievement: GoalAchievement?,
            origin: EventOrigin,
        ): PartialAchievementFragment {
            return PartialAchievementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.oblera.ship_achievement", achievement)
                    putParcelable("com.oblera.ship_event_origin", origin)
                    nextAchievement?.let { putParcelable("com.oblera.ship_next_achievement", it) }
                }
            }
        }
    }

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the hosting activity and shared
     * with the other screens of the achievement flow. Here it is only used to report the reviewed
     * achievement.
     */
    val sharedViewModel by sharedViewModel<AchievementFlowViewModel>()

    /**
     * Scoped to this fragment. It receives the arguments in onCreate and supplies the displayed
     * texts and the page view tracking.
     */
    val viewModel by viewModel<PartialAchievementViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The achievement argument is required, and the !! throws if it is absent; the next
        // achievement may be null. Doing this in onCreate gives the view model its data before
        // onCreateView builds the Compose content that reads it.
        viewModel.setInitialData(
            requireArguments().getParcelable<WeightGoalAchievement>("com.oblera.ship_achievement")!!,
            requireArguments().getParcelable<GoalAchievement>("com.oblera.ship_next_achievement"),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is a ComposeView whose content is the composable below; no XML layout is
        // inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                PartialAchievementView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the base class's error handling to this fragment's view model once the view
        // exists.
        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Read here rather than in onCreate so a page view is reported on every resume, including
        // after returning from another screen. The origin is required, and the !! throws if it is
        // missing.
        val eventOrigin = requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.trackPageView(eventOrigin)
    }

    @Composable
    private fun PartialAchievementView() {
        // Always starts with the extra content hidden and uses the flow's screen size preset. The
        // button callback forwards the view model's achievement to the shared view model.
        TransparentViewRoot {
            PartialAchievementContent(
                viewModel.weightLostText,
                viewModel.bodyTextHtml,
                viewModel.actionButtonTitle,
                false,
                AchievementFlowScreenSizePreset(),
            ) {
                sharedViewModel.onAchievementReviewed(viewModel.achievement)
            }
        }
    }
}

/**
 * Size in dp of the Lottie animation. The box around it is made shorter than ANIMATION_HEIGHT; see
 * AnimationSection.
 */
private const val ANIMATION_HEIGHT = 344
private const val ANIMATION_WIDTH = 360

/**
 * A linear 300 ms tween with no start delay. Both animateContentSize modifiers use it, so the
 * layout resizes at one pace while the animation box shrinks and the extra content appears.
 */
@Composable
private fun ExtraContentAnimationSpec(): FiniteAnimationSpec<IntSize> =
    tween(300, 0, LinearEasing)

/**
 * Holds no state apart from the two remembered flags, so previews can drive it directly with plain
 * strings. initialShowExtraContent only seeds the first flag.
 */
@Composable
internal fun PartialAchievementContent(
    weightLostText: String,
    bodyTextHtml: String,
    actionButtonTitle: String,
    initialShowExtraContent: Boolean = false,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
    onActionButtonClicked: () -> Unit = { }
) {
    // Controls the fade-in of the extra text and the action button. It is remembered so it
    // survives recomposition, but it restarts from initialShowExtraContent when the composable
    // leaves and re-enters composition.
    val showExtraContent = remember { mutableStateOf(initialShowExtraContent) }

    // Controls the height of the animation box. It is kept separate from showExtraContent so the
    // shrink can start after the content switch.
    val animateExtraContent = remember { mutableStateOf(false) }

    // Reveal the extra content after the intro animation, then start shrinking the animation area
    LaunchedEffect(0) {
        // The constant key means the effect runs once per entry into composition. At 2895 ms the
        // text and button start fading in; 5 ms later, at 2900 ms, the animation box begins
        // shrinking. When initialShowExtraContent is true the content is visible at once, but the
        // shrink still waits for the same delays.
        delay(2895)
        showExtraContent.value = true
        delay(5)
        animateExtraContent.value = true
    }
    // Horizontal padding follows the screen size preset. The top has none, and the bottom keeps
    // large spacing below the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = AchievementFlowGlobalPaddingSize(screenSizePreset),
                top = 0.dp,
                end = AchievementFlowGlobalPaddingSize(screenSizePreset),
                bottom = Spacing.large
            )
    ) {
        // Weight 1f gives this column all the height left over after the fixed-height button box.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .animateContentSize(animationSpec = ExtraContentAnimationSpec())
            ) {
                // Drawn above the texts, so when its box shrinks the texts move up, animated by
                // the enclosing animateContentSize.
                AnimationSection(animateExtraContent.value)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .animateContentSize(animationSpec = ExtraContentAnimationSpec())
                ) {
                    Text(
                        text = stringResource(id = R.string.label_share_progress_subtitle_partial_goal),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = ThemeTextStyle.Title18()
                    )
                    SmallSpacingBox()
                    Text(
                        text = weightLostText,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = ThemeTextStyle.Title40()
                    )
                    // When the state is false the lambda emits nothing, so the crossfade fades the
                    // extra content in from empty.
                    Crossfade(
                        targetState = showExtraContent.value,
                        label = ""
                    ) {
                        if (it) {
                            ExtraContent(
                                bodyTextHtml = bodyTextHtml,
                                screenSizePreset = screenSizePreset
                            )
                        }
                    }
                }
            }
        }
        // The box keeps the button's height even while the button is hidden, so the layout above
        // does not jump when the button fades in.
        Box(modifier = Modifier.height(dimensionResource(id = R.dimen.primary_button_height))) {
            Crossfade(targetState = showExtraContent.value, label = "") {
                if (it) {
                    PrimaryButton(actionButtonTitle, onClick = onActionButtonClicked)
                }
            }
        }
    }
}

@Composable
private fun AnimationSection(animateExtraContent: Boolean) {
    // The composition loads asynchronously and is null until ready.
    // animateLottieCompositionAsState then plays it from start to end with its default single
    // iteration.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.weight_goal_animation)
    )

    val progress by animateLottieCompositionAsState(composition)

    // The box is 344 − 40 = 304 dp high before the shrink and 344 − 160 = 184 dp after it. The
    // animation itself stays 360 × 344 dp and is centered in the box, so it is taller than the box
    // in both states.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ANIMATION_HEIGHT.dp - if (animateExtraContent) 160.dp else 40.dp),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .width(ANIMATION_WIDTH.dp)
                .height(ANIMATION_HEIGHT.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Places the title and HTML body between two spacers. On a LARGE preset, weighted spacers share
 * the free height so the text sits centered; on other presets, fixed spacing boxes are used
 * instead.
 */
@Composable
private fun ExtraContent(
    bodyTextHtml: String,
    screenSizePreset: ScreenSizePreset
) {
    Column(modifier = Modifier) {
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            Spacer(Modifier.weight(1f))
        } else {
            XXLSpacingBox()
        }
        Text(
            text = stringResource(id = R.string.label_partial_achievement_title),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )
        LargeSpacingBox()
        // The body arrives as HTML and is converted by annotatedStringFromHtml into the annotated
        // string that Text accepts.
        Text(
            text = bodyTextHtml.annotatedStringFromHtml(),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular()
        )
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            Spacer(Modifier.weight(1f))
        } else {
            LargeSpacingBox()
        }
    }
}

/**
 * Shows the first state, before the timed reveal, at 600 dp high. All three previews use the
 * default LARGE preset and format the weight text with the value 123.
 */
@Preview(heightDp = 600)
@Composable
private fun PartialGoalAchievementPreview() {
    TransparentViewRoot {
        PartialAchievementContent(
            weightLostText = stringResource(id = R.string.unit_minus_value_kg, 123),
            bodyTextHtml = "<b>Du är inte ensam!</b> <br>" +
                "Många som börjar med viktnedgång hamnar ofta i något som kallas <i>viktplatå</i>, " +
                "och det är helt normalt. En viktplatå kan uppstå p.g.a. energinivå eller hormoner, men oavsett orsak, det gäller att fortsätta axla helheten: kost, rörelse och återhämtning.",
            initialShowExtraContent = false,
            actionButtonTitle = "KLAR"
        )
    }
}

/**
 * Starts with the extra content already visible, on a larger 480 × 900 dp canvas.
 */
@Preview(heightDp = 900, widthDp = 480)
@Composable
private fun PartialGoalAchievementPreviewFull() {
    TransparentViewRoot {
        PartialAchievementContent(
            weightLostText = stringResource(id = R.string.unit_minus_value_kg, 123),
            bodyTextHtml = "<b>Du är inte ensam!</b> <br>" +
                "Många som börjar med viktnedgång hamnar ofta i något som kallas <i>viktplatå</i>, " +
                "och det är helt normalt. En viktplatå kan uppstå p.g.a. energinivå eller hormoner, men oavsett orsak, det gäller att fortsätta axla helheten: kost, rörelse och återhämtning.",
            initialShowExtraContent = true,
            actionButtonTitle = "KLAR"
        )
    }
}

/**
 * Shows the same visible state at 320 × 567 dp, to check how the texts fit on a small screen.
 */
@Preview(heightDp = 567, widthDp = 320)
@Composable
private fun PartialGoalAchievementPreviewFullSmallScreen() {
    TransparentViewRoot {
        PartialAchievementContent(
            weightLostText = stringResource(id = R.string.unit_minus_value_kg, 123),
            bodyTextHtml = "<b>Du är inte ensam!</b> <br>" +
                "Många som börjar med viktnedgång hamnar ofta i något som kallas <i>viktplatå</i>, " +
                "och det är helt normalt. En viktplatå kan uppstå p.g.a. energinivå eller hormoner, men oavsett orsak, det gäller att fortsätta axla helheten: kost, rörelse och återhämtning.",
            initialShowExtraContent = true,
            actionButtonTitle = "KLAR"
        )
    }
}
