/*
 * Turns an EnergyDistribution into a single styled PieData dataset. Colours, dimensions and fonts
 * come from a ContextResourcesProvider that Koin injects. Slices are added in a fixed order
 * (carbohydrates, protein, fat, alcohol), and each colour is appended with its slice.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.utils.NumberFormatter
import se.ixdazo.viktklubb.utils.ScreenUtils

class EnergyDistributionPieChartRepository : EnergyDistributionPieChartMvp.Repository, KoinComponent {

  /**
   * Koin resolves this lazily on first access, so a ContextResourcesProvider must be registered
   * before getPieData runs.
   */
  private val res: ContextResourcesProvider by inject()

  /**
   * Generates a `PieData` object with one slice per macronutrient whose share is above zero.
   */
  override fun getPieData(energyDistribution: EnergyDistribution, showValueLabels: Boolean): PieData {
    val entries = ArrayList<PieEntry>()
    val colours = ArrayList<Int>()

    val fatPercent = energyDistribution.fatPercent
    val carbsPercent = energyDistribution.carbohydratePercent
    val proteinPercent = energyDistribution.proteinPercent
    val alcoholPercent = energyDistribution.alcoholPercent

    // Each colour is added in the same branch as its entry, so colour i matches slice i. For
    // example, with fat at 0, three slices get three colours. If every share is zero or less, the
    // dataset is empty and no slices are drawn.
    if (carbsPercent > 0) {
      entries.add(PieEntry(carbsPercent))
      colours.add(res.getColor(R.color.macronutrients_carbohydrates))
    }
    if (proteinPercent > 0) {
      entries.add(PieEntry(proteinPercent))
      colours.add(res.getColor(R.color.macronutrients_protein))
    }
    if (fatPercent > 0) {
      entries.add(PieEntry(fatPercent))
      colours.add(res.getColor(R.color.macronutrients_fat))
    }
    if (alcoholPercent > 0) {
      entries.add(PieEntry(alcoholPercent))
      colours.add(res.getColor(R.color.macronutrients_alcohol))
    }

    val dataSet = PieDataSet(entries, "Nutritions")
    dataSet.colors = colours
    dataSet.sliceSpace = 3f
    dataSet.setDrawValues(showValueLabels)
    // The dimension is passed through ScreenUtils.pxToDp because the library applies its own
    // density scaling to valueTextSize.
    dataSet.valueTextSize = ScreenUtils.pxToDp(res.context, res.getDimension(R.dimen.font_size_14)).toFloat()
    dataSet.valueTypeface = ResourcesCompat.getFont(res.context, R.font.poppins)
    dataSet.valueTextColor = ContextCompat.getColor(res.context, R.color.text_primary)
    dataSet.valueFormatter = object : ValueFormatter() {
      // The value arrives already as a percentage because the chart uses percent values. It is
      // formatted with one decimal place requested, followed by a percent sign.
      override fun getFormattedValue(value: Float): String {
        return NumberFormatter().formatNumber(value, 1) + "%"
      }
    }
    dataSet.valueLinePart1Length = 0.4f
    dataSet.valueLineColor = ContextCompat.getColor(res.context, R.color.core_grey)
    dataSet.valueLinePart2Length = 0.2f
    dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

    return PieData(dataSet)
  }
}
