/*
 * Shows the upcoming-goal step of the achievement flow as a Compose screen inside a fragment.
 * getInstance packs four Parcelables into the fragment arguments, and onCreate reads them back. It
 * hands them to the fragment-scoped UpcomingGoalViewModel, together with the recommended kcal
 * trend taken from the flow's shared view model. Because onCreate runs before onCreateView, the
 * screen view model is set up before NextGoalView reads its texts. Closing is routed to the shared
 * flow view model and sharing starts ShareProgressPreviewActivity, while NextGoalContent itself
 * stays stateless and only adapts spacing and compactness to the screen-size preset.
 */
package se.ixdazo.viktklubb.features.achievements.upcoming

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
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewActivity
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.IconifiedTextGroup
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.achievements.AchievementFlowGlobalPaddingSize

/**
 * Fragment for upcoming goal step in flow.
 */
class UpcomingGoalFragment : BaseComponentFragment() {

    /**
     * Koin's sharedViewModel resolves the view model from the host activity, so this instance and
     * its state are shared with the other steps of the flow, while viewModel below belongs to this
     * fragment alone.
     */
    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()
    val viewModel: UpcomingGoalViewModel by viewModel()

    companion object {
        // These keys are only written in getInstance and read in onCreate, so both sides must
        // change together, or the non-null assertions in onCreate will throw.
        private const val ARG_UPCOMING_GOAL = "com.oblera.ship_goal"
        private const val ARG_ACHIEVED_WEIGHT_GOAL = "com.oblera.ship_achieved_goal"
        private const val ARG_USER_PROFILE = "com.oblera.ship_user_profile"
        private const val ARG_EVENT_ORIGIN = "com.oblera.ship_event_origin"

        // Creating the fragment through this factory puts the data in the arguments Bundle, which
        // the framework restores when it recreates the fragment through its no-argument
        // constructor.
        fun getInstance(
            upcomingGoal: PartialGoals.Goal,
            achievedGoal: WeightGoalAchievement,
            userProfile: UserProfile,
            origin: EventOrigin
        ): UpcomingGoalFragment {
            return UpcomingGoalFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UPCOMING_GOAL, upcomingGoal)
                    putParcelable(ARG_ACHIEVED_WEIGHT_GOAL, achievedGoal)
                    putParcelable(ARG_USER_PROFILE, userProfile)
                    putParcelable(ARG_EVENT_ORIGIN, origin)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each read is asserted non-null, so a fragment built without getInstance, or missing any
        // key, fails here with a NullPointerException.
        val upcomingGoal = requireArguments().getParcelable<PartialGoals.Goal>(ARG_UPCOMING_GOAL)!!
        val achievedWeightGoal: WeightGoalAchievement =
            requireArguments().getParcelable(ARG_ACHIEVED_WEIGHT_GOAL)!!
        val userProfile = requireArguments().getParcelable<UserProfile>(ARG_USER_PROFILE)!!
        val origin: EventOrigin = requireArguments().getParcelable(ARG_EVENT_ORIGIN)!!

        // setInitialData runs on every onCreate, including after recreation, and it reads
        // recommendedKcalStatusTrend from the shared view model at that moment.
        viewModel.setInitialData(
            upcomingGoal,
            sharedViewModel.recommendedKcalStatusTrend,
            achievedWeightGoal,
            userProfile,
            origin
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a bare ComposeView, so the whole layout comes from NextGoalView and no XML
        // is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                NextGoalView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is done in onViewCreated, once the view exists, so the base class can observe the
        // screen view model's API errors for this fragment.
        setupSpecialApiErrorObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume records a page view each time the step becomes visible again, not
        // only on first creation.
        viewModel.trackPageView()
    }

    @Composable
    private fun NextGoalView() {
        TransparentViewRoot {
            // Closing tells the shared flow view model that this step was reviewed. Sharing passes
            // the achieved goal and the total weight lost from the shared view model, with a fixed
            // button origin label.
            NextGoalContent(
                bodyText = viewModel.bodyText,
                nextGoalTextGroupTitle = viewModel.nextGoalTextGroupTitle,
                nextGoalTextGroupBody = viewModel.nextGoalTextGroupBody,
                paceTextGroupTitle = viewModel.paceTextGroupTitle,
                paceTextGroupBody = viewModel.paceTextGroupBody,
                onCloseClicked = { sharedViewModel.onUpcomingGoalReviewed() },
                onShareProgressClicked = {
                    ShareProgressPreviewActivity.start(
                        requireActivity(),
                        viewModel.achievedWeightGoal,
                        sharedViewModel.totalWeightLostDuringProgram,
                        EventOrigin.button("Share @ Upcoming goal")
                    )
                },
                screenSizePreset = AchievementFlowScreenSizePreset()
            )
        }
    }
}

/**
 * NextGoalContent is stateless: every text and callback comes in as a parameter. Sharing defaults
 * to a no-op and the preset defaults to LARGE, so callers such as the previews only need the texts
 * and onCloseClicked.
 */
@Composable
fun NextGoalContent(
    bodyText: String,
    nextGoalTextGroupTitle: String,
    nextGoalTextGroupBody: String,
    paceTextGroupTitle: String,
    paceTextGroupBody: String,
    onCloseClicked: () -> Unit,
    onShareProgressClicked: () -> Unit = {},
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
    // The start, top and end insets follow the preset, while the bottom inset stays Spacing.small
    // because the close button sits at the bottom edge.
    val itemSpacingInset = AchievementFlowGlobalPaddingSize(screenSizePreset)
    Column(
        modifier = Modifier.padding(
            start = itemSpacingInset,
            top = itemSpacingInset,
            end = itemSpacingInset,
            bottom = Spacing.small,
        )
    ) {
        // One remembered scroll state drives both verticalScroll and the fading edge, so the fade
        // tracks the actual scroll position across recompositions.
        val scrollState = rememberScrollState()
        // Scrollable content fills the space above the close button and fades out at its edges
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f)
                .verticalFadingEdge(scrollState, length = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.label_next_goal_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title25(),
            )
            // LARGE gets an XL gap under the title and any other preset gets a small one; SMALL,
            // for example, takes the SmallSpacingBox branch.
            if (screenSizePreset == ScreenSizePreset.LARGE) {
                XLSpacingBox()
            } else {
                SmallSpacingBox()
            }
            Text(
                text = bodyText,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16Regular(),
            )
            // Below the body text, non-LARGE presets use LargeSpacingBox instead of XL, a smaller
            // cut than the one under the title.
            if (screenSizePreset == ScreenSizePreset.LARGE) {
                XLSpacingBox()
            } else {
                LargeSpacingBox()
            }

            // The card has zero elevation and a translucent background, so it reads as a tinted
            // panel rather than a raised one.
            Card(
                shape = RoundedCornerShape(20.dp),
                backgroundColor = Colors.backgroundLightTranslucent(),
                elevation = Dimens.cardZeroElevation
            ) {
                Column(
                    modifier = Modifier.padding(Spacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // isCompact is true for every preset except LARGE, and both text groups use
                    // the same rule.
                    IconifiedTextGroup(
                        illustrationResId = R.drawable.ic_goal_32dp,
                        title = nextGoalTextGroupTitle,
                        text = nextGoalTextGroupBody,
                        isCompact = screenSizePreset != ScreenSizePreset.LARGE
                    )
                    LargeSpacingBox()
                    IconifiedTextGroup(
                        illustrationResId = R.drawable.ic_kcal_fire_32dp,
                        title = paceTextGroupTitle,
                        text = paceTextGroupBody,
                        isCompact = screenSizePreset != ScreenSizePreset.LARGE
                    )
                }
            }
            XLSpacingBox()
            // The share callback goes straight to the button; in the previews it is the default
            // no-op.
            LabeledButton(
                label = stringResource(R.string.label_button_share_progress),
                buttonTitle = stringResource(R.string.button_title_share_or_download),
                iconResId = R.drawable.ic_share_24dp,
                onClick = onShareProgressClicked
            )
            // This spacer sits inside the scrolling column, so it adds scrollable space below the
            // share button.
            XXLSpacingBox()
        }
        // Sitting outside the weighted scroll column, the close button stays visible however long
        // the content is.
        PrimaryButton(
            stringResource(R.string.action_ok_close),
            onClick = { onCloseClicked() }
        )
    }
}

