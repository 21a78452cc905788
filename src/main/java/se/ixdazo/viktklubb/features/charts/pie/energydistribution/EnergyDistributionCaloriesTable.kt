/*
 * Custom view that inflates a kcal table layout into itself and fills its rows from a
 * MacronutrientsCalories value, formatting each number with an injected UnitFormatter. Every
 * constructor runs init, so the child views exist before setData looks them up. setData can be
 * called directly or through the "calories" data-binding attribute, which skips null values. The
 * alcohol row is shown only when its calories are above zero.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import no.oblera.vektklubb.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R.id
import se.ixdazo.viktklubb.model.MacronutrientsCalories
import se.ixdazo.viktklubb.utils.UnitFormatter

class EnergyDistributionCaloriesTable : FrameLayout, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, which is the first setData call.
     */
    private val uf: UnitFormatter by inject()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * attrs is not read; inflate attaches the layout to this view as its child.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(
            context,
            R.layout.view_energy_distribution_kcal_table,
            this
        )
    }

    fun setData(calories: MacronutrientsCalories) {
        findViewById<TextView>(R.id.fatKcalLabelAtEnergyDistributionCaloriesView).setText(
            uf.kcal(
                calories.fat
            )
        )
        findViewById<TextView>(R.id.carbsKcalLabelAtEnergyDistributionCaloriesView).setText(
            uf.kcal(
                calories.carbs
            )
        )
        findViewById<TextView>(R.id.proteinKcalLabelAtEnergyDistributionCaloriesView).setText(
            uf.kcal(
                calories.protein
            )
        )
        findViewById<TextView>(R.id.alcoholKcalLabelAtEnergyDistributionCaloriesView).setText(
            uf.kcal(
                calories.alcohol
            )
        )
        // Alcohol 0 hides the row and any positive value shows it; the alcohol label text is set
        // either way.
        findViewById<LinearLayout>(R.id.alcoholRowAtEnergyDistributionKcalTable).isVisible =
            calories.alcohol > 0
    }

    object EnergyDistributionCaloriesTableBindings {
        @BindingAdapter("calories")
        fun EnergyDistributionCaloriesTable.setData(calories: MacronutrientsCalories?) {
            // A null binding value leaves the previously shown numbers untouched.
            calories?.let {
                setData(it)
            }
        }
    }
}
