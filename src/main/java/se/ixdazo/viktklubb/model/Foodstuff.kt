/*
 * A food item model that derives a display name, grams per unit, a calorie split, status flags and
 * a search-result form from its stored fields, and writes itself to and reads itself from an
 * Android Parcel by hand. Equality and hashing use the id alone. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, so a change to one needs the
 * same change in the other. newInstance builds a user-created item with zero or empty defaults.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Foodstuff(
    override val id: Long,
    override val name: String,
    val brandName: String,
    val isFavourite: Boolean,
    override val energyDistribution: EnergyDistribution,
    val gramsPerMilliliter: Float,
    override val unit: AmountUnit,
    val kcalPer100g: Float,
    val kcalPerUnit: Float,
    val units: List<FoodstuffUnit>,
    val descriptivePackageSize: String,
    val macronutrientsPerUnit: MacronutrientsPerUnit,
    val macronutrientsShare: MacronutrientsShare,
    override val foodType: FoodType,
    val codes: Gtins,
    override val image: FoodImage? = null,
    override val isDeleted: Boolean = false
) : FoodDetails, Parcelable {

    /**
     * The interface's per-default-unit figure is the per-100 g value, whatever unit is set.
     */
    override val kcalPerDefaultUnit: Float
        get() = kcalPer100g

    override val searchResourceType: SearchResourceType
        get() = SearchResourceType.FOODSTUFF

    val hasSystemBarcode: Boolean
        get() = codes.system != null

    val hasUserBarcode: Boolean
        get() = codes.user.isNotEmpty()

    /**
     * A null GTIN gives false, and only the user codes are searched, so a match on the system code
     * alone still gives false.
     */
    fun hasUserBarcode(gtin: String?): Boolean { return if (gtin != null) codes.user.contains(gtin) else false }

    /**
     * Like the method above, this checks only the user codes and ignores codes.system.
     */
    fun hasBarcode(gtin: String): Boolean {
        return codes.user.contains(gtin)
    }

    fun getNameAndBrand(): String {
        // isNotEmpty lets a brand made only of spaces still add parentheses. For example, name
        // "Oats" and brand "X" give "Oats (X)", and an empty brand gives "Oats".
        return if (brandName.isNotEmpty()) {
            "$name ($brandName)"
        } else {
            name
        }
    }

    fun getGramsPerUnit(): Float {
        // The unit is matched by apiName. With no match, the result is 0f, as with the empty units
        // list from newInstance.
        return units.firstOrNull { it.apiName == unit.apiName }?.gramsPerUnit ?: 0f
    }

    fun isUserFoodstuff(): Boolean = foodType == FoodType.USER_FOODSTUFF

    /**
     * An item counts as generic only with a blank brand, no system barcode and a food type other
     * than user foodstuff.
     */
    fun isGeneric(): Boolean =
        brandName.isBlank()
            && codes.system == null
            && !isUserFoodstuff()

    fun getCalories(): MacronutrientsCalories {
        // Each part is kcalPerUnit times its energy percent over 100. For example, 200 kcal with
        // 30 % fat gives 60 kcal of fat. The constructor below takes the parts in fat,
        // carbohydrate, protein, alcohol order.
        val fat = kcalPerUnit * energyDistribution.fatPercent / 100
        val protein = kcalPerUnit * energyDistribution.proteinPercent / 100
        val carbohydrate = kcalPerUnit * energyDistribution.carbohydratePercent / 100
        val alcohol = kcalPerUnit * energyDistribution.alcoholPercent / 100

        return MacronutrientsCalories(fat, carbohydrate, protein, alcohol)
    }

    fun getFoodStatuses(): FoodStatuses {
        val isFavourite = this.isFavourite
        val isUserFoodstuff = isUserFoodstuff()
        val isGeneric = isGeneric()

        // The last two status flags are always false for a foodstuff.
        return FoodStatuses(isGeneric, isFavourite, isUserFoodstuff, false, false)
    }

    /**
     * A share in percent by mass equals grams per 100 g, so the percentages are passed on
     * unchanged as grams.
     */
    fun getMacronutrientsPer100g(): MacronutrientsGrams = MacronutrientsGrams(
        fat = macronutrientsShare.fatPercent,
        carbs = macronutrientsShare.carbohydratePercent,
        protein = macronutrientsShare.proteinPercent,
        alcohol = macronutrientsShare.alcoholPercent
    )

    fun toSearchResult(): FoodSearchResult {

        return FoodSearchResult(
            id = id,
            name = name,
            brandName = brandName,
            searchResourceType = SearchResourceType.FOODSTUFF,
            foodType = foodType,
            foodStatuses = getFoodStatuses(),
            isFavourite = isFavourite,
            unit = unit,
            kcal = units.find { it.amountUnit == unit }?.kcalPerUnit ?: 0f
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Foodstuff> = Creator()

        @JvmStatic
        fun newInstance(name: String, kcalPer100g: Float, unit: AmountUnit): Foodstuff = Foodstuff(
            id = 0,
            name = name,
            brandName = "",
            isFavourite = false,
            energyDistribution = EnergyDistribution.newInstance(),
            gramsPerMilliliter = 0f,
            unit = unit,
            kcalPer100g = kcalPer100g,
            kcalPerUnit = 0f,
            units = listOf(),
            descriptivePackageSize = "",
            macronutrientsPerUnit = MacronutrientsPerUnit.newInstance(),
            macronutrientsShare = MacronutrientsShare.newInstance(),
            foodType = FoodType.USER_FOODSTUFF,
            codes = Gtins.newInstance()
        )

        const val INVALID_KCAL_PER_100g_VALUE = -1
    }

    /**
     * Two items with the same id are equal even if their other fields differ. hashCode truncates
     * the Long id to Int, which still gives equal ids equal hashes.
     */
    override fun equals(other: Any?): Boolean = other is Foodstuff && other.id == this.id
    override fun hashCode(): Int = id.toInt()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(brandName)
        parcel.writeInt(if (isFavourite) 1 else 0)
        energyDistribution.writeToParcel(parcel, flags)
        parcel.writeFloat(gramsPerMilliliter)
        unit.writeToParcel(parcel, flags)
        parcel.writeFloat(kcalPer100g)
        parcel.writeFloat(kcalPerUnit)
        // The count goes before the units so the reader knows how many entries to read.
        parcel.writeInt(units.size)
        units.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(descriptivePackageSize)
        macronutrientsPerUnit.writeToParcel(parcel, flags)
        macronutrientsShare.writeToParcel(parcel, flags)
        foodType.writeToParcel(parcel, flags)
        codes.writeToParcel(parcel, flags)
        // A 0/1 marker written first tells the reader whether image data follows.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Foodstuff> {
        override fun createFromParcel(parcel: Parcel): Foodstuff {
            // Reads must follow writeToParcel's order exactly. Each !! throws if a string comes
            // back null.
            return Foodstuff(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                brandName = parcel.readString()!!,
                isFavourite = parcel.readInt() != 0,
                energyDistribution = parcelableCreator<EnergyDistribution>().createFromParcel(parcel),
                gramsPerMilliliter = parcel.readFloat(),
                unit = parcelableCreator<AmountUnit>().createFromParcel(parcel),
                kcalPer100g = parcel.readFloat(),
                kcalPerUnit = parcel.readFloat(),
                units = (0 until parcel.readInt()).map { FoodstuffUnit.CREATOR.createFromParcel(parcel) },
                descriptivePackageSize = parcel.readString()!!,
                macronutrientsPerUnit = parcelableCreator<MacronutrientsPerUnit>().createFromParcel(parcel),
                macronutrientsShare = parcelableCreator<MacronutrientsShare>().createFromParcel(parcel),
                foodType = parcelableCreator<FoodType>().createFromParcel(parcel),
                codes = Gtins.CREATOR.createFromParcel(parcel),
                image = if (parcel.readInt() != 0) parcelableCreator<FoodImage>().createFromParcel(parcel) else null,
                isDeleted = parcel.readInt() != 0
            )
        }

        /**
         * The array is filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Foodstuff?> = arrayOfNulls(size)
    }
}
