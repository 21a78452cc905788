package se.ixdazo.viktklubb.features.profile.partialgoals

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class PartialGoal(
    val goalName: String,
    val goalDescription: String,
    val markerImage: Int,
    val accentColor: Color,
    val alpha: Float,
    val endDateLabel: String,
)
