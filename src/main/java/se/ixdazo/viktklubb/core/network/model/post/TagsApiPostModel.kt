/*
 * Groups tag lists by category for a network post body; each category list may be null.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class TagsApiPostModel(
    val diet: List<TagApiPostModel>?,
    val mainIngredient: List<TagApiPostModel>?,
    val mealType: List<TagApiPostModel>?,
    val typeOfDish: List<TagApiPostModel>?,
    val theme: List<TagApiPostModel>?
)
