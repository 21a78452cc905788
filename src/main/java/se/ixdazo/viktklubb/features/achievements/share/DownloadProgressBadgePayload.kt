/*
 * Holds the rendered badge bitmap, its file name and the achievement for a download event.
 */
package se.ixdazo.viktklubb.features.achievements.share

import android.graphics.Bitmap

import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

class DownloadProgressBadgePayload(
    val bitmap: Bitmap,
    val fileName: String,
    val achievement: WeightGoalAchievement
)
