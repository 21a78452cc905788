package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.SkippedMealsApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

internal suspend fun ShipApi.submitMealsSkippedStatus(
    statuses: Map<SectionCategory, Boolean>,
    day: Date,
    service: ApiService) {
    val categoriesRaw = statuses
        .filter { (_, isSkipped) -> isSkipped }
        .map { (category, _) -> category }
        .map(SectionCategory::toString)
        .map { it.lowercase() }

    val invalidCategories = CategoriesLocal
        .mealCategories()
        .map { service.toString() }
        .map { it.lowercase() }

    categoriesRaw.forEach { category ->
        check(!invalidCategories.contains(category)) {
            "Category $category not allowed as representation of meal in skipped meals data"
        }
    }

    val dayApi = day.toApiPathDate()
    setSkippedMeals(day.toPathDate(), SkippedMealsApiPostModel(dayApi, categoriesRaw))
}