/**
 * Renders with the default LARGE preset and sample strings; sharing falls back to the default
 * no-op.
 */
@Preview
@Composable
private fun NextGoalPreview() = TransparentViewRoot {
    NextGoalContent(
        bodyText = "I helgen så har du kommit halvvägs mot målet på 100 kg.",
        nextGoalTextGroupTitle = "97.4 kg",
        nextGoalTextGroupBody = "Ditt nuvarande resultat",
        paceTextGroupTitle = "2.5 kg",
        paceTextGroupBody = "Vikt du behöver gå ner för att nå målet",
        onCloseClicked = {}
    )
}


/**
 * Uses the same sample data with SMALL, which shows the smaller gaps and the compact text groups.
 */
@Preview
@Composable
private fun NextGoalSmallScreenPreview() = TransparentViewRoot {
    NextGoalContent(
        bodyText = "I helgen så har du kommit halvvägs mot målet på 100 kg.",
        nextGoalTextGroupTitle = "97.4 kg",
        nextGoalTextGroupBody = "Ditt nuvarande resultat",
        paceTextGroupTitle = "2.5 kg",
        paceTextGroupBody = "Vikt du behöver gå ner för att nå målet",
        onCloseClicked = {},
        screenSizePreset = ScreenSizePreset.SMALL
    )
}
