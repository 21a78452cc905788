/*
 * Shows a weight plan's partial goals. An activity gets a view model through Koin and seeds it
 * with a fresh or restored model. It then hands Compose a screen that switches between progress,
 * content and error, following the view model's view state. The content draws a vertical line
 * behind a start card, one card per partial goal and an end card, with a disclaimer below. The
 * model goes into the saved-state Bundle under a fixed key, and data is reloaded once the base
 * activity reports that health data consent was granted.
 */
package se.ixdazo.viktklubb.features.profile.partialgoals

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentSystemNavEffect
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.Spacing
import se.ixdazo.viktklubb.core.compose.theme.ThemeColor
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.constants.RequestCodes

class PartialGoalsActivity : BaseComponentActivity() {
    /**
     * Resolved lazily by Koin's viewModel delegate, so it is first created when onCreate touches
     * it and is kept across configuration changes in the activity's ViewModelStore.
     */
    val viewModel by viewModel<PartialGoalsViewModel>()

    companion object {
        // Launched for a result with RequestCodes.PARTIAL_GOALS so the caller can match the return
        // in onActivityResult; this screen sets no result itself and just finishes.
        fun start(activity: Activity) {
            Intent(activity, PartialGoalsActivity::class.java).also {
                activity.startActivityForResult(it, RequestCodes.PARTIAL_GOALS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch starts from a default PartialGoalsModel, while recreation reads back the
        // model stored by onSaveInstanceState under the same key.
        val initialModel = if (savedInstanceState == null) {
            PartialGoalsModel()
        } else {
            savedInstanceState.getParcelable<PartialGoalsModel>("com.oblera.ship_presentation_model")
        }
        // If the saved Bundle lacks the key, getParcelable yields null and setInitialData is
        // skipped, leaving the view model as it was.
        initialModel?.let { viewModel.setInitialData(it) }
        // closeScreen() runs once here to build the lambda; calling that lambda later finishes the
        // activity.
        setContent { PartialGoalsScreen(this, viewModel, closeScreen()) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so one instance can track
        // several screen views.
        viewModel.trackScreenView()
    }

    /**
     * onCreate never calls loadData; the load is triggered only through this callback from
     * BaseComponentActivity.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must stay identical to the one read in onCreate, or restored state is silently
        // dropped.
        outState.putParcelable("com.oblera.ship_presentation_model", viewModel.provideModel())
    }

    private fun closeScreen(): () -> Unit = { finish() }
}

@Composable
fun PartialGoalsScreen(activity: Activity, viewModel: PartialGoalsViewModel, onNavigationActionClicked: () -> Unit) {
    TransparentSystemNavEffect()

    // Before the flows emit, the screen shows the initial values given here: empty strings, false
    // and an empty list.
    val planStartDateLabel by viewModel.planStartLabelFlow.collectAsState("")
    val planEndLabel by viewModel.planEndLabelFlow.collectAsState("")
    val planEndDate by viewModel.planEndDateFlow.collectAsState("")
    // Starting at false means the disclaimer below stays visible until the flow emits true.
    val weightPlanAchieved by viewModel.endDateDisclaimerVisibilityFlow.collectAsState(false)
    val partialGoalsList by viewModel.partialGoalsList.collectAsState(emptyList())
    // collectAsState without an initial value needs a StateFlow, whose current value is used at
    // once.
    val viewState = viewModel.viewStateFlow.collectAsState().value
    // Crossfade animates between renders keyed on the view state; any ViewState subtype not
    // matched below draws nothing.
    Crossfade(viewState) { targetState ->
        when (targetState) {
            is ViewState.Progress -> {
                ProgressIndicator()
            }
            is ViewState.Content -> {
                PartialGoalsContent(onNavigationActionClicked, planStartDateLabel, planEndLabel, planEndDate, weightPlanAchieved, partialGoalsList)
            }
            is ViewState.Error -> {
                // The activity's simple class name, here "PartialGoalsActivity", is passed to
                // identify the screen in the error view.
                ErrorInfo(targetState, activity::class.java.simpleName)
            }
            else -> {}
        }
    }
}

/**
 * Stateless: everything arrives as parameters, and the default no-op navigation lambda lets it be
 * called without a back action.
 */
@Composable
fun PartialGoalsContent(onNavigationActionClicked: () -> Unit = {},
                        planStartDateLabel: String,
                        planEndLabel: String,
                        planEndDate: String,
                        weightPlanAchieved: Boolean,
                        partialGoalsList:  List<PartialGoal>) {

    ShipTheme {
        Surface(color = ThemeColor.Transparent) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Toolbar
                TopNavBar(
                    title = stringResource(R.string.screen_title_partial_goals),
                    onNavigationClicked = onNavigationActionClicked
                )

                // Scrolls vertically; the Max intrinsic height gives the children a bounded height
                // to measure against inside the scroll.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(start = Spacing.small, end = Spacing.small)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The Max intrinsic height gives this Box the height of its tallest child, the
                    // card column, so fillMaxHeight on the line below stretches to that column
                    // instead of to unbounded scroll constraints.
                    Box(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A 4dp timeline line. Padding comes before background, so only the inset
                        // area is coloured; the 30dp top and 80dp bottom insets start it inside
                        // the start card and stop it before the end card's bottom edge.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 30.dp, top = 30.dp, bottom = 80.dp)
                                .background(ThemeColor.Divider)
                                .width(4.dp)
                        )
                        // Declared after the line so the cards draw over it.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            StartDetailsCard(planStartDateLabel)
                            // Goal cards come in list order between the start and end cards; an
                            // empty list leaves only those two.
                            if (partialGoalsList.isNotEmpty())
                                partialGoalsList.forEach {
                                    PartialGoalCard(it.goalName,
                                    it.goalDescription,
                                    it.endDateLabel,
                                    it.markerImage,
                                    it.accentColor,
                                    it.alpha
                                )
                            }
                            EndDetailsCard(planEndLabel, planEndDate)
                        }
                    }
                    // The disclaimer text is shown only while the flag is false.
                    if (!weightPlanAchieved)
                        Text(text = stringResource(R.string.label_weight_plan_end_date_disclaimer),
                            modifier = Modifier
                                .padding(
                                    start = Spacing.medium,
                                    top = Spacing.small,
                                    end = Spacing.medium,
                                    bottom = Spacing.large
                                ),
                            style = ThemeTextStyle.Text14Regular(),
                            textAlign = TextAlign.Center
                        )
                }
            }
        }
    }
}

