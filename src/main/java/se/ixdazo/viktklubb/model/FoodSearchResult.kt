/*
 * Holds one food search hit as a parcelable value, with helpers for display and classification
 * derived from its fields. Equality and hashing look only at the id, so copies that differ in
 * amount or rating compare equal.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search result used for storing and presenting information about a food (recipe / foodstuff).
 */
@Parcelize
data class FoodSearchResult(
    val id: Long,
    val name: String,
    val brandName: String = "",
    val searchResourceType: SearchResourceType,
    val kcal: Float,
    val rating: Float = 0f,
    val cookingTime: Int = 0,
    var ratingAverage: Float = 0f,
    val image: FoodImage? = null,
    val unit: AmountUnit,
    val tags: List<Tag> = listOf(),
    var amount: Float = 1f,
    val isFavourite: Boolean = false,
    val foodType: FoodType,
    val foodStatuses: FoodStatuses = FoodStatuses()
) : Parcelable {

    override fun equals(other: Any?) = other is FoodSearchResult && other.id == id
    /**
     * Truncates the Long id to Int, so equal ids always give equal hashes.
     */
    override fun hashCode() = id.toInt()
    fun isRecipe() = searchResourceType == SearchResourceType.RECIPE
    fun getNameAndBrand() = if (brandName.isEmpty()) name else "$name ($brandName)"
    fun isUserFood() = foodType == FoodType.USER_FOODSTUFF || foodType == FoodType.USER_RECIPE
    /**
     * A whitespace-only brand counts as generic here, yet getNameAndBrand would still append it.
     */
    fun isGenericFoodstuff() =
        searchResourceType == SearchResourceType.FOODSTUFF &&
                !isUserFood() &&
                brandName.isBlank()
}
