/*
 * Keeps two composable lambdas, each created once with the object and reused on every access: an
 * info icon for the monthly overview, and MonthlyIntakeKcalOverviewSection fed by
 * makeMonthlyOverviewSectionUIModelMock.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

object `ComposableSingletons$MonthlyOverviewSectionKt` {
	/**
	 * Static singleton lambda for the info icon of the monthly overview section
	 */
	internal val `lambda-1`: @Composable () -> Unit = @Composable {
		Icon(
			painter = painterResource(id = R.drawable.ic_info_24dp),
			contentDescription = "info",
			modifier = Modifier.size(Dimens.size24),
			tint = Colors.actionIconDefault(),
		)
	}
	/**
	 * Static singleton lambda for MonthlyIntakeKcalOverviewSection
	 */
	internal val `lambda-2`: @Composable () -> Unit = @Composable {
		MonthlyIntakeKcalOverviewSection(makeMonthlyOverviewSectionUIModelMock())
	}
}
