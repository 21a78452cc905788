/*
 * Holds the small set of identity, name, unit and amount data for a food or recipe being viewed or
 * logged, and can be built from several models: a logged food item, a food or recipe search
 * result, a featured recipe, a recipe, a foodstuff or a recipe ingredient. Every constructor
 * except the FoodItem one sets foodItemId to -1, and isLogged tests that value. update refreshes
 * the descriptive fields from loaded details but keeps the ids, amount and flags. Instances travel
 * between Android components as a Parcelable, through a hand-written writeToParcel and CREATOR
 * that must read fields in exactly the order they are written.
 */
package se.ixdazo.viktklubb.features.logging

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.FoodDetails
import se.ixdazo.viktklubb.model.FoodImage
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType
import kotlinx.parcelize.parcelableCreator

/**
 * foodId names the food or recipe itself, while foodItemId is the logged entry's id, or -1 when
 * nothing is logged; a null selectedUnit means no unit has been chosen yet, apart from
 * defaultUnit.
 */
data class BasicFoodData(
        val foodId: Long,
        val foodItemId: Long,
        val searchResourceType: SearchResourceType?,
        val foodName: String,
        val defaultUnit: AmountUnit,
        val selectedUnit: AmountUnit? = null,
        val brandName: String = "",
        val image: FoodImage? = null,
        val amount: Float = 1f,
        val copy: Boolean = false,
        val recipeCopyInfo: Recipe.CopyInfo? = null,
        val ingredientId: Long? = null,
        val isQuickKcal: Boolean = false,
        val foodType: FoodType
) : Parcelable {

    /**
     * The logged item's unit is used as both default and selected unit, and a non-positive amount
     * is replaced by 1, e.g. 0 becomes 1f while 2.5 stays 2.5.
     */
    constructor(foodItem: FoodItem, copy: Boolean = false) : this(
            foodItem.foodId,
            foodItem.id,
            foodItem.searchResourceType,
            foodItem.name,
            foodItem.unit,
            foodItem.unit,
            foodItem.brandName,
            foodItem.image,
            if (foodItem.amount > 0) foodItem.amount else 1f,
            copy,
            isQuickKcal = foodItem.isQuickKcal,
            foodType = foodItem.foodType,
    )

    /**
     * No unit is preselected and the amount stays at its default of 1.
     */
    constructor(searchResult: FoodSearchResult) : this(
            searchResult.id,
            -1,
            searchResult.searchResourceType,
            searchResult.name,
            searchResult.unit,
            null,
            searchResult.brandName,
            searchResult.image,
            foodType = searchResult.foodType
    )

    /**
     * The resource type is always RECIPE and the food type is always SYSTEM_RECIPE, whatever the
     * model holds; the recipe's unit is preselected.
     */
    constructor(model: FeaturedRecipeViewHolderModel) : this(
            model.recipeId,
            -1,
            SearchResourceType.RECIPE,
            model.name,
            model.unit,
            model.unit,
            image = model.image,
            foodType = FoodType.SYSTEM_RECIPE
    )

    constructor(searchResult: RecipeSearchResult) : this(
            searchResult.id,
            -1,
            SearchResourceType.RECIPE,
            searchResult.name,
            searchResult.unit,
            searchResult.unit,
            image = searchResult.image,
            foodType = searchResult.foodType
    )

    /**
     * Only this constructor fills recipeCopyInfo.
     */
    constructor(recipe: Recipe) : this(
            recipe.id,
            -1,
            SearchResourceType.RECIPE,
            recipe.name,
            recipe.unit,
            recipe.unit,
            image = recipe.image,
            recipeCopyInfo = recipe.copyInfo,
            foodType = recipe.foodType
    )

    /**
     * No unit is preselected and no image is carried.
     */
    constructor(foodstuff: Foodstuff) : this(
            foodstuff.id,
            -1,
            SearchResourceType.FOODSTUFF,
            foodstuff.name,
            foodstuff.unit,
            null,
            foodstuff.brandName,
            foodType = foodstuff.foodType
    )

    /**
     * Identity, name and default unit come from the wrapped foodstuff, but the selected unit and
     * amount come from the ingredient, and ingredientId records which ingredient this is.
     */
    constructor(ingredient: Ingredient) : this(
            ingredient.foodstuff.id,
            -1,
            SearchResourceType.FOODSTUFF,
            ingredient.foodstuff.name,
            ingredient.foodstuff.unit,
            ingredient.unit.amountUnit,
            ingredient.foodstuff.brandName,
            amount = ingredient.amount,
            ingredientId = ingredient.id,
            foodType = ingredient.foodstuff.foodType,
    )

    /**
     * The caller's unit becomes defaultUnit in place of the result's own unit, no unit is
     * selected, and the image is dropped.
     */
    constructor(userRecipe: RecipeSearchResult, unit: AmountUnit) : this(
            userRecipe.id,
            -1,
            SearchResourceType.RECIPE,
            userRecipe.name,
            unit,
            null,
            foodType = userRecipe.foodType
    )

    /**
     * Depends on the -1 that every non-FoodItem constructor writes into foodItemId.
     */
    fun isLogged() = foodItemId != -1L

    /**
     * A null searchResourceType makes both this and isFoodstuff return false.
     */
    fun isRecipe() = searchResourceType == SearchResourceType.RECIPE

    fun isFoodstuff() = searchResourceType == SearchResourceType.FOODSTUFF

    /**
     * brandName is cleared to "" unless the details are a Foodstuff; ids, selectedUnit, amount and
     * flags are kept as they were.
     */
    fun update(foodDetails: FoodDetails) = copy(
            searchResourceType = foodDetails.searchResourceType,
            foodName = foodDetails.name,
            brandName = if (foodDetails is Foodstuff) foodDetails.brandName else "",
            image = foodDetails.image,
            defaultUnit = foodDetails.unit
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicFoodData> = object : Parcelable.Creator<BasicFoodData> {
            // Reads in the same order writeToParcel writes; each nullable field is preceded by an
            // int that is 0 for null and anything else for present, and readString()!! throws if a
            // null string was written.
            override fun createFromParcel(source: Parcel) = BasicFoodData(
                    source.readLong(), // foodId
                    source.readLong(), // foodItemId
                    if (source.readInt() == 0) null else SearchResourceType.CREATOR.createFromParcel(source), // searchResourceType
                    source.readString()!!, // foodName
                    parcelableCreator<AmountUnit>().createFromParcel(source), // defaultUnit
                    if (source.readInt() == 0) null else parcelableCreator<AmountUnit>().createFromParcel(source), // selectedUnit
                    source.readString()!!, // brandName
                    if (source.readInt() == 0) null else parcelableCreator<FoodImage>().createFromParcel(source), // image
                    source.readFloat(), // amount
                    source.readInt() != 0, // copy
                    if (source.readInt() == 0) null else Recipe.CopyInfo.CREATOR.createFromParcel(source), // recipeCopyInfo
                    if (source.readInt() == 0) null else source.readLong(), // ingredientId
                    source.readInt() != 0, //isQuickKcal
                    parcelableCreator<FoodType>().createFromParcel(source), // foodType
            )

            override fun newArray(size: Int): Array<BasicFoodData?> = arrayOfNulls(size)
        }
    }

    /**
     * Each nullable field is written as 0, or as 1 followed by its value, and booleans are written
     * as 1 or 0, so the layout matches createFromParcel field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(foodId) // foodId
        writeLong(foodItemId) // foodItemId
        if (searchResourceType == null) writeInt(0) else { writeInt(1); searchResourceType.writeToParcel(this, flags) } // searchResourceType
        writeString(foodName) // foodName
        defaultUnit.writeToParcel(this, flags) // defaultUnit
        if (selectedUnit == null) writeInt(0) else { writeInt(1); selectedUnit.writeToParcel(this, flags) } // selectedUnit
        writeString(brandName) // brandName
        if (image == null) writeInt(0) else { writeInt(1); image.writeToParcel(this, flags) }// image
        writeFloat(amount) // amount
        writeInt(if (copy) 1 else 0) // copy
        if (recipeCopyInfo == null) writeInt(0) else { writeInt(1); recipeCopyInfo.writeToParcel(this, flags)
        } // recipeCopyInfo
        if (ingredientId == null) writeInt(0) else { writeInt(1); writeLong(ingredientId) } // ingredientId
        writeInt(if (isQuickKcal) 1 else 0) // isQuickKcal
        foodType.writeToParcel(this, flags) // foodType
    }

    override fun describeContents() = 0
}
