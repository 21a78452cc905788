/*
 * Holds the rendered badge bitmap, its file name and the achievement for a share event.
 */
package se.ixdazo.viktklubb.features.achievements.share

import android.graphics.Bitmap

import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

class ShareProgressBadgePayload(
    val bitmap: Bitmap,
    val fileName: String,
    val achievement: WeightGoalAchievement
)
