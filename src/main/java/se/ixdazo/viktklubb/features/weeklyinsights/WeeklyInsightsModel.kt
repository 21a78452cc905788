/*
 * A Parcelable bundle of calorie trends, user profile and an optional mood graph that carries the
 * screen's data through the Intent.
 */
package se.ixdazo.viktklubb.features.weeklyinsights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile

@Parcelize
data class WeeklyInsightsModel(
    val calorieTrends: CalorieTrends,
    val userProfile: UserProfile,
    val moodGraphModel: WeeklyMoodGraphModel?
) : Parcelable
