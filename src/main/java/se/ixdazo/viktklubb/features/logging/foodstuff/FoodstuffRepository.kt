/*
 * Builds display strings, dropdown items and unit conversions used when logging a foodstuff. Each
 * method works only on its arguments and the injected providers, so calls need no order and share
 * no mutable state. Volume conversions look up a factor in UnitFactor.factors by the unit's
 * apiName, and non-volume units pass the value through unchanged.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.UnitFactor
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffUnitApiPostModel
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffUnit
import se.ixdazo.viktklubb.utils.UnitFormatter

class FoodstuffRepository(
    private val res: ContextResourcesProvider,
    private val units: UnitsProvider,
    private val utils: UtilsRepository,
) {
    /**
     * A getter, so the formatter is read from the provider on every access rather than captured
     * once.
     */
    private val uf: UnitFormatter
        get() = units.formatter

    fun getFoodstuffBrandAndPackage(foodstuff: Foodstuff): String {
        var brandAndPackage = foodstuff.brandName

        // An empty package size leaves the brand as is; for example, brand "B" with package "500
        // g" gives "B • 500 g", and an empty brand gives just "500 g".
        foodstuff.descriptivePackageSize.takeIf { it.isNotEmpty() }?.let {
            brandAndPackage = when {
                brandAndPackage.isNotEmpty() -> "$brandAndPackage • $it"
                else -> it
            }
        }

        return brandAndPackage
    }

    fun calculateKcal(amount: Float, selectedUnit: FoodstuffUnit): Int {
        // For example, an amount of 1.5 with 90 kcal per unit gives 135; fractional products round
        // to the nearest integer.
        return (amount * selectedUnit.kcalPerUnit).roundToInt()
    }

    fun getKcalText(kcal: Int): String {
        return uf.kcal(kcal)
    }

    fun getUnitsDropdownItems(
        foodstuff: Foodstuff,
        crudAction: CrudAction,
    ): List<DropdownItem<*>> {
        val crudActionIsCreate = crudAction == CrudAction.INSERT

        val unitItems = foodstuff.run {
            units.map { getUnitDropdownItem(it) }
        }

        // The extra "cant_find_unit" entry is appended last, and only when inserting a foodstuff
        // that isn't user-owned.
        return if (crudActionIsCreate && !foodstuff.isUserFoodstuff()) {
            unitItems + DropdownItem("cant_find_unit", res.getString(R.string.label_cant_find_unit))
        } else {
            unitItems
        }
    }

    fun getUnitDropdownItem(unit: FoodstuffUnit): DropdownItem<FoodstuffUnit> {
        return DropdownItem(unit, unit.description)
    }

    fun calculateMillilitersFromUnit(unit: AmountUnit, gramsPerUnit: Float): Float? {
        return if (unit.isVolumeUnit) {
            // A volume unit with no factor in the table yields null; for example, 30 grams per
            // unit with a factor of 15 gives 2.0.
            UnitFactor.factors[unit.apiName]?.let { factor ->
                gramsPerUnit / factor
            }
        } else {
            gramsPerUnit
        }
    }

    fun calculateGramsPerUnit(volumeUnit: AmountUnit, gramsPerMilliliter: Float): Float {
        return if (volumeUnit.isVolumeUnit) {
            // With no factor in the table this returns 1.0f, not null; for example, 1.2 with a
            // factor of 15 gives 18.0.
            UnitFactor.factors[volumeUnit.apiName]?.let { factor ->
                gramsPerMilliliter * factor
            } ?: 1.0f
        } else {
            gramsPerMilliliter
        }
    }

    fun makeCustomUnitModel(
        unit: AmountUnit,
        unitName: String,
        gramsPerUnit: Float,
    ): FoodstuffUnitApiPostModel? {
        // Only custom units produce a post model, carrying the given name and grams per unit.
        return if (unit.isCustomUnit) {
            FoodstuffUnitApiPostModel(unitName, gramsPerUnit)
        } else {
            null
        }
    }
}
