/*
 * Keeps two stored composable lambdas. The first draws a macronutrient intake status card from
 * mock names and statuses on a light solid background. The second draws a single best balanced day
 * from mock data.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid

@Suppress("ktlint")
object ComposableSingletonsItemsKt {
    @JvmField
    var lambda1: @Composable () -> Unit =
        @Composable {
            MacronutrientsIntakeStatusesCard(
                makeMacronutrientNamesMock(),
                makeMacronutrientIntakeStatusesMock(),
                Colors.backgroundLightSolid(),
            )
        }

    @JvmField
    var lambda2: @Composable () -> Unit =
        @Composable {
            BestBalncedDay(
                makeBestBalancedDayMock(),
            )
        }
}
