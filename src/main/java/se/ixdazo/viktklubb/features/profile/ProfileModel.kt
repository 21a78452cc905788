/*
 * Holds the data the profile screen renders as a sealed pair of modes: losing weight carries
 * partial goals and their chart data, and keeping weight carries a weight-plan chart. Both modes
 * share the user profile and latest weight.
 */
package se.ixdazo.viktklubb.features.profile

import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData

sealed class ProfileModel (val userProfile: UserProfile, val latestWeight: Weight) {


    class LoseWeightProfileMode(userProfile: UserProfile, latestWeight: Weight, val loseWeightPlanChartData: PartialGoalChartData, val partialGoals: PartialGoals)
        : ProfileModel(userProfile, latestWeight)


    class KeepWeightProfileMode(userProfile: UserProfile, latestWeight: Weight, val keepWeightPlanChartData: WeightPlanChartData)
        : ProfileModel(userProfile, latestWeight)
}
