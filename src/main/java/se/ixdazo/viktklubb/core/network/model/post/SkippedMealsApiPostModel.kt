package se.ixdazo.viktklubb.core.network.model.post

/**
 * The day (yyyyMMdd) and the meal categories skipped on it, lower-cased; read back as
 * SkippedMealsApiModel.
 */
data class SkippedMealsApiPostModel(val date: String, val skipped: List<String>)
