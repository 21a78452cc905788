/*
 * A compound view that shows a table of carbohydrate, protein, fat and alcohol values, each as
 * kilocalories and as grams. Each constructor inflates the table layout into this frame. Callers
 * then use the two setData overloads, directly or through the binding adapters, to fill the
 * calorie and gram columns. Both overloads format numbers with a UnitFormatter injected through
 * Koin.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.MacronutrientsCalories
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.utils.UnitFormatter

class EnergyDistributionCaloriesAndMassTable : FrameLayout, KoinComponent {
    /**
     * Each label is looked up lazily, on first access after the constructor has inflated the
     * layout, and then cached.
     */
    private val carbsGramsLabel: TextView by lazy { findViewById(R.id.carbsGramsLabel) }
    private val proteinGramsLabel: TextView by lazy { findViewById(R.id.proteinGramsLabel) }
    private val fatGramsLabel: TextView by lazy { findViewById(R.id.fatGramsLabel) }
    private val alcoholGramsLabel: TextView by lazy { findViewById(R.id.alcoholGramsLabel) }

    private val carbsKcalLabel: TextView by lazy { findViewById(R.id.carbsKcalLabel) }
    private val proteinKcalLabel: TextView by lazy { findViewById(R.id.proteinKcalLabel) }
    private val fatKcalLabel: TextView by lazy { findViewById(R.id.fatKcalLabel) }
    private val alcoholKcalLabel: TextView by lazy { findViewById(R.id.alcoholKcalLabel) }
    private val alcoholRow: View by lazy { findViewById(R.id.alcoholRow) }
    /**
     * The formatter is resolved from Koin on first use, and both setData overloads need it.
     */
    private val uf by inject<UnitFormatter>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflated children are attached directly to this frame; attrs is not read.
        View.inflate(context, R.layout.view_energy_distribution_kcal_and_mass_table, this)
    }

    fun setData(calories: MacronutrientsCalories) {
        // Kilocalories are shown with zero decimals.
        fatKcalLabel.text = uf.formatNumber(calories.fat, 0)
        carbsKcalLabel.text = uf.formatNumber(calories.carbs, 0)
        proteinKcalLabel.text = uf.formatNumber(calories.protein, 0)
        alcoholKcalLabel.text = uf.formatNumber(calories.alcohol, 0)
        // A zero or negative value such as 0f hides the row, while 7f shows it. Only this overload
        // changes visibility, so the alcohol grams appear only once calories have been set.
        alcoholRow.visibility = if (calories.alcohol > 0f) View.VISIBLE else View.GONE
    }

    fun setData(mass: MacronutrientsGrams) {
        // Grams are shown with one decimal.
        carbsGramsLabel.text = uf.formatNumber(mass.carbs, 1)
        proteinGramsLabel.text = uf.formatNumber(mass.protein, 1)
        fatGramsLabel.text = uf.formatNumber(mass.fat, 1)
        alcoholGramsLabel.text = uf.formatNumber(mass.alcohol, 1)
    }

    // Data binding adapters; null values leave the table unchanged.
    class EnergyDistributionCaloriesAndMassTableBindings {
        /**
         * The inner setData call resolves to the member overload, not to this extension.
         */
        @BindingAdapter("calories")
        fun EnergyDistributionCaloriesAndMassTable.setData(calories: MacronutrientsCalories?) {
            calories?.let { setData(it) }
        }

        @BindingAdapter("mass")
        fun EnergyDistributionCaloriesAndMassTable.setData(mass: MacronutrientsGrams?) {
            mass?.let { setData(it) }
        }
    }
}
