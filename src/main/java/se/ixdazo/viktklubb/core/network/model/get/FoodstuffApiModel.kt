/*
 * Holds one foodstuff record as an immutable value. Most numeric fields are nullable, so readers
 * must handle missing values.
 */
package se.ixdazo.viktklubb.core.network.model.get

/**
 * The generated equals and copy cover every property. mainCategory is typed Any, so callers must
 * cast it, and per-unit weights come from units rather than the deprecated gramsPerUnit.
 */
data class FoodstuffApiModel(
    val id: Long,
    val name: String,
    val fatPercent: Float?,
    val carbohydratePercent: Float?,
    val proteinPercent: Float?,
    val alcoholPercent: Float?,
    val brandName: String?,
    val energyDistribution: EnergyDistributionApiModel,
    val foodType: String,
    val gramsPerMilliliter: Float?,
    @Deprecated("Should be taken from new units list")
    val gramsPerUnit: Float?,
    val gtins: GtinsApiModel?,
    val isFavourite: Boolean,
    val kcalPer100g: Float?,
    val kcalPerUnit: Float?,
    val kind: String,
    val macronutrients: MacronutrientsPerUnitApiModel,
    val mainCategory: Any,
    val units: List<FoodstuffUnitApiModel>,
    val quickStore: Boolean,
    val unitName: String,
    val user: UserIdApiModel,
    val visibilityStatus: String,
    val descriptivePackageSize: String?,
    val properGramsPerMilliliter: Float
)
