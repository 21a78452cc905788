/*
 * Keeps stored composable lambdas for the week card: three icon slots, a column that wraps each
 * slot in StatusBox, and one lambda that renders YourWeekCard with mock data. The icon lambdas
 * take a BoxScope receiver, which is the form StatusBox's icon argument accepts here.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarInactive

@Suppress("PrivatePropertyName")
internal object `ComposableSingletons$YourWeekCardKt` {
    // Icon sizes are 6 % smaller than their nominal drawable size
    val `lambda-1`: @Composable BoxScope.() -> Unit =
        @Composable {
            // Worked number: the 18 dp star shrinks to 18 × 0.94 = 16.92 dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_star_white_18dp),
                contentDescription = null,
                modifier = Modifier.size(16.92f.dp),
                tint = Colors.graphCalendarInactive(),
            )
        }

    val `lambda-2`: @Composable BoxScope.() -> Unit =
        @Composable {
            // The same rule applies to the 24 dp weight icon: 24 × 0.94 = 22.56 dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_activity_weight_24dp),
                contentDescription = null,
                modifier = Modifier.size(22.56f.dp),
                tint = Colors.graphCalendarInactive(),
            )
        }

    val `lambda-3`: @Composable BoxScope.() -> Unit =
        @Composable {
            // Unlike the two icons above, this is an untinted Image sized to Dimens.size24 with no
            // 6 % reduction.
            Image(
                painter = painterResource(id = R.drawable.ic_mood_placeholder),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size24),
            )
        }

    val `lambda-4`: @Composable ColumnScope.() -> Unit =
        @Composable {
            // The icon lambdas are read when this column runs, giving three StatusBox calls in
            // star, weight, mood-placeholder order.
            StatusBox(icon = `lambda-1`)
            StatusBox(icon = `lambda-2`)
            StatusBox(icon = `lambda-3`)
        }

    val `lambda-5`: @Composable () -> Unit =
        @Composable {
            YourWeekCard(data = makeYourWeekCardUIModelMock())
        }
}
