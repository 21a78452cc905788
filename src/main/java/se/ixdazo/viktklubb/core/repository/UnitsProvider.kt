/*
 * Maps unit API names to AmountUnit values that carry a localised display name, and maps display
 * names back to API names. "port" is the portion unit. Three weight units and seven volume units
 * take their display names from string resources. Any name missing from both the WeightUnits and
 * VolumeUnits constants is treated as custom and displayed by its API name. Each lookup rebuilds
 * the maps from resources, so nothing is cached.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.ArrayList

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.VolumeUnits
import se.ixdazo.viktklubb.core.constants.WeightUnits
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.utils.UnitFormatter

class UnitsProvider(private val resources: ContextResourcesProvider, val formatter: UnitFormatter) {

    fun getGramAmountUnit(): AmountUnit = getAmountUnit("g")

    fun getPortionAmountUnit(): AmountUnit =
        AmountUnit("port", resources.getString(R.string.generic_port))

    fun getCustomUnit(unitApiName: String): AmountUnit =
        AmountUnit(unitApiName, unitApiName)

    fun getEmptyUnit(): AmountUnit = AmountUnit("empty_unit", "")

    /**
     * Given unit API name launch it to a correspondent object
     */
    fun getAmountUnit(unitApiName: String): AmountUnit =
        if (unitApiName == "port")
            /**
             * "port" is tested before the custom check, so it always gets the localised portion
             * name.
             */
            getPortionAmountUnit()
        else if (isCustomUnit(unitApiName))
            /**
             * Custom units use their API name as their display name. A name that is not custom
             * falls through to the localised map, and keeps its API name if the map lacks it.
             */
            getCustomUnit(unitApiName)
        else
            AmountUnit(unitApiName, getLocalisedUnitName(unitApiName))

    /**
     * @param unitApiName Unit API name
     *
     * @return Local-language unit's UI name, or the API name if it has none
     */
    private fun getLocalisedUnitName(unitApiName: String): String {
        return getLocalisedUnitsMap()[unitApiName] ?: unitApiName
    }

    /**
     * @param localisedUnitName Local-language unit's UI name
     *
     * @return Unit API name, or the given name if no unit matches (for custom units)
     */
    fun getApiUnitName(localisedUnitName: String): String {
        // This reverse lookup scans the entries in map order, so if two units shared a display
        // name, the first one, with weights before volumes, would win.
        return getLocalisedUnitsMap().entries.firstOrNull { it.value == localisedUnitName }?.key
            ?: localisedUnitName
    }

    fun getLocalisedUnitsMap(): Map<String, String> {
        // Insertion order puts the weight units (g, hg, kg) before the volume units, and getUnits
        // and getApiUnitName follow that order.
        return mutableMapOf<String, String>()
            .plus(getLocalisedWeightUnits())
            .plus(getLocalisedVolumeUnits())
    }

    fun getUnits() =
        getLocalisedUnitsMap().map { (k, v) -> AmountUnit(k, v) }

    fun getLocalisedUnitsList(): List<String> {
        // Uses the same order as getLocalisedUnitsMap: weight names first, then volume names.
        val allList = mutableListOf<String>()
        val weights = getLocalisedWeightUnitsList()
        val volumes = getLocalisedVolumeUnitsList()
        allList.addAll(weights)
        allList.addAll(volumes)
        return allList
    }

    fun getLocalisedWeightUnits(): Map<String, String> {
        val list = mutableMapOf<String, String>()
        list["g"] = resources.getString(R.string.generic_unit_g)
        list["hg"] = resources.getString(R.string.generic_unit_hg)
        list["kg"] = resources.getString(R.string.generic_unit_kg)
        return list
    }

    fun getLocalisedWeightUnitsList(): List<String> =
        ArrayList(getLocalisedWeightUnits().values)

    fun getLocalisedVolumeUnitsList(): List<String> =
        ArrayList(getLocalisedVolumeUnits().values)

    private fun getLocalisedVolumeUnits(): Map<String, String> {
        val list = mutableMapOf<String, String>()
        list["krm"] = resources.getString(R.string.generic_unit_krm)
        list["tsk"] = resources.getString(R.string.generic_unit_tsk)
        list["msk"] = resources.getString(R.string.generic_unit_msk)
        list["ml"] = resources.getString(R.string.generic_unit_ml)
        list["cl"] = resources.getString(R.string.generic_unit_cl)
        list["dl"] = resources.getString(R.string.generic_unit_dl)
        list["l"] = resources.getString(R.string.generic_unit_l)
        return list
    }

    /**
     * Classification uses the WeightUnits and VolumeUnits constants rather than the localised
     * maps, so it can differ from the units that getLocalisedUnitsMap lists.
     */
    fun isWeightUnit(unitApiName: String): Boolean = WeightUnits.all.contains(unitApiName)
    fun isVolumeUnit(unitApiName: String): Boolean = VolumeUnits.all.contains(unitApiName)
    fun isCustomUnit(unitApiName: String): Boolean = !isWeightUnit(unitApiName) && !isVolumeUnit(unitApiName)
}
