/*
 * Draws a progress bar of stepCount equal-width segments in one row with the Spacing.small height,
 * with a SmallSpacingBox between neighbours. Every segment up to and including currentStep is
 * drawn as FilledStep in the progress colour, and the rest as EmptyStep in the background colour.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Shrinks the corner radius by this fraction: 4.0 - 0.06 * 4.0 gives 3.76 dp.
 */
private const val alpha = 0.06

private const val cornerRadius = 4.0

@Composable
fun StepIndicator(
  stepCount: Int,
  currentStep: Int,
  modifier: Modifier = Modifier
) {
  Row(

      modifier = modifier
          .fillMaxWidth()
          .height(Spacing.small),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,

      ) {
    (0 until stepCount).forEach { index ->
      val filled = index <= currentStep
      // index is always below stepCount, so this is true for every index but 0. That puts one gap
      // before each segment except the first, which gives 3 gaps for 4 steps.
      if (index in 1..<stepCount) {
        SmallSpacingBox()
      }
      if (filled) {
        // weight(1f) shares the width left after the gaps equally between the segments. A
        // stepCount of zero or less draws an empty row.
        FilledStep(modifier = Modifier.weight(1f).fillMaxHeight())
      } else {
        EmptyStep(modifier = Modifier.weight(1f).fillMaxHeight())
      }
    }
  }

}

@Composable
private fun EmptyStep(modifier: Modifier) {
  Box(
      modifier = modifier.clip(RoundedCornerShape(Dp((cornerRadius - alpha * cornerRadius).toFloat())))
          .background(Colors.progressBarBackgroundDefault()),
  )
}

@Composable
private fun FilledStep(modifier: Modifier) {
  Box(
      modifier = modifier.clip(RoundedCornerShape(Dp((cornerRadius - alpha * cornerRadius).toFloat())))
          .background(Colors.progressBarProgressDefault()),
  )
}

@Preview
@Composable
private fun StepIndicatorPreview() {
  // Shows three of four segments filled.
  StepIndicator(4, 2)
}