@Composable
fun StartDetailsCard(planStartDateLabel: String) {
    // The same shape and elevation are built in EndDetailsCard, so both cards look alike.
    val cardShape = RoundedCornerShape(Spacing.cardCornerRadius)
    val elevation = Spacing.cardElevation
    // The large bottom padding here and the large top padding on the end card space them from the
    // goal cards.
    Card(
        modifier = Modifier
            .padding(
                start = Spacing.tiny,
                top = Spacing.small,
                end = Spacing.tiny,
                bottom = Spacing.large
            )
            .fillMaxWidth(),
        shape = cardShape,
        backgroundColor = ThemeColor.White,
        elevation = elevation,
    ) {
        Column(modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.label_weightplan_starts),
                style = ThemeTextStyle.Title24())
            Text(text = planStartDateLabel,
                modifier = Modifier.padding(top = 2.dp),
                style = ThemeTextStyle.Text16Regular())
        }
    }
}

@Composable
fun EndDetailsCard(planEndLabel: String, planEndDate: String) {
    val cardShape = RoundedCornerShape(Spacing.cardCornerRadius)
    val elevation = Spacing.cardElevation
    Card(
        modifier = Modifier
            .padding(
                start = Spacing.tiny,
                top = Spacing.large,
                end = Spacing.tiny,
                bottom = Spacing.small
            )
            .fillMaxWidth(),
        shape = cardShape,
        backgroundColor = ThemeColor.White,
        elevation = elevation,
    ) {
        Column(modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The Row centres its children vertically; because the middle star's Box adds
            // Spacing.large of bottom padding, that star sits higher than the two outer ones.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(R.drawable.ic_star_24dp),
                    contentDescription = "First star",
                    modifier = Modifier.width(24.dp).height(24.dp)
                )
                Box(
                    modifier = Modifier.padding(start = Spacing.medium, end = Spacing.medium, bottom = Spacing.large),
                    contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(R.drawable.ic_star_24dp),
                        contentDescription = "Second star",
                        modifier = Modifier.width(24.dp).height(24.dp)
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_star_24dp),
                    contentDescription = "Third star",
                    modifier = Modifier.width(24.dp).height(24.dp)
                )
            }
            Text(text = planEndLabel,
                style = ThemeTextStyle.Title24())
            // Unlike the start card's date, which is padded only at the top, this date gets 2dp
            // padding on every side.
            Text(text = planEndDate,
                modifier = Modifier.padding(2.dp),
                style = ThemeTextStyle.Text16Regular())
        }
    }
}
