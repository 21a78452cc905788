/*
 * Renders the logbook's energy distribution as a rounded card on a light background. A padded
 * column inside the card stacks three things: an underlined section title, a graph fed only the
 * model's energyDistribution, and a table given the whole model. The caller's modifier styles the
 * card itself, not the inner content.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraph
import se.ixdazo.viktklubb.core.compose.components.graphs.LogbookEnergyDistributionGraphTable
import se.ixdazo.viktklubb.core.compose.components.graphs.LogbookEnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun MacronutrientsCard(
    model: LogbookEnergyDistributionGraphUiModel,
    modifier: Modifier = Modifier
) {
    val cardContainerColor = Colors.backgroundLightSolid()
    val cardShape = RoundedCornerShape(Dimens.cornerRadius20)

    // Only the container color is overridden here, so every other card color keeps its
    // CardDefaults value.
    val cardColors = CardDefaults.cardColors(
        containerColor = cardContainerColor
    )

    Card(
        modifier = modifier,
        shape = cardShape,
        colors = cardColors
    ) {
        // The padding uses a fresh Modifier, so the caller's modifier never changes the inner
        // spacing around the title, graph and table.
        Column(
            modifier = Modifier.padding(Spacing.large)
        ) {
            UnderlinedTitle20(
                text = stringResource(id = R.string.label_recipe_energy_distribution_section_header),
            )

            EnergyDistributionGraph(energyDistribution = model.energyDistribution)

            LargeSpacingBox()

            LogbookEnergyDistributionGraphTable(model = model)
        }
    }
}
