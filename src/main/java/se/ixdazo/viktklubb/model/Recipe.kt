/*
 * Models a recipe as a food item with ingredients, nutrition, tags, rating and optional copy
 * metadata, and serializes it by hand for Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable fields are
 * preceded by a 0/1 presence flag, and the ingredient list is preceded by its size. Derived
 * getters turn the stored per-unit values into calorie and gram breakdowns.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Recipe(
    override val id: Long,
    override val name: String,
    val ownerId: String,
    val isFavourite: Boolean,
    override val unit: AmountUnit,
    val ingredients: List<Ingredient>,
    override val energyDistribution: EnergyDistribution,
    override val image: FoodImage?,
    val macronutrientsPerUnit: MacronutrientsPerUnit,
    val tags: Tags,
    val cookingTimeMinutes: Int,
    val rating: RecipeRating,
    val instructions: List<String>,
    val kcalPerUnit: Float,
    val portions: Float,
    val dryWeightGramsPerPortion: Float,
    override val foodType: FoodType,
    override val isDeleted: Boolean = false,
    val isOwner: Boolean = false,
    val allowsLactoseGlutenFreeSubstitutes: Boolean,
    val copyInfo: CopyInfo? = null,
) : FoodDetails, Parcelable {

    enum class CopyType {
        VISIBLE_COPY,
        HIDDEN_COPY,
        SHARED_COPY,
    }

    /**
     * Links a copied recipe to the recipe it came from. The copy type is parcelled by its enum
     * name and restored with valueOf, so renaming a constant breaks reading parcels that hold the
     * old name.
     */
    data class CopyInfo(val sourceRecipeId: Long, val copyType: CopyType) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(sourceRecipeId)
            dest.writeString(copyType.name)
        }

        companion object CREATOR : Parcelable.Creator<CopyInfo> {
            override fun createFromParcel(parcel: Parcel): CopyInfo {
                // Reads the id and then the type name, matching the write order. The `!!` throws
                // if the string is null.
                return CopyInfo(
                    sourceRecipeId = parcel.readLong(),
                    copyType = CopyType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<CopyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val kcalPerDefaultUnit: Float get() = kcalPerUnit

    override val searchResourceType: SearchResourceType get() = SearchResourceType.RECIPE

    val hasImage: Boolean get() = image != null

    val isUserRecipe: Boolean get() = foodType == FoodType.USER_RECIPE

    /**
     * Is false when copyInfo is null, and also for the other two copy types.
     */
    val isOnTheFlyHiddenCopy: Boolean get() = copyInfo?.copyType == CopyType.HIDDEN_COPY

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(ownerId)
        // Booleans are stored as ints 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (isFavourite) 1 else 0)
        unit.writeToParcel(dest, flags)
        // The size is written first so that createFromParcel knows how many ingredient records
        // follow before energyDistribution.
        dest.writeInt(ingredients.size)
        ingredients.forEach { ingredient ->
            ingredient.writeToParcel(dest, flags)
        }
        energyDistribution.writeToParcel(dest, flags)
        // A 0 flag means no image bytes follow. A 1 flag means a FoodImage record follows, and the
        // reader checks this flag before reading it.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        macronutrientsPerUnit.writeToParcel(dest, flags)
        tags.writeToParcel(dest, flags)
        dest.writeInt(cookingTimeMinutes)
        rating.writeToParcel(dest, flags)
        dest.writeStringList(instructions)
        dest.writeFloat(kcalPerUnit)
        dest.writeFloat(portions)
        dest.writeFloat(dryWeightGramsPerPortion)
        foodType.writeToParcel(dest, flags)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(if (allowsLactoseGlutenFreeSubstitutes) 1 else 0)
        // Same presence-flag scheme as image. copyInfo is written last, so it is read last.
        if (copyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            copyInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * Splits kcalPerUnit by the energy-distribution percentages. For example, 200 kcal with
     * proteinPercent 25 gives protein 200 × 25 / 100 = 50 kcal. The four parts sum to kcalPerUnit
     * only if the percentages add up to 100.
     */
    val macronutrientCalories: MacronutrientsCalories
        get() = MacronutrientsCalories(
            protein = kcalPerUnit * energyDistribution.proteinPercent / 100F,
            carbs = kcalPerUnit * energyDistribution.carbohydratePercent / 100F,
            fat = kcalPerUnit * energyDistribution.fatPercent / 100F,
            alcohol = kcalPerUnit * energyDistribution.alcoholPercent / 100F,
        )

    val macronutrientMass: MacronutrientsGrams
        get() = MacronutrientsGrams(
            fat = macronutrientsPerUnit.fatGramsPerUnit,
            carbs = macronutrientsPerUnit.carbsGramsPerUnit,
            protein = macronutrientsPerUnit.proteinGramsPerUnit,
            alcohol = macronutrientsPerUnit.alcoholGramsPerUnit
        )

    /**
     * Sums each ingredient's kcal divided by portions and scaled by amount. For example,
     * ingredients of 300 and 500 kcal, 4 portions and amount 2 give 150 + 250 = 400. An empty list
     * gives 0. Zero portions makes the float division yield Infinity or NaN.
     */
    fun ingredientsKcal(amount: Float): Float = ingredients.fold(0F) { sum, it -> sum + it.kcal / portions * amount }

    companion object CREATOR : Parcelable.Creator<Recipe> {
        /**
         * Reads each field in the order writeToParcel wrote it. Any change to one method must be
         * mirrored in the other, or later fields will be read from the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                ownerId = parcel.readString()!!,
                isFavourite = parcel.readInt() != 0,
                unit = parcelableCreator<AmountUnit>().createFromParcel(parcel),
                ingredients = (0 until parcel.readInt()).map {
                    // Called exactly as many times as the size read just before, which keeps the
                    // parcel position aligned.
                    Ingredient.CREATOR.createFromParcel(parcel)
                },
                energyDistribution = parcelableCreator<EnergyDistribution>().createFromParcel(parcel),
                image = if (parcel.readInt() == 0) null else parcelableCreator<FoodImage>().createFromParcel(parcel),
                macronutrientsPerUnit = parcelableCreator<MacronutrientsPerUnit>().createFromParcel(parcel),
                tags = Tags.CREATOR.createFromParcel(parcel),
                cookingTimeMinutes = parcel.readInt(),
                rating = parcelableCreator<RecipeRating>().createFromParcel(parcel),
                instructions = parcel.createStringArrayList()!!,
                kcalPerUnit = parcel.readFloat(),
                portions = parcel.readFloat(),
                dryWeightGramsPerPortion = parcel.readFloat(),
                foodType = parcelableCreator<FoodType>().createFromParcel(parcel),
                isDeleted = parcel.readInt() != 0,
                isOwner = parcel.readInt() != 0,
                allowsLactoseGlutenFreeSubstitutes = parcel.readInt() != 0,
                copyInfo = if (parcel.readInt() == 0) null
                else CopyInfo.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the Parcelable array
         * machinery.
         */
        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}
