/*
 * Draws a goal progress bar with a description centred beneath it and start and target weight
 * labels at its two ends, laid out in a ConstraintLayout. When the progress argument changes, a
 * LaunchedEffect copies it into remembered state. animateFloatAsState then eases the displayed
 * value toward it over 300 ms, so the bar slides rather than jumps. A preview renders the bar at
 * 40%.
 */
package se.ixdazo.viktklubb.features.goal.completion

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault

/**
 * The progress value is treated as the filled fraction of the bar, where 1 fills the whole track;
 * the three strings are shown exactly as given.
 */
@Composable
fun GoalCompletionProgress(
    progress: Float,
    startWeightLabel: String,
    progressDescription: String,
    targetWeightLabel: String,
    backgroundTrackColor: Color = Colors.progressBarBackgroundDefault(),
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (progressBar, startLabel, targetLabel, description) = createRefs()

        // This state starts at 0f, so on first composition the bar animates up from empty instead
        // of appearing already filled.
        var indicatorProgress by remember { mutableStateOf(0f) }
        // For example, with progress 0.4 the displayed value runs from 0 to 0.4 over 300 ms, quick
        // at first and slowing near the end.
        val animatedProgress by
        animateFloatAsState(
            targetValue = indicatorProgress,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            label = ""
        )

        // The clip rounds the track and the fill together, because both are drawn inside the
        // clipped bounds.
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .height(Dimens.progressBarHeight)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(Dimens.progressBarCornerRadius)
                )
                .constrainAs(progressBar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            color = Colors.progressBarProgressDefault(),
            backgroundColor = backgroundTrackColor
        )

        // This effect is keyed on progress, so it reruns only when that value changes; each run
        // retargets the animation from wherever it currently is.
        LaunchedEffect(progress) {
            indicatorProgress = progress
        }

        Text(
            text = progressDescription,
            modifier = Modifier
                .constrainAs(description) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The description is pinned to both parent edges, so it sits centred under the
                    // bar.
                    top.linkTo(progressBar.bottom)
                }
                .padding(top = Spacing.small),
            style = ThemeTextStyle.Text14Medium()
        )

        Text(
            text = startWeightLabel,
            modifier = Modifier
                .constrainAs(startLabel) {
                    start.linkTo(progressBar.start)
                    // Both weight labels share the description's top edge, so all three texts sit
                    // on one row below the bar.
                    top.linkTo(description.top)
                }
                .padding(
                    start = Spacing.small,
                    top = Spacing.small
                ),
            style = ThemeTextStyle.Text14Regular()
        )

        Text(
            text = targetWeightLabel,
            modifier = Modifier
                .constrainAs(targetLabel) {
                    // The target label is anchored to the bar's end, mirroring the start label at
                    // the opposite edge.
                    end.linkTo(progressBar.end)
                    top.linkTo(description.top)
                }
                .padding(
                    end = Spacing.small,
                    top = Spacing.small
                ),
            style = ThemeTextStyle.Text14Regular()
        )
    }
}


@Preview
@Composable
fun GoalCompletionProgressPreview() {
    // This call passes progress 0.4, which matches its "40% complete" description.
    GoalCompletionProgress(
        progressDescription = "40% complete",
        progress = 0.4f,
        startWeightLabel = "70 kg",
        targetWeightLabel = "60 kg",
        modifier = Modifier
    )
}
