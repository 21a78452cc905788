/*
 * Five category lists of tags, each nullable rather than empty.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class TagsApiModel(
	val diet: List<TagApiModel>?,
	val mealType: List<TagApiModel>?,
	val mainIngredient: List<TagApiModel>?,
	val typeOfDish: List<TagApiModel>?,
	val theme: List<TagApiModel>?
)
