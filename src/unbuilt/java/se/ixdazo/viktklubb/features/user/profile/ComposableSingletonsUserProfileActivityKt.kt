/*
 * Holds two reassignable composable lambdas in static fields and exposes each through an internal
 * getter with a fixed JVM name. The first draws nothing in a column scope, and the second renders
 * the profile page from fixed literal arguments with no-op callbacks. Because the fields are var,
 * any code that reassigns them changes what both getters return afterwards.
 */
package se.ixdazo.viktklubb.features.user.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.model.WeightPlanType

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$UserProfileActivityKt` {
    @JvmField
    var lambda_1: @Composable ColumnScope.() -> Unit = {}

    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            ProfilePageContent(
                weightPlan = WeightPlanType.LOSE_WEIGHT,
                {},
                {},
                weightDeltaVOW = "65kg",
                planStartWeight = "60kg",
                userTag = "Lose weight",
                subscriptionTag = "Lose weight with 5:2",
                weightUnit = "LB",
                openPrivacySettings = {},
                {},
                calorieGoalLabel = 1300,
                0.47f,
                {},
                {},
                daysOfInterestLabel = "Lunch, Dinner, Supper, Snack, Breakfast, Snack",
                openNotificationsSettings = {},
                startWeightLabel = "90",
                currentWeightLabel = "87 kg",
                preMarked = true,
                selectedDaysText = "monday, friday",
                onWeightUnitToggleClicked = {},
                userTagText = "Customized",
                pro = true,
            )
        }

    internal val ProfileSettings: @Composable ColumnScope.() -> Unit
        @JvmName("getLambda_1\$app_prodNoRelease")
        get() {
            return lambda_1
        }

    internal val UserProfileUi: @Composable () -> Unit
        @JvmName("getLambda_2\$app_prodNoRelease")
        get() {
            return lambda_2
        }
}
